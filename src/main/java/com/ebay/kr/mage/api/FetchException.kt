/*
 * Plain Exception subclass whose message is optional and defaults to null.
 */
package com.ebay.kr.mage.api

class FetchException @JvmOverloads constructor(
    message: String? = null,
) : Exception(message)
