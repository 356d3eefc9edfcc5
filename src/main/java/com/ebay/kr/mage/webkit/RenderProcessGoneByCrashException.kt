/*
 * Exception whose message carries both URLs and names a crash as the cause.
 */
package com.ebay.kr.mage.webkit

class RenderProcessGoneByCrashException(pageUrl: String, overrideUrl: String) :
    Exception("Render Process Gone. Page Url: $pageUrl. Override Url: $overrideUrl. Caused by crash.")
