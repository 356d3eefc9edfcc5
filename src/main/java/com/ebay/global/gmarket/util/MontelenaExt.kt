package com.ebay.global.gmarket.util

import android.view.View
import com.ebay.kr.montelena.MontelenaTracker
import com.ebay.kr.montelena.ObjectBuilder
import com.ebay.kr.montelena.TextBuilder

/**
 * Only non-null arguments are attached to the tracker; a null action, label or value is left unset
 * rather than sent empty. The event is sent at once.
 */
@JvmOverloads
fun View.trackView(action: String? = null, label: Any? = null, value: Any? = null) {
    val tracker = MontelenaTracker(this)
    action?.let { tracker.action(object : TextBuilder {
        override fun build(): String = action
    }) }
    label?.let { tracker.label(object : ObjectBuilder {
        override fun build(): Any = label
    }) }
    value?.let { tracker.value(object : ObjectBuilder {
        override fun build(): Any = value
    }) }
    tracker.send()
}

/**
 * Same attachment rules as trackView, but the event goes out through sendDeferred instead of send.
 */
@JvmOverloads
fun View.trackViewDeferred(action: String? = null, label: Any? = null, value: Any? = null) {
    val tracker = MontelenaTracker(this)
    action?.let { tracker.action(object : TextBuilder {
        override fun build(): String = action
    }) }
    label?.let { tracker.label(object : ObjectBuilder {
        override fun build(): Any = label
    }) }
    value?.let { tracker.value(object : ObjectBuilder {
        override fun build(): Any = value
    }) }
    tracker.sendDeferred()
}
