/*
 * Keeps weakly held lifecycle listeners and forwards stop, start, resume, pause and destroy calls
 * to each listener that is still reachable. Each dispatch walks the copy-on-write list and skips
 * references whose listener has been collected. It catches and prints any exception, so a failing
 * listener does not stop the ones after it. invokeListenersMethod does the same work by looking up
 * a method by name through reflection. After clearListeners the list is null, so every method
 * returns at once and further adds are dropped.
 */
package com.ebay.kr.base.ui.lifecycle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCycleManager {

    /**
     * Weak references let a listener be garbage-collected without being removed first. The
     * copy-on-write list lets listeners add or remove entries during a dispatch, because each loop
     * iterates a snapshot.
     */
    private CopyOnWriteArrayList<WeakReference<LifeCycleListener>> listeners = null;

    public LifeCycleManager() {
        listeners = new CopyOnWriteArrayList<WeakReference<LifeCycleListener>>();
    }

    /**
     * methodName must name a public no-argument method of the listener's runtime class, for
     * example "onResume", because getMethod only finds public methods. A wrong name raises
     * NoSuchMethodException, which is caught and printed for each listener.
     */
    public void invokeListenersMethod(String methodName) {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                Method method = listener.get().getClass().getMethod(methodName, null);
                method.setAccessible(true);
                method.invoke(listener.get(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dispatch methods share one pattern: return early on a cleared or empty list, skip
     * collected references, and catch each listener's exception so the loop goes on.
     */
    public void dispatchDestroy() {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                listener.get().onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchPause() {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                listener.get().onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchResume() {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                listener.get().onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchStart() {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                listener.get().onStart();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchStop() {
        if (listeners == null || listeners.size() == 0) return;
        for (WeakReference<LifeCycleListener> listener : listeners) {
            if (listener == null || listener.get() == null) continue;
            try {
                listener.get().onStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list does not check for duplicates, so adding the same listener twice makes it receive
     * every event twice. Once clearListeners has run, this method does nothing.
     */
    public void addListener(LifeCycleListener listener) {
        if (listeners == null) return;
        listeners.add(new WeakReference<LifeCycleListener>(listener));
    }

    /**
     * Removes every reference that points to this listener, not just the first. Passing null
     * instead removes the references whose listener has already been collected. Removing inside
     * the loop works because the iterator reads a snapshot.
     */
    public void removeListener(LifeCycleListener listener) {
        if (listeners == null) return;
        for (WeakReference<LifeCycleListener> listenerRef : listeners) {
            if (listenerRef == null || listenerRef.get() != listener) continue;
            listeners.remove(listenerRef);
        }
    }

    /**
     * Setting the list to null is final: only the constructor creates a list, so the manager stays
     * inert from then on.
     */
    public void clearListeners() {
        if (listeners == null) return;
        listeners.clear();
        listeners = null;
    }
}
