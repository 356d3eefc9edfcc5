/*
 * Builds tracking payloads as string-keyed maps: the private constructor fills the shared id, url
 * and client_value entries, and each factory then adds its own type and value entries.
 */
package app.tracking

import com.ebay.kr.montelena.Constants
import com.ebay.kr.montelena.MontelenaConfig
import com.ebay.kr.montelena.ScreenTracker

class TrackingEvent private constructor(id: String) : HashMap<String, Any?>() {
    init {
        put("id", "a2.0")
        put("url", "${MontelenaConfig.INSTANCE.payload}/$id")
        put("client_value", ScreenTracker.getAttributes())
    }

    companion object Factory {
        @JvmStatic
        fun pageView(id: String, map: Map<String, Any?>) = TrackingEvent(id)
            .apply {
                put("type", "pageView")
                put("page_value", map)
            }

        @JvmStatic
        fun areaEvent(
            id: String,
            ref: String,
            areaCode: String?,
            value: Any,
            type: Constants.ImpressionType
        ) = TrackingEvent(id)
            .apply {
                // The enum constant's name becomes the type string.
                put("type", type.name)
                put("area_value", value)
                // The areacode key is left out entirely when areaCode is null, rather than stored
                // with a null value.
                areaCode?.let { put("areacode", it) }
                put("ref", ref)
            }

        @JvmStatic
        fun click(id: String, map: Map<String, Any?>) = TrackingEvent(id)
            .apply {
                put("type", "click")
                put("area_value", map)
            }
    }
}
