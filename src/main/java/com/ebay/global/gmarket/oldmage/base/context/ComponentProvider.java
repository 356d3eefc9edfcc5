/*
 * Process-wide singleton that creates the device info, preference store, object cache and object
 * registry on the first request for each and returns that same object afterwards. All of them are
 * built with the application context. getInstance reads that context from BaseApplication, so the
 * application instance must exist before the first call.
 */
package com.ebay.global.gmarket.oldmage.base.context;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ebay.global.gmarket.oldmage.base.BaseApplication;

/**
 * application compoments holder.
 */
public class ComponentProvider {
    private static ComponentProvider instance = null;
    private Context appContext;

    private DeviceInfo deviceInfo = null;
    private PreferenceStore preferenceStore = null;
    private ObjectCache objectCache = null;
    private ObjectRegistry objectRegistry = null;
    private Handler handler = null;

    private ComponentProvider(Context applicationContext) {
        appContext = applicationContext;
    }

    public static ComponentProvider getInstance() {
        if (instance == null) {
            instance = new ComponentProvider(BaseApplication.getInstance().getApplicationContext());
        }

        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(appContext);
        }

        return deviceInfo;
    }

    public PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(appContext);
        }

        return preferenceStore;
    }

    public ObjectCache getObjectCache() {
        if (objectCache == null) {
            objectCache = new ObjectCache(appContext);
        }

        return objectCache;
    }

    public ObjectRegistry getObjectRegistry() {
        if (objectRegistry == null) {
            objectRegistry = new ObjectRegistry(appContext);
        }

        return objectRegistry;
    }

    public Handler getHandler() {
        if (handler == null) {
            // new Handler() binds to the looper of the thread that makes the first call and throws
            // if that thread has none; every later caller shares that handler.
            handler = new Handler();
        }

        return handler;
    }

    public Handler getMainHandler() {
        // Creates a new Handler on the main looper on each call, without caching it.
        return new Handler(Looper.getMainLooper());
    }

}
