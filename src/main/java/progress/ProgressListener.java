package progress;

import android.os.SystemClock;

import com.ebay.global.gmarket.oldmage.common.Logger;

import java.util.ArrayList;

/**
 * Listens to a web page load (start, progress, finish); by default it logs how long each page took.
 * WebFragment keeps its listeners in a {@link Listeners} list (getLoadListeners()).
 */
public class ProgressListener {
    /**
     * Zero until onPageStarted runs; a finish without a start then logs the time since boot.
     */
    private long startTime;

    public void onPageStarted(String url) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onProgressChanged(int progress) {
    }

    public void onPageFinished(String url) {
        Logger.debug("[WEBVIEW]", "loaded in " + (SystemClock.elapsedRealtime() - startTime) + "ms : " + url);
    }

    /**
     * The listeners of one web view, called in the order they were added.
     */
    public static class Listeners {
        /**
         * Not synchronized, and a listener that adds or removes listeners during a callback makes
         * the loop throw ConcurrentModificationException.
         */
        private final ArrayList<ProgressListener> listeners = new ArrayList<>();

        public void addListener(ProgressListener listener) {
            listeners.add(listener);
        }

        public void removeListener(ProgressListener listener) {
            // Removes only the first match; a listener added twice is still called once after one
            // remove.
            listeners.remove(listener);
        }

        public void onPageStarted(String url) {
            for (ProgressListener listener : listeners) {
                listener.onPageStarted(url);
            }
        }

        public void onProgressChanged(int progress) {
            for (ProgressListener listener : listeners) {
                listener.onProgressChanged(progress);
            }
        }

        public void onPageFinished(String url) {
            for (ProgressListener listener : listeners) {
                listener.onPageFinished(url);
            }
        }
    }
}
