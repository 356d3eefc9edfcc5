package trackingdata

/**
 * Tracking values carried by a data model: the area code, and the origin and extra payloads.
 */
interface TrackingData {
    /**
     * A null area code lets MontelenaTracker fall back to the view's class name.
     */
    val areaCode: String?
    val origin: String?
    val extra: String?
}
