/*
 * Single app-wide tracker for screen views and tracking payloads. register() hooks activity
 * lifecycle callbacks, which attach fragment callbacks to each FragmentActivity, so each resumed
 * activity or fragment reports a page view under its class name. Payloads from the tracking
 * library arrive through MontelenaReporter, are serialised with Gson and sent as MontelenaRequest
 * jobs carrying charset, currency and ship-nation cookies. Those three values are cached from the
 * app's setting info and reloaded when certain EventBus events arrive.
 */
package com.ebay.global.gmarket.montelena;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.util.MontelenaExtKt;
import com.ebay.kr.montelena.Montelena;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import com.ebay.kr.montelena.ScreenTracker;
import app.tracking.TrackingEvent;

/**
 * An enum with one constant, so the JVM builds it once, on first use of INSTANCE.
 */
public enum MontelenaManager {
    INSTANCE;

    private String domain;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Passing true makes the registration recursive, so fragments nested inside other
            // fragments are reported too; onActivityDestroyed removes the same registration.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            View rootView = activity.getWindow().getDecorView();
            String className = activity.getClass().getName();
            // With a root view, tracking goes to trackViewDeferred; without one, a page view with
            // no view info is sent at once, so the screen is still counted.
            if (rootView != null) {
                MontelenaExtKt.trackViewDeferred(rootView, className);
            } else {
                ScreenTracker.getViewInfo(null, className).sendPageView();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }
    };
    private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
            View rootView = fragment.getView();
            String className = fragment.getClass().getName();
            if (rootView != null) {
                MontelenaExtKt.trackViewDeferred(rootView, className);
            } else {
                ScreenTracker.getViewInfo(null, className).sendPageView();
            }
        }
    };
    private Gson gson = new Gson();
    private GMKTSettingInfo settingInfo;
    private String shipNationDomain;
    private String currency;

    /**
     * Runs when INSTANCE is first touched, so the application instance must already exist;
     * registering with EventBus here lets onEvent receive GMKTEvent posts for the enum's whole
     * lifetime.
     */
    MontelenaManager() {
        settingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();
        EventBus.getDefault().register(this);

        loadSettings();
    }


    public static MontelenaManager getInstance() {
        return INSTANCE;
    }

    private void loadSettings() {
        // A missing setting object or item leaves the matching cookie value as an empty string.
        if (settingInfo != null) {
            domain = settingInfo.getCharsetItem() != null ? settingInfo.getCharsetItem().Domain : "";
            currency = settingInfo.getCurrencyItem() != null ? settingInfo.getCurrencyItem().Name : "";
            shipNationDomain = settingInfo.getCountryItem() != null ? settingInfo.getCountryItem().Domain : "";
        } else {
            domain = "";
            currency = "";
            shipNationDomain = "";
        }
    }

    /**
     * Must be called once with the application, or no screens are tracked automatically. It also
     * routes the tracking library's events to this manager through MontelenaReporter.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Montelena.INSTANCE.withCallback(new MontelenaReporter());
    }

    public void sendRaw(String trackingData) {
        // Each call builds and enqueues a separate request, using the three cookie values as they
        // stand at that moment.
        new MontelenaRequest.Builder().setTrackingData(trackingData)
                .putCookie("charset", domain)
                .putCookie("currency", currency)
                .putCookie("shipnation", shipNationDomain)
                .build().enqueue();
    }

    public void sendData(TrackingEvent data) {
        sendRaw(gson.toJson(data));
    }

    /**
     * EventBus 2 delivers posts to methods named onEvent; event types 1, 2 and 3 refresh the
     * cached cookie values, and all other types are ignored.
     */
    public void onEvent(GMKTEvent event) {
        switch (event.eventType) {
            case 1:
            case 2:
            case 3:
                loadSettings();
                break;
        }
    }

}
