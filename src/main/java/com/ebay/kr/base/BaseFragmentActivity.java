/*
 * Activity base that adds three features: open and close animations chosen by an intent extra, an
 * optional press-back-twice-to-exit, and forwarding of lifecycle events to listeners. The push and
 * pop starters tag the intent, the started activity reads the tag into mAnimType in onCreate, and
 * finish picks its exit animation from it. Each override from onStart to onDestroy calls the
 * method of the same name on the listeners held by the LifeCycleManager. That manager is created
 * in onCreate, so listeners can register only after it exists.
 */
package com.ebay.kr.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ebay.kr.base.annotation.InstanceStateBinder;
import com.ebay.kr.base.annotation.Name;
import com.ebay.kr.base.ui.lifecycle.LifeCycleManager;

import res.R;

public class BaseFragmentActivity extends FragmentActivity {


	public static final String ANIM_TYPE_EXTRA_KEY = "BaseFragmentActivity.ANIM_TYPE";
	public static final String ANIM_TYPE_PUSH = "ANIM_TYPE_PUSH";
	public static final String ANIM_TYPE_POP = "ANIM_TYPE_POP";

	/**
	 * Holds ANIM_TYPE_PUSH, ANIM_TYPE_POP or null when no extra was sent; with null, finish keeps
	 * the default transition.
	 */
	@Name(name="animationType")
	public String mAnimType;
	/**
	 * 뒤로가기 두번 후 종료 기능을 사용할것인지 여부
	 * 
	 * <li>true:두번 후 종료</li>
	 * <li>false: 이벤트 없음</li>
	 */
	private boolean backExitEnabled;

	/**
	 * 뒤로가기 두번 후 종료기능에서 사용되는 핸들러<br/>
	 * 3초간 다시 뒤로가기 이벤트를 받지 않기 위한 용도로 사용
	 */
	private Handler exitHandler;

	private LifeCycleManager lifeCycleManager = null;
	/**
	 * 뒤로가기 두번 후 종료기능에서 두번째 뒤로가기 입력 대기상태 변수
	 * <li>true : 한번 이벤트 발생 후</li>
	 * <li>false : 대기상태</li>
	 */
	private boolean backExitPending;



	/**
	 * 
	 * 애니데이션 적용 (pop)
	 * 
	 */
	public void startActivityPop(Intent intent) {
		// The extra is set before startActivity so the new activity can read it in its own
		// onCreate and match its closing animation.
		intent.putExtra(ANIM_TYPE_EXTRA_KEY, ANIM_TYPE_POP);
		startActivity(intent);
		overridePendingTransition(R.style.BASE_ANIM_STYLE_NO_ANIMATION, R.style.BASE_ANIM_STYLE_SHOW_UP);
	}

	/**
	 * 
	 * 애니데이션 적용 (pop)
	 * 
	 */
	public void startActivityForResultPop(Intent intent, int requestCode) {
		intent.putExtra(ANIM_TYPE_EXTRA_KEY, ANIM_TYPE_POP);
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.style.BASE_ANIM_STYLE_NO_ANIMATION, R.style.BASE_ANIM_STYLE_SHOW_UP);
	}

	/**
	 * 
	 * 애니데이션 적용 (push)
	 * 
	 */
	public void startActivityPush(Intent intent) {
		intent.putExtra(ANIM_TYPE_EXTRA_KEY, ANIM_TYPE_PUSH);
		startActivity(intent);
		overridePendingTransition(R.style.BASE_ANIM_STYLE_SLIDE_UP, R.style.BASE_ANIM_STYLE_SHOW_UP);
	}

	/**
	 * 
	 * 애니데이션 적용 (push)
	 * 
	 */
	public void startActivityForResultPush(Intent intent, int requestCode) {
		intent.putExtra(ANIM_TYPE_EXTRA_KEY, ANIM_TYPE_PUSH);
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.style.BASE_ANIM_STYLE_SLIDE_UP, R.style.BASE_ANIM_STYLE_SHOW_UP);
	}

	/**
	 * Subclasses must call this to turn the feature on; otherwise backExitEnabled stays false and
	 * back behaves normally. The handler's only job is to clear the pending flag when its delayed
	 * message arrives.
	 */
	protected void initBackExitHandler() {
		backExitEnabled = true;
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				backExitPending = false;
			}
		};
	}

	@Override
	public void finish() {
		super.finish();
		// Android applies a transition override called right after finish, so this replaces the
		// default close animation; a null or unknown type leaves the default.
		if (ANIM_TYPE_PUSH.equals(mAnimType)) {
			overridePendingTransition(R.style.BASE_ANIM_STYLE_FINISH_ENTER, R.style.BASE_ANIM_STYLE_SLIDE_DOWN);
		} else if (ANIM_TYPE_POP.equals(mAnimType)) {
			overridePendingTransition(R.style.BASE_ANIM_STYLE_FINISH_ENTER, R.style.BASE_ANIM_STYLE_SHOW_DOWN);
		}
	}

	@Override
	public void onBackPressed() {
		// For example, the first press sets pending, shows the toast and posts message 0 for 3000
		// ms. A second press within 3 s reaches super.onBackPressed. After 3 s the message clears
		// pending and the next press starts over.
		if (backExitEnabled && !backExitPending) {
			exitHandler.sendEmptyMessageDelayed(0, 3000);
			backExitPending = true;
			Toast.makeText(BaseFragmentActivity.this, getBackPressMessage(), Toast.LENGTH_SHORT).show();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * <pre>
	 * 애너테이션 바인딩을 지원한다.
	 * savedInstance에 대한 value 복구
	 *
	 * Tip : {@link #isAnnotationBindingEnabled()} 메소드를 override하여 애너테이션 바인딩을 해제할 수 있다.
	 * </pre>
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On a fresh launch the type comes from the intent; on recreation it comes only from saved
		// state, and only while annotation binding is enabled.
		if (savedInstanceState == null) {
			mAnimType = getIntent().getStringExtra(ANIM_TYPE_EXTRA_KEY);
		} else {
			if (isAnnotationBindingEnabled()) {
				InstanceStateBinder.restore(this, savedInstanceState);
			}
		}
		// getLifeCycleManager returns null until this line runs, so listeners added earlier have
		// nowhere to go.
		lifeCycleManager = new LifeCycleManager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pending exit message is removed so it cannot fire after destruction; listeners get
		// onDestroy before the list is cleared.
		if (backExitEnabled && null != exitHandler) {
			exitHandler.removeMessages(0);
		}
		lifeCycleManager.invokeListenersMethod("onDestroy");
		lifeCycleManager.clearListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifeCycleManager.invokeListenersMethod("onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifeCycleManager.invokeListenersMethod("onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving and restoring both depend on this switch, so overriding it to false loses
		// mAnimType when the activity is recreated.
		if (isAnnotationBindingEnabled()) {
			InstanceStateBinder.save(this, outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		lifeCycleManager.invokeListenersMethod("onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		lifeCycleManager.invokeListenersMethod("onStop");

	}

	/**
	 * 뒤로가기 메시지 반환
	 */
	protected String getBackPressMessage() {
		return "한번더 뒤로가기를 누르면 종료됩니다.";
	}

	public LifeCycleManager getLifeCycleManager() {
		return lifeCycleManager;
	}

	/**
	 * <pre>
	 * 애너테이션 바인딩을 활성화할것인지 여부 설정<br/>
	 * </pre>
	 * @return true
	 */
	protected boolean isAnnotationBindingEnabled() {
		return true;
	}
}
