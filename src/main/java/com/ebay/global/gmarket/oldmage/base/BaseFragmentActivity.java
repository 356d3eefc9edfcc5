package com.ebay.global.gmarket.oldmage.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.base.annotation.InstanceStateHelper;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleManager;

/**
 * Fragment를 사용하고자 하는 Activity는 이 클래스에서 상속받아 사용하면 됨.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Activity 전환 애니메이션 정의하고 {@link #ANIM_TYPE_PUSH} 혹은
     * {@link #ANIM_TYPE_POP} 을 설정한다.
     */
    public static final String ANIM_TYPE_KEY = "BaseFragmentActivity.ANIM_TYPE";

    /**
     * 포워드 애니메이션 시 설정하는 문자열로 {@link #ANIM_TYPE_KEY}를 키 값으로 값을 저장할 것
     */
    public static final String ANIM_TYPE_PUSH = "ANIM_TYPE_PUSH";

    /**
     * back처리 시 설정하는 문자열로 {@link #ANIM_TYPE_KEY}를 키 값으로 값을 저장할 것.
     */
    public static final String ANIM_TYPE_POP = "ANIM_TYPE_POP";

    /**
     * exitPending is true from the first back press until exitHandler clears it 3 seconds later;
     * doubleBackEnabled stays false unless enableDoubleBackToExit is called.
     */
    private boolean exitPending, doubleBackEnabled;
    private Handler exitHandler;

    /**
     * 전달받은 애니메이션 종류. 상태 저장 시 자동으로 저장/복원됨.
     */
    @SavedField(name = "animationType")
    public String animationType;

    private LifeCycleManager lifeCycleManager = null;

    /**
     * Shown as a Toast on the first back press when double-back exit is enabled; subclasses may
     * override the text.
     */
    protected String getExitMessage() {
        return "\ud55c\ubc88\ub354 \ub4a4\ub85c\uac00\uae30\ub97c \ub204\ub974\uba74 \uc885\ub8cc\ub429\ub2c8\ub2e4.";
    }

    public LifeCycleManager getLifeCycleManager() {
        return lifeCycleManager;
    }

    protected boolean isAutoRestoreEnabled() {
        return true;
    }

    /**
     * pop animation을 supply한 activity 전환 method
     *
     * @param intent 전송할 인텐트
     */
    public void startActivityWithPopAnimation(Intent intent) {
        // The extra is written before starting, so the target activity reads it in onCreate and
        // picks its closing animation in finish.
        intent.putExtra(ANIM_TYPE_KEY, ANIM_TYPE_POP);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.pop_enter_up, R.anim.no_move);
    }

    /**
     * pop animation을 supply한 activity 전환 method
     *
     * @param intent    전송할 인텐트
     * @param reqCode    호출 인텐트의 requestCode
     */
    public void startActivityForResultWithPopAnimation(Intent intent, int reqCode) {
        intent.putExtra(ANIM_TYPE_KEY, ANIM_TYPE_POP);
        this.startActivityForResult(intent, reqCode);
        this.overridePendingTransition(R.anim.pop_enter_up, R.anim.no_move);
    }

    /**
     * push animation을 supply한 activity 전환 method
     *
     * @param intent 전송할 인텐트
     */
    public void startActivityWithPushAnimation(Intent intent) {
        intent.putExtra(ANIM_TYPE_KEY, ANIM_TYPE_PUSH);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.no_move);
    }

    /**
     * push animation을 supply한 activity 전환 method
     *
     * @param intent    전송할 인텐트
     * @param reqCode    호출 인텐트의 requestCode
     */
    public void startActivityForResultWithPushAnimation(Intent intent, int reqCode) {
        intent.putExtra(ANIM_TYPE_KEY, ANIM_TYPE_PUSH);
        this.startActivityForResult(intent, reqCode);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.no_move);
    }

    /**
     * "뒤로가기"버튼을 두 번 눌렀을 때 Activity 종료 처리 기능을 탑재.
     * @see #onBackPressed()
     */
    protected void enableDoubleBackToExit() {
        doubleBackEnabled = true;
        // The message clears exitPending, so a second back press has to come within the delay set
        // in onBackPressed.
        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                BaseFragmentActivity.setExitPending(BaseFragmentActivity.this, false);
            }
        };
    }

    @Override
    public void finish() {
        super.finish();

        // animationType comes from the starting intent or the restored state; when it is null or
        // any other value, the default transition is kept.
        if (ANIM_TYPE_PUSH.equals(this.animationType)) {
            this.overridePendingTransition(R.anim.activity_hold, R.anim.activity_slide_out_right);
        } else if (ANIM_TYPE_POP.equals(this.animationType)) {
            this.overridePendingTransition(R.anim.activity_hold, R.anim.pop_exit_down);
        }
    }

    /**
     * 3 Seconds back counter를 이용하여 두번 클릭하여 나가는 처리를 위해 제작된 메쏘드
     * 자식은 {@link #enableDoubleBackToExit()} method로 doubleExit를 활성화 해야 함. default는 false임.
     */
    @Override
    public void onBackPressed() {

        // First press: schedule the reset 3000 ms later and swallow the event; a press while
        // pending falls through to the default back handling.
        if (doubleBackEnabled && !exitPending) {
            exitHandler.sendEmptyMessageDelayed(0, 3000L);
            exitPending = true;

            Toast.makeText(this, getExitMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the animation type from the intent; a recreated activity takes it
        // back from the saved state through @SavedField.
        if (savedInstanceState == null) {
            animationType = getIntent().getStringExtra(ANIM_TYPE_KEY);
        } else {
            if (isAutoRestoreEnabled()) {
                // saved 데이터가 있을 경우, 자동 정보 동기화 기능을 구현함.
                InstanceStateHelper.restoreState(this, savedInstanceState);
            }
        }
        // Created after super.onCreate; the lifecycle callbacks below use it without a null check,
        // so it must exist before onStart.
        lifeCycleManager = new LifeCycleManager();
    }

    /**
     * destroy 때 수행되는 동작을 override함.
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending reset message so the handler does not run on a destroyed activity.
        if (doubleBackEnabled && exitHandler != null) {
            exitHandler.removeMessages(0);
        }
        lifeCycleManager.dispatchByName("onDestroy");
        // Released after the onDestroy dispatch, so listeners still get that last event.
        lifeCycleManager.release();

    }

    /**
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        lifeCycleManager.dispatchByName("onPause");
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        lifeCycleManager.dispatchByName("onResume");
    }

    /**
     *
     * @see android.app.Activity#onSaveInstanceState(Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isAutoRestoreEnabled()) {
            InstanceStateHelper.saveState(this, outState);
        }
    }

    /**
     *
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        lifeCycleManager.dispatchByName("onStart");
    }

    /**
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        lifeCycleManager.dispatchByName("onStop");
    }

    static void setExitPending(BaseFragmentActivity activity, boolean pending) {
        activity.exitPending = pending;
    }
}
