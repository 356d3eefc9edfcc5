package tracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import com.ebay.kr.montelena.Constants;

/**
 * Tracks one screen or view: the setters fill the event values and return the tracker, so calls
 * can be chained; the send methods hand the event to Montelena.
 */
public interface Tracker {
    @NotNull
    Tracker setScreenName(@NotNull String screenName);

    @NotNull
    Tracker setParams(@Nullable HashMap<String, Object> params);

    @NotNull
    Tracker putParam(@Nullable String key, @Nullable Object value);

    @NotNull
    Tracker setPageId(@Nullable String pageId);

    @NotNull
    Tracker setOrigin(@Nullable Object origin);

    @NotNull
    Tracker setExtra(@Nullable Object extra);

    @NotNull
    Tracker setTrackingId(@Nullable String trackingId);

    void sendPageView();

    void sendEvent();

    void sendWithCallback(@NotNull Constants.ImpressionType type);
}
