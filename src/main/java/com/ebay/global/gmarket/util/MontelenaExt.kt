package com.ebay.global.gmarket.util

import android.view.View
import com.ebay.kr.montelena.Constants
import com.ebay.kr.montelena.MapBuilder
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


/**
 * Tags the view with its area code and sends the click on it.
 */
fun View.tagAreaCode(areaCode: String) {
    val tracker = MontelenaTracker(this)
    tracker.action(object : TextBuilder {
        override fun build(): String = areaCode
    })
    tracker.record()
    tracker.send()
}

/**
 * Tags the view with a page name, so events from the views inside it carry that page name.
 */
fun View.tagPageName(pageName: String) {
    setTag(Constants.ViewTags.INSTANCE.tagKey, pageName)
}

/**
 * Same attachment rules as trackView, with the params added to the click.
 */
fun View.sendTrackView(areaCode: String?, value: Any?, params: HashMap<String, Any>?) {
    val tracker = MontelenaTracker(this)
    areaCode?.let { tracker.action(object : TextBuilder {
        override fun build(): String = areaCode
    }) }
    value?.let { tracker.value(object : ObjectBuilder {
        override fun build(): Any = value
    }) }
    params?.let { tracker.setMapBuilder(object : MapBuilder {
        override fun build(): HashMap<String, Any> = params
    }) }
    tracker.send()
}

/**
 * Sends a click on the view with the given area code.
 */
fun traceClick(view: View, areaCode: String) {
    view.trackView(areaCode)
}
