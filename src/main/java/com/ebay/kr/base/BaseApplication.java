/*
 * Application base that keeps a static reference to the running instance and shares one data store
 * and one Volley request queue. onCreate sets the instance, builds the queue, sets up logging from
 * the debuggable flag, then initializes the device and runtime contexts.
 */
package com.ebay.kr.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ebay.kr.base.context.AppContextUtil;
import com.ebay.kr.common.Logger;

import store.DataStore;
import store.DataStoreImpl;

public class BaseApplication extends Application {

	private static BaseApplication instance = null;
	protected DataStore dataStore;
	
	private RequestQueue requestQueue = null;
	
	/**
	 * Throws before onCreate has run or after onTerminate has cleared the instance.
	 */
	public static BaseApplication getInstance() {
		if (instance == null) {
			throw new NullPointerException("Application is not running.");
		}

		return instance;
	}
	
	public AppContextUtil getContextHolder() {
		return AppContextUtil.getInstance();
	}
	
	/**
	 * Creates a DataStoreImpl on the first call unless a subclass has already assigned the
	 * protected field.
	 */
	public DataStore getDataStore() {
		if(this.dataStore == null){
			this.dataStore = new DataStoreImpl(); 
		}
		
		return this.dataStore;
	}
	
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	public boolean isDebuggable() {
		// A nonzero result of masking FLAG_DEBUGGABLE means the installed build is debuggable.
		return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		instance = this;
		// The queue is built eagerly here, so the lazy branch in getRequestQueue runs only if it
		// is called before onCreate.
		requestQueue = Volley.newRequestQueue(this);
		Logger.init(isDebuggable(), "EBAY_LOG");

		getContextHolder().getDeviceContext().init();
		getContextHolder().getRuntimeContext().init();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		instance = null;
	}
}
