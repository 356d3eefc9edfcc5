package tracker

/**
 * A tracker with no view: events carry only the given screen name as their page name.
 */
class BasicTracker(screenName: String) : Tracker by TrackerImp(null).setScreenName(screenName)
