/*
 * Turns Kotlin lambdas into the listener and builder objects that MontelenaTracker accepts, and
 * offers factories that build a tracker in one expression. Each setter wraps its lambda in an
 * anonymous object whose callback just forwards to it. Each factory constructs a tracker, runs the
 * caller's block first and only then calls one final action, so every builder set in the block is
 * registered before that action runs.
 */
package com.ebay.kr.montelena

import android.view.View
import android.widget.CompoundButton
import app.tracking.TrackingDataV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MontelenaTracker 확장 함수 모음 - DSL 스타일 API
 */
inline fun MontelenaTracker.trackCheckedChange(crossinline listener: (CompoundButton, Boolean) -> Unit) {
    // The listener is marked crossinline because it is called from inside an object expression,
    // where a non-local return would be impossible.
    setCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            listener(buttonView, isChecked)
        }
    })
}

inline fun MontelenaTracker.trackClick(crossinline listener: (View) -> Unit) {
    setClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            listener(v)
        }
    })
}

inline fun MontelenaTracker.setObjectProvider(crossinline provider: () -> Any?) {
    setExtraBuilder(object : ObjectBuilder {
        // The provider is called on every build, not when it is set, so it sees the values current
        // at that moment.
        override fun build(): Any? = provider()
    })
}

inline fun MontelenaTracker.setSecondaryObjectProvider(crossinline provider: () -> Any?) {
    setOriginBuilder(object : ObjectBuilder {
        override fun build(): Any? = provider()
    })
}

inline fun MontelenaTracker.setStringProvider(crossinline provider: () -> String) {
    setTextBuilder(object : com.ebay.kr.montelena.TextBuilder {
        override fun build(): String = provider()
    })
}

inline fun MontelenaTracker.setMapProvider(crossinline provider: () -> HashMap<String, Any>?) {
    setMapBuilder(object : com.ebay.kr.montelena.MapBuilder {
        override fun build(): HashMap<String, Any>? = provider()
    })
}

/**
 * DSL 스타일 트래커 생성
 */
inline fun createTracker(view: android.view.View, block: MontelenaTracker.() -> Unit): MontelenaTracker {
    // apply(block) configures and returns the same tracker, so the second apply calls bind on that
    // configured instance, which is then returned.
    return MontelenaTracker(view).apply(block).apply {
        bind()
    }
}

inline fun createTrackerWithSend(view: android.view.View? = null, block: MontelenaTracker.() -> Unit): MontelenaTracker {
    return MontelenaTracker(view).apply(block).apply {
        sendClick()
    }
}

/**
 * 기본 디스패처에서 트래커를 생성하고 즉시 클릭 트래킹
 */
suspend inline fun trackClickNowWithContext(view: android.view.View? = null, crossinline block: MontelenaTracker.() -> Unit): MontelenaTracker {
    // Construction, configuration and sendClick all run on Dispatchers.Default; the caller
    // suspends until they finish and gets the tracker back on its own context.
    return withContext(Dispatchers.Default) {
        MontelenaTracker(view).apply(block).apply {
            sendClick()
        }
    }
}

inline fun createTrackerWithRecord(view: android.view.View, block: MontelenaTracker.() -> Unit): MontelenaTracker {
    return MontelenaTracker(view).apply(block).apply {
        record()
    }
}

inline fun createTrackerNullableView(view: android.view.View? = null, block: MontelenaTracker.() -> Unit): MontelenaTracker {
    return MontelenaTracker(view).apply(block).apply {
        sendEvent()
    }
}

inline fun MontelenaTracker.setLabelProvider(crossinline provider: () -> String) {
    setAreaCodeBuilder(object : com.ebay.kr.montelena.TextBuilder {
        override fun build(): String = provider()
    })
}

inline fun MontelenaTracker.setNonEmptyLabelProvider(crossinline provider: () -> String?) {
    // Unlike setLabelProvider, the provider runs once right here; a null or empty result registers
    // no builder, and the captured text is returned on every build.
    provider()?.takeIf { it.isNotEmpty() }?.let { nonEmpty ->
        setAreaCodeBuilder(object : com.ebay.kr.montelena.TextBuilder {
            override fun build(): String = nonEmpty
        })
    }
}

inline fun MontelenaTracker.setTrackingDataProvider(crossinline provider: () -> TrackingDataV2?) {
    setTrackingDataBuilder(object : ObjectBuilder {
        override fun build(): TrackingDataV2? = provider()
    })
}

inline fun MontelenaTracker.setNullableTitleProvider(crossinline provider: () -> String?) {
    setTitleBuilder(object : com.ebay.kr.montelena.LabelBuilder {
        override fun build(): String? = provider()
    })
}
