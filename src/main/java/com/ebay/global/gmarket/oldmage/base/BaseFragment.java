package com.ebay.global.gmarket.oldmage.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.oldmage.base.annotation.InstanceStateHelper;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleManager;
import com.ebay.global.gmarket.oldmage.common.Logger;

/**
 * Fragment로서의 최소 공용 기능을 가지는 class
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * listener reference
	 */
	private OnFragmentMessageListener mOnFragmentMessageListener;

	private LifeCycleManager mLifeCycleManager = null;

	public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

	/**
	 * @return the mOnFragmentMessageListener
	 */
	public OnFragmentMessageListener getOnFragmentMessageListener() {
		return mOnFragmentMessageListener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restored only when saved state exists, after the activity is created, so a fresh start
		// keeps field defaults.
		if (null != savedInstanceState && isUseAutoRestoreSavedInstance()) {
			InstanceStateHelper.restoreState(this, savedInstanceState);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate; the lifecycle methods below use it without a null check, so they
		// must not run before it.
		mLifeCycleManager = new LifeCycleManager();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dispatch comes before release, so listeners get onDestroy before the manager is
		// released.
		mLifeCycleManager.dispatchByName("onDestroy");
		mLifeCycleManager.release();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		mLifeCycleManager.dispatchByName("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		mLifeCycleManager.dispatchByName("onResume");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (isUseAutoRestoreSavedInstance()) {
			InstanceStateHelper.saveState(this, outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mLifeCycleManager.dispatchByName("onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		mLifeCycleManager.dispatchByName("onStop");
	}

	/**
	 * Fragment에서의 데이터 처리 후 연결된 Parent Activity에 이벤트 메시지를 전송함.
	 * @param what   message.what과 동일한 역할을 정의
	 * @param object message.object에 매핑되는 정보 (event 전달 값)
	 */
	protected void sendOnFragmentMessage(int what, Object object) {
		// With no listener the message is dropped and only an error is logged; nothing is thrown.
		if (null != getOnFragmentMessageListener()) {
			mOnFragmentMessageListener.onFragmentMessage(what, object, this);
		} else {
			Logger.error("BaseFragment", "OnFragmentMessageListener \uac00 \uc124\uc815\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
		}
	}

	/**
	 * Fragment 메시지를 수신할 listener를 설정함.
	 * @param messageListener {@link BaseFragment.OnFragmentMessageListener} 구현 객체
	 */
	public void setOnFragmentMessageListener(OnFragmentMessageListener messageListener) {
		this.mOnFragmentMessageListener = messageListener;
	}

	/**
	 * InstanceStateHelper를 이용한 자동 데이터 바인딩 동작 정의 값
	 * @return default true
	 */
	protected boolean isUseAutoRestoreSavedInstance() {
		return true;
	}

    public void postEventMessage (int eventType, Object content) {
    }

	/**
	 * Event message sending interface
	 */
	public interface OnFragmentMessageListener {
		/**
		 * Fragment의 결과 혹은 상태를 전송하기 위한 callback.
		 * @param what    message.what
		 * @param content message.object
		 * @param fragment fragment caller instance
		 */
		public void onFragmentMessage(int what, Object content, Fragment fragment);
	}
}
