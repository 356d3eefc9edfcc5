package com.ebay.kr.mage.webkit

/**
 * Told by WebViewDownloadListener how a download went. Every method does nothing by default, so a
 * caller overrides only what it needs.
 */
interface DownloadCallback {
    fun onDownloadStart() {}

    fun onDownloadComplete(path: String) {}

    /**
     * Both arguments default to null, so a caller may pass neither.
     */
    fun onDownloadFailure(fileName: String? = null, message: String? = null) {}
}
