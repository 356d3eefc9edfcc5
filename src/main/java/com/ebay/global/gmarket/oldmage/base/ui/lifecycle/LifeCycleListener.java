/*
 * Callbacks that a LifeCycleManager forwards from its owner's lifecycle.
 */
package com.ebay.global.gmarket.oldmage.base.ui.lifecycle;

public interface LifeCycleListener {
    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onStop();

}
