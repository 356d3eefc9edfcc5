/*
 * Collects tracking parameters through chainable setters into one shared map, then builds
 * page-view, click or area events from it and hands them to Montelena. The page name comes from
 * the held view: the nearest String tag found up its parent chain is put in front of the screen
 * name. Each send reads the map and screen name as they are at call time.
 */
package tracker

import android.view.View
import com.ebay.kr.montelena.Constants
import com.ebay.kr.montelena.Montelena
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.tracking.TrackingEvent
import java.lang.ref.WeakReference

class TrackerImp(view: View?) : Tracker {

    /**
     * A weak reference does not keep the view alive; once it is cleared, page names fall back to
     * screenName.
     */
    private val viewRef: WeakReference<View?> = WeakReference(view)

    private var trackingId: String? = null
    /**
     * Defaults to the view's class name, or empty when no view is given.
     */
    private var screenName: String = view?.javaClass?.name ?: ""
    private var params: HashMap<String, Any> = HashMap()

    // Walks up the view hierarchy until a view carrying a String tag is found.
    private fun findTagFromParents(v: View): String {
        var current: View? = v
        var tag = v.getTag(Constants.ViewTags.INSTANCE.tagKey) as? String
        // Stops at the first String tag, or when a parent is not a View and the cast yields null.
        while (current?.parent != null && tag == null) {
            current = current.parent as? View
            tag = current?.getTag(Constants.ViewTags.INSTANCE.tagKey) as? String
        }
        return tag ?: ""
    }

    private fun findPageNameFromTags(v: View): String {
        val tag = findTagFromParents(v)
        // Example: tag "home" with screenName "Detail" gives "home/Detail"; a blank tag or one
        // equal to screenName gives "Detail" alone.
        return if (tag == screenName || tag.isBlank())
            screenName
        else
            buildString {
                append(findTagFromParents(v))
                append('/')
                append(screenName)
            }
    }

    private fun getPageName(): String {
        val pageName = viewRef.get()?.let { findPageNameFromTags(it) } ?: ""
        return if (pageName.isBlank()) screenName else pageName
    }

    override fun setExtra(o: Any?): Tracker {
        // Null removes the key, so later events stop carrying it.
        o?.also { params["extra"] = it }?: params.remove("extra")
        return this
    }

    override fun setOrigin(o: Any?): Tracker {
        if (o == null) {
            params.remove("origin")
        } else {
            try {
                // A String is parsed as JSON; a parse failure is swallowed and leaves any earlier
                // origin in place.
                params["origin"] = if (o is String) JsonParser.parseString(o) else o
            } catch (e: Exception) {
            }
        }
        return this
    }

    override fun sendPageView() {
        val event = TrackingEvent.pageView(getPageName(), params)
        Montelena.INSTANCE.sendEvent(event)
    }

    override fun setScreenName(b: String): Tracker {
        screenName = b
        return this
    }

    override fun setParams(c: HashMap<String, Any>?): Tracker {
        // A non-null map replaces the shared map itself, so later setters write into the caller's
        // map; null clears the current one.
        c?.also { params = it }?: params.clear()
        return this
    }

    override fun setPageId(s: String?): Tracker {
        s?.also { params["pageId"] = it }?: params.remove("pageId")
        return this
    }

    override fun sendWithCallback(a: Constants.ImpressionType) {
        // Errors are swallowed, and nothing is sent unless origin is a JsonObject.
        runCatching {
            val origin = params["origin"] as? JsonObject
            if (origin != null) {
                val pageId = params["pageId"] as? String
                if (pageId.orEmpty().isNotEmpty())
                    // This changes the stored origin object, so the pageid stays in it for later
                    // calls.
                    origin.addProperty("pageid", pageId)
                val viewName: String = viewRef.get()?.let { findTagFromParents(it) } ?: ""
                val event = TrackingEvent.areaEvent(getPageName(), viewName, screenName, origin, a)
                Montelena.INSTANCE.sendEventWithData(event, trackingId)
            }
        }
    }

    override fun setTrackingId(d: String?): Tracker {
        trackingId = d
        return this
    }

    override fun sendEvent() {
        val event = TrackingEvent.click(getPageName(), params)
        Montelena.INSTANCE.sendEvent(event)
    }

    override fun putParam(s: String?, b: Any?): Tracker {
        s.let {
            // Null or blank keys are ignored; a null value removes the key.
            if (it.isNullOrBlank()) return@let
            b?.let { p ->
                params[it] = p
            }?: params.remove(it)
        }
        return this
    }
}
