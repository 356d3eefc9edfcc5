/*
 * Shows JavaScript alert and confirm prompts as app dialogs and sends navigation from pop-up
 * windows back into the WebView that opened them. It also finishes the hosting Activity when a
 * page closes its window, and lets the storage quota grow. Alert and confirm each build a
 * DialogBuilder dialog that a touch outside can't cancel. Each ties the JsResult to the button and
 * dismiss listeners, so the page's script is released when the dialog goes away.
 */
package com.ebay.global.gmarket.oldmage.base.ui.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ebay.global.gmarket.oldmage.common.DialogBuilder;

public class DialogWebChromeClient extends WebChromeClient {
  /**
   * Returns true to tell the WebView that the alert is handled here. With no view, a disabled view
   * or no message, nothing is shown and true is still returned.
   */
  protected boolean showAlert(WebView view, String url, String message, String textPositiveButton, final JsResult result) {
    if (view == null || !view.isEnabled() || message == null) {
      return true;
    }
    DialogBuilder builder = new DialogBuilder(view.getContext());
    builder.setMessage(message);
    builder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dlg, int id) {
        result.confirm();
      }
    });
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    // Both the button and any other dismissal, such as the back key, end in confirm, so an alert
    // never resolves as cancelled.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        result.confirm();
      }
    });
    dialog.show();
    return true;
  }

  @Override 
  public void onCloseWindow(WebView window) { 
    super.onCloseWindow(window);
    window.stopLoading();
    // The view's context is cast to Activity, so this needs a WebView created with an Activity
    // context, or the cast throws ClassCastException.
    Activity activity = (Activity) window.getContext();
    activity.finish();
  }

  @Override
  public boolean onCreateWindow(final WebView view, final boolean dialog, boolean userGesture, final Message resultMsg) {
    // The pop-up WebView is never shown. Its client forwards each URL it is asked about into the
    // original view and returns true, so the pop-up itself loads nothing.
    WebView newWebView = new WebView(view.getContext());
    // The new window's navigation is loaded in the originating view.
    newWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView popup, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    // resultMsg.obj must be a WebViewTransport. The new view is attached and handed back through
    // sendToTarget.
    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
    transport.setWebView(newWebView);
    resultMsg.sendToTarget();
    return true;
  }

  @Override
  public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
    // The quota is set to twice the estimated size whatever the current use is; for example, an
    // estimate of 5,000,000 bytes gives a quota of 10,000,000 bytes.
    quotaUpdater.updateQuota(estimatedSize * 2);
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    // Delegates to showAlert with a fixed button label.
    return showAlert(view, url, message, "\ud655\uc778", result);
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
    DialogBuilder builder = new DialogBuilder(view.getContext());
    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dlg, int id) {
        result.confirm();
      }
    });
    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dlg, int id) {
        result.cancel();
      }
    });
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    // Closing the dialog without a button, for example with the back key, resolves the prompt as
    // cancelled.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        result.cancel();
      }
    });
    dialog.show();
    return true;
  }
}
