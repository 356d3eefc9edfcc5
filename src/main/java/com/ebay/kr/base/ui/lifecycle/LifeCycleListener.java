package com.ebay.kr.base.ui.lifecycle;

/**
 * base view 내 라이프사이클 매서드 체결되는 이벤트를 받는 리스너 Interface.
 */
public interface LifeCycleListener {
    /**
     * LifeCycleManager.invokeListenersMethod looks these up by name with no arguments, so renaming
     * or adding parameters breaks those calls quietly.
     */
    public void onStop();
    public void onStart();
    public void onResume();
    public void onPause();
    public void onDestroy();
}
