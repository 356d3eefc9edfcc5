/*
 * Shows a Lottie animation whose JSON is downloaded with Volley, and ties the download to the
 * lifecycle of its host. On construction it takes the application's shared request queue. If its
 * context, or the base of a wrapping context, is a LifecycleOwner, it registers as an observer.
 * loadUrlWithVersion appends a version parameter and skips the network when that exact URL is
 * already loaded; otherwise it queues a tagged GET whose body becomes the animation, and reports
 * through LoadCallback. On ON_DESTROY tagged requests are cancelled and the observer is removed;
 * responses arriving after destruction are dropped.
 */
package com.ebay.kr.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;

public class LottieAnimationViewEx extends LottieAnimationView implements LifecycleObserver {

	private static final String REQUEST_TAG = "LOTTIE_REQUEST";

	/**
	 * Versioned URL of the last response, set before parsing, so a response that fails to parse
	 * still counts as loaded.
	 */
	private String loadedUrl;
	private RequestQueue requestQueue;
	private Lifecycle lifecycle;


	public LottieAnimationViewEx(Context context) {
		super(context);
		init();
	}

	public LottieAnimationViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LottieAnimationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {

		requestQueue = BaseApplication.getInstance().getRequestQueue();

		Context context = this.getContext();
		// Only one level of wrapping is removed.
		if (context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}

		if (context instanceof LifecycleOwner) {
			lifecycle = ((LifecycleOwner) context).getLifecycle();
			lifecycle.addObserver(this);
		}
	}

	public interface LoadCallback {
		void onSuccess();
		void onError();
	}

	public void loadUrlWithVersion(@NonNull String url, int version, @Nullable final LoadCallback callback) {
		// Example: "a.json" with version 3 gives "a.json?v=3"; "a.json?x=1" gives
		// "a.json?x=1&v=3".
		final String _url = url + (url.contains("?") ? "&" : "?") + "v=" + version;

		// Repeating the current URL sends no request and reports success synchronously.
		if (TextUtils.equals(loadedUrl, _url)) {
			if (callback != null) {
				callback.onSuccess();
			}

			return;
		}

		// Request a string response from the provided URL.
		Request<String> stringRequest = new StringRequest(Request.Method.GET, _url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// When the host is not a LifecycleOwner, lifecycle is null and the response is
				// always applied.
				if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
					return;
				}

				loadedUrl = _url;
				try {
					// The versioned URL is passed as Lottie's cache key, so each version is cached
					// separately.
					setAnimationFromJson(response, _url);
					if (callback != null) {
						callback.onSuccess();
					}
				} catch (Exception e) {
					if (callback != null) {
						callback.onError();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
					return;
				}

				if (callback != null) {
					callback.onError();
				}
			}
		});
		stringRequest.setTag(REQUEST_TAG);

		// Add the request to the RequestQueue.
		requestQueue.add(stringRequest);
	}

	public void loadUrl(@NonNull String url, @Nullable final LoadCallback callback) {
		// Version 0 still appends "v=0", so this shares the de-duplication of loadUrlWithVersion.
		loadUrlWithVersion(url, 0, callback);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void onDestroyed() {
		// The tag is one constant for every instance, so this cancels pending loads of all these
		// views on the shared queue.
		requestQueue.cancelAll(REQUEST_TAG);

		if (lifecycle != null) {
			lifecycle.removeObserver(this);
		}
	}
}
