package com.ebay.global.gmarket.oldmage.base.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import handler.UrlHandlerBase;

public class UrlLoadingWebViewClient extends WebViewClient {
  private ArrayList<UrlHandlerBase> pageFinishedHandlers = null;
  private ArrayList<UrlHandlerBase> pageStartedHandlers = null;
  private ArrayList<UrlHandlerBase> urlHandlers = null;

  public UrlLoadingWebViewClient() {
    super();
    pageFinishedHandlers = new ArrayList<UrlHandlerBase>();
    pageStartedHandlers = new ArrayList<UrlHandlerBase>();
    urlHandlers = new ArrayList<UrlHandlerBase>();
  }

  /**
   * Handlers added here go into the list that onPageFinished walks.
   */
  public void addPageFinishedHandler(UrlHandlerBase appCmdHandler) {
    pageStartedHandlers.add(appCmdHandler);
  }

  /**
   * Handlers added here go into the list that onPageStarted walks.
   */
  public void addPageStartedHandler(UrlHandlerBase appCmdHandler) {
    pageFinishedHandlers.add(appCmdHandler);
  }

  public void insertUrlHandler(int index, UrlHandlerBase appCmdHandler) {
    // index must be between 0 and the current count, or ArrayList throws
    // IndexOutOfBoundsException; index 0 makes the handler run before all the others.
    urlHandlers.add(index, appCmdHandler);
  }

  public void addUrlHandler(UrlHandlerBase appCmdHandler) {
    urlHandlers.add(appCmdHandler);
  }

  public int getUrlHandlerCount() {
    return urlHandlers.size();
  }

  /**
   * Runs only the handler chain, without the scheme fallback of shouldOverrideUrlLoading, and
   * returns false when no handler claims the URL.
   */
  public boolean handleUrl(WebView view, String url) {
    // URL 우선처리
    for (UrlHandlerBase urlHandler : urlHandlers) {
      if (urlHandler.handle(view.getContext(), view, url)) {
        return true;
      }
    }
    return false;
  }

  public void setUrlHandlers(ArrayList<UrlHandlerBase> urlHandlers) {
    // Replaces the list reference itself, so later add and insert calls change the list the caller
    // passed in.
    this.urlHandlers = urlHandlers;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    for (UrlHandlerBase appCmdHandler : pageStartedHandlers) {
      if (appCmdHandler.handle(view.getContext(), view, url)) {
        break;
      }
    }
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    for (UrlHandlerBase appCmdHandler : pageFinishedHandlers) {
      if (appCmdHandler.handle(view.getContext(), view, url)) {
        break;
      }
    }
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // URL 우선처리
    for (UrlHandlerBase urlHandler : urlHandlers) {
      if (urlHandler.handle(view.getContext(), view, url)) {
        return true;
      }
    }

    if (url.startsWith("intent:")) {
      // The split result is read as the URL to launch at index 0 and a store package name at index
      // 1. A null result leaves both empty, and the raw intent URL is parsed instead.
      String[] ss = UrlHandlerBase.splitIntentUrl(url);

      String intentUrl = null;
      String marketPackage = null;
      if (ss != null) {
        intentUrl = ss[0];
        marketPackage = ss[1];
      }

      if (!TextUtils.isEmpty(intentUrl)) {
        url = intentUrl;
      }

      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
      } catch (ActivityNotFoundException e) {
        if (!TextUtils.isEmpty(marketPackage)) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketPackage));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          view.getContext().startActivity(intent);
        }
      }
    } else if (url.startsWith("market://")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      view.getContext().startActivity(intent);
    } else if (url.startsWith("http")) {
      view.loadUrl(url);
    }
    // Returning true for every URL means the WebView never loads anything on its own; schemes
    // other than the three above are ignored.
    return true;
  }
}
