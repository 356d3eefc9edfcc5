/*
 * Base activity that other screens extend to get transition animations, lifecycle fan-out,
 * double-back-to-exit, permission requests and window styling. A caller launching an activity can
 * set ANIM_TYPE_KEY and, through applyAnimExtras, explicit close-animation resource ids on the
 * intent. onCreate turns these into animationIn and animationOut on first creation, and finish
 * plays them. The three @SavedField fields are saved by InstanceStateHelper and restored on
 * recreation. onCreate also creates the LifeCycleManager that every later lifecycle callback
 * dispatches to, so those overrides depend on it having run.
 */
package com.ebay.global.gmarket.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.base.annotation.InstanceStateHelper;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleManager;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;

public class BaseActivity extends AppCompatActivity {
    public static final String ANIM_NONE = "ANIM_TYPE_NONE";
    public static final String ANIM_PUSH = "ANIM_TYPE_PUSH";
    public static final String ANIM_POP = "ANIM_TYPE_POP";
    public static final String ANIM_FADE_SCALE = "ANIM_TYPE_FADE_SCALE";
    public static final String ANIM_TYPE_KEY = "BaseActivity.ANIM_TYPE";
    public static final String EXTRA_ANIM_IN_KEY = "BaseActivity.EXTRA_ANIM_IN";
    public static final String EXTRA_ANIM_OUT_KEY = "BaseActivity.EXTRA_ANIM_OUT";

    /**
     * Saved and restored so a recreated activity keeps the animations chosen from its original
     * intent, which onCreate does not read again after recreation.
     */
    @SavedField(name = "animationType")
    public String animationType;

    @SavedField(name = "animationIn")
    public int animationIn;

    @SavedField(name = "animationOut")
    public int animationOut;

    /**
     * Created in onCreate, then dispatched to from each lifecycle callback and released in
     * onDestroy.
     */
    private LifeCycleManager lifeCycleManager = null;

    private PermissionRequester permissionHelper = null;

    /**
     * Turned on by enableDoubleBackToExit; while false, back presses go to the default handling.
     */
    private boolean backExitEnabled = false;

    /**
     * Set only by a second back press inside the exit window, and cleared again by each first
     * press.
     */
    private boolean exitConfirmed = false;

    /**
     * True for 3000 ms after a first back press, until the posted runnable clears it.
     */
    private boolean exitTimerActive = false;

    private boolean isDebuggable() {
        return 0 != (getApplicationInfo().flags &= ApplicationInfo.FLAG_DEBUGGABLE);
    }

    // Animation values are anim resource ids
    public static Intent applyAnimExtras(Intent intent, String animationType) {
        // Stores the close pair the launched activity plays in finish; a null or unknown type adds
        // no extras, so that activity keeps what onCreate derives from ANIM_TYPE_KEY.
        if (ANIM_PUSH.equals(animationType)) {
            intent.putExtra(EXTRA_ANIM_IN_KEY, R.anim.push_close_enter);
            intent.putExtra(EXTRA_ANIM_OUT_KEY, R.anim.push_close_exit);

        } else if (ANIM_POP.equals(animationType)) {
            intent.putExtra(EXTRA_ANIM_IN_KEY, R.anim.pop_close_enter);
            intent.putExtra(EXTRA_ANIM_OUT_KEY, R.anim.pop_close_exit);

        } else if (ANIM_FADE_SCALE.equals(animationType)) {
            intent.putExtra(EXTRA_ANIM_IN_KEY, R.anim.fade_scale_close_enter);
            intent.putExtra(EXTRA_ANIM_OUT_KEY, R.anim.fade_scale_close_exit);
        }

        return intent;
    }

    /**
     * Plays the matching open pair for a transition that was just started, so it belongs right
     * after startActivity; an unknown or null type passes 0, 0, which turns the animation off, and
     * a non-Activity context does nothing.
     */
    public static void overrideAnimation(Context context, String animationType) {
        if (!(context instanceof Activity)) {
            return;
        }

        if (ANIM_PUSH.equals(animationType)) {
            ((Activity)context).overridePendingTransition(R.anim.push_open_enter, R.anim.push_open_exit);

        } else if (ANIM_POP.equals(animationType)) {
            ((Activity)context).overridePendingTransition(R.anim.pop_open_enter, R.anim.pop_open_exit);

        }else if (ANIM_FADE_SCALE.equals(animationType)) {
            ((Activity)context).overridePendingTransition(R.anim.fade_scale_open_enter, R.anim.fade_scale_open_exit);

        } else {
            ((Activity)context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Subclasses return false to start fresh after recreation; onSaveInstanceState still saves the
     * fields either way.
     */
    protected boolean shouldRestoreInstanceState() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so it applies to this exit transition; ids of 0 mean no
        // animation, which is what resetAnimation produces.
        overridePendingTransition(animationIn, animationOut);
    }

    public void resetAnimation() {
        animationIn = 0;
        animationOut = 0;
    }

    protected void enableDoubleBackToExit() {
        backExitEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras are read only on first creation; on recreation the saved field values are
        // restored instead.
        if (null == savedInstanceState) {
            animationType = getIntent().getStringExtra(ANIM_TYPE_KEY);

            if (ANIM_PUSH.equals(animationType)) {
                animationIn = R.anim.activity_hold;
                animationOut = R.anim.activity_slide_out_right;

            } else if (ANIM_POP.equals(animationType)) {
                animationIn = R.anim.activity_hold;
                animationOut = R.anim.pop_exit_down;
            }

            // Explicit ids override the type-derived defaults; when the extras are absent,
            // getIntExtra returns the current value, which is 0 for types other than push and pop.
            animationIn = getIntent().getIntExtra(EXTRA_ANIM_IN_KEY, animationIn);
            animationOut = getIntent().getIntExtra(EXTRA_ANIM_OUT_KEY, animationOut);

        } else {
            if (shouldRestoreInstanceState()) {
                InstanceStateHelper.restoreState(this, savedInstanceState);
            }
        }

        // Created on every creation, fresh or restored, after any state restore.
        lifeCycleManager = new LifeCycleManager();
    }

    // LifeCycle Method
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dispatched before release so listeners still receive the final event.
        lifeCycleManager.dispatchByName("onDestroy");     //lifecycle invoke
        lifeCycleManager.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifeCycleManager.dispatchByName("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycleManager.dispatchByName("onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        InstanceStateHelper.saveState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifeCycleManager.dispatchByName("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycleManager.dispatchByName("onStop");
    }

    protected String getExitMessage() {
        return "Please click BACK again to exit";
    }

    @Override
    public void onBackPressed() {
        // E.g. a first press shows the toast and opens a 3-second window, a second press inside it
        // finishes this activity and those below it in the task via finishAffinity, and a press
        // after the window opens a new one.
        if (backExitEnabled) {
            if (exitTimerActive) {
                exitConfirmed = true;
                finishAffinity();

            } else {
                // Posted to the application's handler, so a new runnable is queued on every first
                // press.
                BaseApplication.getInstance().getAppContext().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitTimerActive = false;
                    }
                }, 3000);

                exitTimerActive = true;
                exitConfirmed = false;

                Toast.makeText(this, getExitMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets subclasses tell whether this activity is ending because of the double-back exit.
     */
    protected boolean getExitConfirmed() {
        return exitConfirmed;
    }

    public LifeCycleManager getLifeCycleManager() {
        return lifeCycleManager;
    }

    public int getStatusBarHeight() {
        int result = 0;

        // Looks up the platform dimension by name; getIdentifier returns 0 when it is not found,
        // so the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The permission requester gets the result first; when it consumes it, the result is not
        // passed to super.
        if (null != permissionHelper && permissionHelper.handleResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void requestPermissionsWithCode(String[] permissions, int requestCode, PermissionRequester.PermissionCallback callback) {
        // Created on first use and reused afterwards, so onActivityResult can route results to the
        // same instance.
        if (null == permissionHelper) {
            permissionHelper = new PermissionRequester();
        }

        permissionHelper.requestPermissionsWithCode(this, requestCode, permissions, callback);
    }

    public void requestPermissions(String[] permissions, PermissionRequester.PermissionCallback callback) {
        if (null == permissionHelper) {
            permissionHelper = new PermissionRequester();
        }

        permissionHelper.requestPermissions(this, permissions, callback);
    }

    public void setFullScreen(boolean silent) {

        // The silent mode only sets layout flags, so content is drawn behind the system bars while
        // they stay visible; the other branch hides the status bar with FLAG_FULLSCREEN.
        if( silent ) {
            View decorView = getWindow().getDecorView();

            int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            decorView.setSystemUiVisibility(uiOption);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        }  else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
    }

    public void resetLoadingView(){
        getSupportActionBar().hide();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void setStatusBarDarkIcons(boolean isDarkIcons) {
        // Reads the current flags so only the light-status-bar bit changes; setting that bit is
        // what gives dark icons.
        int nVis = getWindow().getDecorView().getSystemUiVisibility();

        getWindow().getDecorView().setSystemUiVisibility(isDarkIcons
                ? (nVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                : (nVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    public void setStatusBarColor(@ColorRes int colorId) {
        Window window = getWindow();

        // Translucent status has to be cleared and system bar backgrounds enabled before the
        // window's status bar color is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this, colorId));
    }
}
