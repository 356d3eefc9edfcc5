/*
 * Extends the AppCompat AlertDialog builder so that show won't display the dialog over an Activity
 * that is finishing, while still creating and returning it.
 */
package com.ebay.global.gmarket.oldmage.common;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog.Builder wrapper
 *
 */
public class DialogBuilder extends AlertDialog.Builder {

  private final Context context;

  public DialogBuilder(@NonNull Context context) {
    super(context);
    this.context = context;
  }

  public DialogBuilder(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  public AlertDialog show() {
    final AlertDialog alertDialog = super.create();
    // 종료 중인 Activity 에는 다이얼로그를 띄우지 않음
    if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
      alertDialog.show();
    }
    // The dialog is returned even when it was not shown, so the return value doesn't tell callers
    // whether it appeared.
    return alertDialog;
  }

  @Deprecated
  @Override
  public AlertDialog create() {
    // Calling create directly bypasses the finishing check that show applies.
    return super.create();
  }
}
