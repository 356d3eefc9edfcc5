package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;

import tracker.Tracker;
import trackingdata.TrackingData;

/**
 * Tracks one view: the builders are set first and run only when an event is sent, so each event
 * carries the values of that moment. Events go out through ScreenTracker's view tracker, whose
 * page name is the screen tag of the view's parents followed by the area code.
 */
public final class MontelenaTracker {
    /**
     * May be null: every send still works, named by the area code or an empty string, and record
     * and bind then do nothing.
     */
    @Nullable
    private final View view;
    @Nullable
    private TextBuilder areaCodeBuilder;
    @Nullable
    private ObjectBuilder originBuilder;
    @Nullable
    private ObjectBuilder extraBuilder;
    @Nullable
    private ObjectBuilder trackingDataBuilder;
    @Nullable
    private TextBuilder textBuilder;
    @Nullable
    private LabelBuilder titleBuilder;
    @Nullable
    private MapBuilder mapBuilder;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public MontelenaTracker(@Nullable View view) {
        this.view = view;
    }

    /**
     * The action names what is tracked: an area code for a click, a page name for a page view.
     */
    @NotNull
    public final MontelenaTracker action(@NotNull TextBuilder builder) {
        return setAreaCodeBuilder(builder);
    }

    @NotNull
    public final MontelenaTracker label(@NotNull ObjectBuilder builder) {
        return setOriginBuilder(builder);
    }

    @NotNull
    public final MontelenaTracker value(@NotNull ObjectBuilder builder) {
        return setExtraBuilder(builder);
    }

    @NotNull
    public final MontelenaTracker setAreaCodeBuilder(@Nullable TextBuilder builder) {
        areaCodeBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setOriginBuilder(@Nullable ObjectBuilder builder) {
        originBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setExtraBuilder(@Nullable ObjectBuilder builder) {
        extraBuilder = builder;
        return this;
    }

    /**
     * The built TrackingData fills only the area code, origin and extra that no builder supplies.
     */
    @NotNull
    public final MontelenaTracker setTrackingDataBuilder(@Nullable ObjectBuilder builder) {
        trackingDataBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setTextBuilder(@Nullable TextBuilder builder) {
        textBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setTitleBuilder(@Nullable LabelBuilder builder) {
        titleBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setMapBuilder(@Nullable MapBuilder builder) {
        mapBuilder = builder;
        return this;
    }

    @NotNull
    public final MontelenaTracker setClickListener(@Nullable View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    @NotNull
    public final MontelenaTracker setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        return this;
    }

    @Nullable
    private TrackingData buildTrackingData() {
        Object built = trackingDataBuilder != null ? trackingDataBuilder.build() : null;
        // Anything else the builder returns, null included, counts as no TrackingData.
        return built instanceof TrackingData ? (TrackingData) built : null;
    }

    @Nullable
    private String buildAreaCode(@Nullable TrackingData data) {
        // A set builder wins even when it returns null; the TrackingData area code is read only
        // when no builder is set.
        if (areaCodeBuilder != null) return areaCodeBuilder.build();
        return data != null ? data.getAreaCode() : null;
    }

    @NotNull
    private Tracker buildTracker() {
        TrackingData data = buildTrackingData();
        String areaCode = buildAreaCode(data);
        // Page-name fallback: the area code, else the view's class name (a plain Button gives
        // "android.widget.Button"), else an empty string.
        String name = areaCode != null ? areaCode : view != null ? view.getClass().getName() : "";
        Tracker tracker = ScreenTracker.getViewInfo(view, name);
        // As with the area code, a set builder wins here and below even when it builds null.
        tracker.setOrigin(originBuilder != null ? originBuilder.build() : data != null ? data.getOrigin() : null);
        tracker.setExtra(extraBuilder != null ? extraBuilder.build() : data != null ? data.getExtra() : null);
        // A null map from the builder adds no params.
        HashMap<String, Object> params = mapBuilder != null ? mapBuilder.build() : null;
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                tracker.putParam(entry.getKey(), entry.getValue());
            }
        }
        // Put after the map's entries, so these two keys are written last.
        if (textBuilder != null) tracker.putParam("text", textBuilder.build());
        if (titleBuilder != null) tracker.putParam("title", titleBuilder.build());
        return tracker;
    }

    /**
     * Sends a click on the view now.
     */
    public final void sendClick() {
        // A new tracker per event, so the builders run now and not when they were set.
        buildTracker().sendEvent();
    }

    public final void send() {
        sendClick();
    }

    /**
     * Sends an impression of the view; only a JSON object origin produces one.
     */
    public final void sendEvent() {
        buildTracker().sendWithCallback(Constants.ImpressionType.IMP_IM);
    }

    /**
     * Sends a page view named by the action once the view has been laid out, so the screen tags
     * set meanwhile are in place; without a view it is sent at once.
     */
    public final void sendDeferred() {
        if (view == null) {
            buildTracker().sendPageView();
            return;
        }
        // The tracker is built inside run, so the builders see the values of the moment it runs.
        view.post(new Runnable() {
            @Override
            public void run() {
                buildTracker().sendPageView();
            }
        });
    }

    /**
     * Writes the area code onto the view's tags; nothing is sent.
     */
    public final void record() {
        if (view != null) {
            // A null area code stores null under that tag key.
            view.setTag(Constants.ViewTags.INSTANCE.getIdKey(), buildAreaCode(buildTrackingData()));
        }
    }

    /**
     * Sets the view's listeners so every click (or checked change, for a compound button with a
     * checked listener) is sent before the listener set here runs.
     */
    public final void bind() {
        if (view == null) return;
        // A compound button with no checked listener falls through to the click path.
        if (view instanceof CompoundButton && checkedChangeListener != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sent before the listener runs, so the event carries the values from before
                    // anything the listener changes.
                    sendClick();
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            });
        } else {
            // Replaces any click listener already on the view; clickListener is read at each
            // click, so one set after bind still runs.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendClick();
                    if (clickListener != null) clickListener.onClick(v);
                }
            });
        }
    }
}
