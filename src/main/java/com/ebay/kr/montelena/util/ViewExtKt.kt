/*
 * Sends a click for a view, building a TrackingDataV2 from the loose arguments when no data object
 * is given; each non-null field is registered as a provider before the click goes out.
 */
package com.ebay.kr.montelena.util

import android.view.View
import app.tracking.TrackingDataV2
import com.ebay.kr.montelena.MontelenaTracker
import com.ebay.kr.montelena.setLabelProvider
import com.ebay.kr.montelena.setObjectProvider
import com.ebay.kr.montelena.setSecondaryObjectProvider

fun View.trackWithData(
    data: TrackingDataV2? = null,
    areaCode: String? = null,
    string: String? = null,
    maps: HashMap<String, String>? = null
) {
    // A null map becomes the text "null" here, because toString on a nullable receiver does not
    // throw.
    val candidate: TrackingDataV2 = data ?: TrackingDataV2(areaCode, maps.toString(), string)
    
    MontelenaTracker(this).let { tracker ->
        candidate.areaCode?.let { code ->
            tracker.setLabelProvider { code }
        }
        candidate.origin?.let { origin ->
            tracker.setSecondaryObjectProvider { origin }
        }
        candidate.extra?.let { extra ->
            tracker.setObjectProvider { extra }
        }
        tracker.sendClick()
    }
}
