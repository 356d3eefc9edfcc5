/*
 * A static switch over android.util.Log: each method writes at its level, under the tag passed in,
 * only while enabled is true. enabled starts false, so nothing is logged until configure or a
 * direct assignment turns it on. configure sets both enabled and the default tag field.
 */
package com.ebay.global.gmarket.oldmage.common;

import android.util.Log;

public class Logger {

  public static boolean enabled = false;
  public static String tag = "SHOP_KR";

  public static void debug(final String tag, String message) {
    if (enabled) {
      Log.d(tag, message);
    }
  }

  public static void error(final String tag, String message) {
    if (enabled) {
      Log.e(tag, message);
    }
  }

  public static void info(final String tag, String message) {
    if (enabled) {
      Log.i(tag, message);
    }
  }

  public static void configure(boolean _loggable, String _tag) {
    Logger.enabled = _loggable;
    Logger.tag = _tag;
  }

  public static void verbose(final String tag, String message) {
    if (enabled) {
      Log.v(tag, message);
    }
  }

  public static void warning(final String tag, String message) {
    if (enabled) {
      Log.w(tag, message);
    }
  }
}
