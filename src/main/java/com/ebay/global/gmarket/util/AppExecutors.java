/*
 * Groups three executors that the caller supplies for disk, network and main-thread work, and each
 * getter returns its executor unchanged. The nested MainThreadExecutor is a ready implementation
 * for the main-thread slot.
 */
package com.ebay.global.gmarket.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class AppExecutors {
    public static final int POOL_SIZE = 3;
    private final Executor diskIoExecutor;
    private final Executor networkIoExecutor;
    private final Executor mainThreadExecutor;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIoExecutor = diskIO;
        this.networkIoExecutor = networkIO;
        this.mainThreadExecutor = mainThread;
    }


    public Executor diskIo() {
        return diskIoExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }

    public Executor networkIo() {
        return networkIoExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting to the main looper, rather than running inline, means the command runs later
            // on the main thread even when execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
