/*
 * Routes lifecycle events to the view: only ON_DESTROY triggers onDestroyed, and the ON_ANY pass
 * returns at once. With a MethodCallsLogger present, the call proceeds only when approveCall
 * permits it, so one event cannot invoke onDestroyed twice.
 */
package com.ebay.kr.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to LottieAnimationViewEx.
 */
public class LottieAnimationViewEx_LifecycleAdapter implements GeneratedAdapter {
  final LottieAnimationViewEx view;

  LottieAnimationViewEx_LifecycleAdapter(LottieAnimationViewEx view) {
    this.view = view;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroyed", 1)) {
        view.onDestroyed();
        return;
      }
    }
  }
}
