/*
 * Keeps weak references to LifeCycleListener objects and forwards lifecycle calls to each one
 * still alive. Every dispatch method walks the list the same way: it skips cleared references,
 * calls the matching callback and prints any exception, so one failing listener does not stop the
 * rest. dispatchByName does the same through reflection, given a method name. After release the
 * list is null, so every later add, remove or dispatch returns at once.
 */
package com.ebay.global.gmarket.oldmage.base.ui.lifecycle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 라이프사이클 리스너 관리
 * onResume == lifeCycleManager.dispatchResume();
 */

public class LifeCycleManager {
    /**
     * Copy-on-write, so each dispatch iterates over a snapshot, and listeners added or removed
     * during a callback affect only later dispatches. Cleared references are skipped during
     * dispatch rather than pruned.
     */
    private CopyOnWriteArrayList<WeakReference<LifeCycleListener>> listeners = null;

    public LifeCycleManager() {
        listeners = new CopyOnWriteArrayList<WeakReference<LifeCycleListener>>();
    }

    /**
     * Looks up a public no-argument method by name on each listener's runtime class, inherited
     * methods included, and invokes it; for example, "onPause" behaves like dispatchPause. A name
     * with no such method makes every live listener print a NoSuchMethodException.
     */
    public void dispatchByName(String methodName) {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                Class<?> cls = ref.get().getClass();
                Method method = cls.getMethod(methodName,
                        (Class<?>[]) null);
                // Lets the call go through even when the listener's own class is not public, as
                // with anonymous or private nested listeners.
                method.setAccessible(true);
                method.invoke(ref.get(),
                        (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls onDestroy on each live listener but keeps the references; dropping them is left to
     * release.
     */
    public void dispatchDestroy() {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                ref.get().onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk as dispatchDestroy, calling onPause.
     */
    public void dispatchPause() {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                ref.get().onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk as dispatchDestroy, calling onResume.
     */
    public void dispatchResume() {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                ref.get().onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk as dispatchDestroy, calling onStart.
     */
    public void dispatchStart() {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                ref.get().onStart();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk as dispatchDestroy, calling onStop.
     */
    public void dispatchStop() {
        if (this.listeners == null || this.listeners.size() == 0) {
            return;
        }
        Iterator<WeakReference<LifeCycleListener>> localIterator = this.listeners
                .iterator();
        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> ref = localIterator
                    .next();
            if (ref == null || ref.get() == null) {
                continue;
            }
            try {
                ref.get().onStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No duplicate check, so a listener added twice receives each callback twice. Only a weak
     * reference is kept, so the manager does not hold the listener alive. Ignored after release.
     */
    public void addListener(LifeCycleListener listener) {
        if (listeners == null) {
            return;
        }

        this.listeners.add(new WeakReference<LifeCycleListener>(listener));
    }

    /**
     * Compares by identity and removes every entry that refers to the listener, duplicates
     * included. Removing inside the loop works because the iterator reads a snapshot.
     */
    public void removeListener(LifeCycleListener listener) {

        if (listeners == null) {
            return;
        }

        Iterator<WeakReference<LifeCycleListener>> localIterator = listeners
                .iterator();

        while (localIterator.hasNext()) {
            WeakReference<LifeCycleListener> localWeakReference = localIterator
                    .next();
            if ((localWeakReference == null)
                    || (localWeakReference.get() != listener)) {
                continue;
            }
            this.listeners.remove(localWeakReference);
        }
    }

    /**
     * Drops all references and nulls the list; after that the manager cannot be used again, and
     * every method returns without effect.
     */
    public void release() {
        if (listeners == null) {
            return;
        }

        listeners.clear();
        listeners = null;
    }

}
