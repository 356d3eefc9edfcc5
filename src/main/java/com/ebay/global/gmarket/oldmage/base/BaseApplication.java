/*
 * Sets up the process-wide application object. onCreate publishes the instance for the static
 * getInstance, builds the Volley request queue, sets logging from the debuggable flag, and calls
 * clear on the component provider's object registry and object cache. getCache and getRequestQueue
 * create their objects on first use. getInstance throws until onCreate runs, and again after
 * onTerminate clears the reference.
 */
package com.ebay.global.gmarket.oldmage.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.Logger;

import config.CookieConfig;
import config.CookieConfigImpl;

/**
 * Application 클래스에서 상속하여 사용함으로써, 동일한 동작을 기본 boot up 동작으로 설정함.
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	protected CookieConfig cache;

	private RequestQueue requestQueue = null;

    public static BaseApplication getInstance() {
		if (instance == null) {
			throw new NullPointerException("Application is not running.");
		}
		return instance;
	}

	public ComponentProvider getAppContext() {
		return ComponentProvider.getInstance();
	}

	public CookieConfig getCache() {
		if (cache == null) {
			cache = new CookieConfigImpl();
		}
		return cache;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}

		return requestQueue;
	}

	/**
	 * debug 여부를 반환합니다.
	 * @return 현재 debug가 설정되어 있으면 true, else false
	 */
	public boolean isDebuggable() {
		// Nonzero only when the FLAG_DEBUGGABLE bit is set in the manifest flags.
		return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Always builds a new queue, replacing any that getRequestQueue made lazily before
		// onCreate.
		requestQueue = Volley.newRequestQueue(this);

        Logger.configure(isDebuggable(), "EBAY_LOG"); // debug 여부에 따른 로그 설정.
		getAppContext().getObjectRegistry().clear();
		getAppContext().getObjectCache().clear();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
        instance = null;
	}
}
