package com.ebay.global.gmarket.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import com.ebay.global.gmarket.base.BaseActivity;

/**
 * Starts activities with BaseActivity transition animations; a non-BaseActivity context starts the
 * intent without them.
 */
public class ActivityNavigator {

    /**
     * startFadeScaleActivity - 액티비티 이동 - 페이드(페이드 인, 페이드 아웃)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     */
    public static void startFadeScaleActivity(Context context, Intent intent) {
        if(context == null || intent == null) {
            return;
        }
        
        if(context instanceof BaseActivity) {
            // The extras are added before the start and the animation is overridden right after,
            // so the transition applies to this launch.
            context.startActivity(BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_FADE_SCALE"));
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_FADE_SCALE");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startFadeScaleActivity - 액티비티 이동 - 페이드(페이드 인, 페이드 아웃)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startFadeScaleActivityWithFlags(Context context, Intent intent, boolean isFromExternalScheme) {
        // Null inputs skip the extras, and the called method then returns without starting
        // anything.
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                // The flag is added only when the caller is the root of its task, so the target
                // can tell it has no activity below it.
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                // The extra is added only when true; a target reading it with default false sees
                // the same value either way.
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startFadeScaleActivity(context, intent);
    }
    
    /**
     * startFadeScaleActivity - 액티비티 이동 - 페이드(페이드 인, 페이드 아웃)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     */
    public static void startFadeScaleActivityForResult(Context context, Intent intent, int requestCode) {
        if(context == null || intent == null) {
            return;
        }

        if(context instanceof BaseActivity) {
            // Only BaseActivity gets the animation; a plain Activity still receives the result,
            // and a non-activity context cannot, so it starts normally and the request code is
            // dropped.
            Intent newIntent = BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_FADE_SCALE");
            ((BaseActivity) context).startActivityForResult(newIntent, requestCode);
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_FADE_SCALE");
        } else if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-activity context has no result callback, so the requestCode is lost.
            context.startActivity(intent);
        }
    }

    /**
     * startFadeScaleActivity - 액티비티 이동 - 페이드(페이드 인, 페이드 아웃)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startFadeScaleActivityForResultWithFlags(Context context, Intent intent, int requestCode, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startFadeScaleActivityForResult(context, intent, requestCode);
    }

    /**
     * startPopActivity - 액티비티 이동 - 팝업
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     */
    public static void startPopActivity(Context context, Intent intent) {
        if(context == null || intent == null) {
            return;
        }
        
        if(context instanceof BaseActivity) {
            // Same flow as the fade-scale start, using the pop animation type.
            context.startActivity(BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_POP"));
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_POP");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startPopActivity - 액티비티 이동 - 팝업
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startPopActivityWithFlags(Context context, Intent intent, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startPopActivity(context, intent);
    }
    
    /**
     * startPopActivity - 액티비티 이동 - 팝업
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     */
    public static void startPopActivityForResult(Context context, Intent intent, int requestCode) {
        if(context == null || intent == null) {
            return;
        }

        if(context instanceof BaseActivity) {
            // Pop variant of the for-result start; the animation applies only to a BaseActivity.
            Intent newIntent = BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_POP");
            ((BaseActivity) context).startActivityForResult(newIntent, requestCode);
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_POP");
        } else if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startPopActivity - 액티비티 이동 - 팝업
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startPopActivityForResultWithFlags(Context context, Intent intent, int requestCode, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startPopActivityForResult(context, intent, requestCode);
    }
    
    /**
     * startPushActivity - 액티비티 이동 - 밀어넣기(밀림)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     */
    public static void startPushActivity(Context context, Intent intent) {
        if(context == null || intent == null) {
            return;
        }
        
        if(context instanceof BaseActivity) {
            // Push animation variant; a plain context starts without a transition.
            context.startActivity(BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_PUSH"));
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_PUSH");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startPushActivity - 액티비티 이동 - 밀어넣기(밀림)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startPushActivityWithFlags(Context context, Intent intent, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startPushActivity(context, intent);
    }

    /**
     * startPushActivity - 액티비티 이동 - 밀어넣기(밀림)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     */
    public static void startPushActivityForResult(Context context, Intent intent, int requestCode) {
        if(context == null || intent == null) {
            return;
        }

        if(context instanceof BaseActivity) {
            // Push variant of the for-result start; the fallback order matches the other
            // for-result methods.
            Intent newIntent = BaseActivity.applyAnimExtras(intent, "ANIM_TYPE_PUSH");
            ((BaseActivity) context).startActivityForResult(newIntent, requestCode);
            BaseActivity.overrideAnimation(context, "ANIM_TYPE_PUSH");
        } else if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startPushActivity - 액티비티 이동 - 밀어넣기(밀림)
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param requestCode   request code
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startPushActivityForResultWithFlags(Context context, Intent intent, int requestCode, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }
        }
        startPushActivityForResult(context, intent, requestCode);
    }
    
    /**
     * startActivityWithAnim - 액티비티 이동 - BaseActivity에 정의되어있는 애니메이션 사용시
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param animType  애니메이션 타입
     */
    public static void startActivityWithAnim(Context context, Intent intent, String animType) {
        if(context == null || intent == null) {
            return;
        }
        
        if(context instanceof BaseActivity) {
            // animType is passed through unchecked, so it must be a type BaseActivity recognises.
            context.startActivity(BaseActivity.applyAnimExtras(intent, animType));
            BaseActivity.overrideAnimation(context, animType);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startActivityWithAnim - 액티비티 이동 - BaseActivity에 정의되어있는 애니메이션 사용시
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param animType  애니메이션 타입
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startActivityWithAnimAndFlags(Context context, Intent intent, String animType, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }

            // Unlike the fixed-animation variants, the start call sits inside the null check.
            startActivityWithAnim(context, intent, animType);
        }
    }
    
    /**
     * startActivityWithAnim - 액티비티 이동 - BaseActivity에 정의되어있는 애니메이션 사용시
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param animType  애니메이션 타입
     * @param requestCode   request code
     */
    public static void startActivityForResultWithAnim(Context context, Intent intent, int requestCode, String animType) {
        if(context == null || intent == null) {
            return;
        }

        if(context instanceof BaseActivity) {
            // A plain Activity receives the result without the animation; a non-activity context
            // starts normally and drops the request code.
            Intent newIntent = BaseActivity.applyAnimExtras(intent, animType);
            ((BaseActivity) context).startActivityForResult(newIntent, requestCode);
            BaseActivity.overrideAnimation(context, animType);
        } else if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startActivityWithAnim - 액티비티 이동 - BaseActivity에 정의되어있는 애니메이션 사용시
     *
     * @param context   current activity
     * @param intent    intent (target activity)
     * @param animType  애니메이션 타입
     * @param requestCode   request code
     * @param isFromExternalScheme  isExternalScheme
     */
    public static void startActivityForResultWithAnimAndFlags(Context context, Intent intent, int requestCode, String animType, boolean isFromExternalScheme) {
        if(context != null && intent != null) {
            // Task의 시작 Activity일 경우 Extra 추가해서 넘김
            if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
                intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            }

            // 외부 스키마 오픈 여부 extra 추가
            if(isFromExternalScheme) {
                intent.putExtra(AppConstants.EXTRA_OPENED_EXTERNAL_SCHEME, isFromExternalScheme);
            }

            // Runs only with a non-null context and intent; nothing happens otherwise.
            startActivityForResultWithAnim(context, intent, requestCode, animType);
        }
    }

    /**
     * 태스크의 시작 액티비티에서 호출된 경우 백스택을 함께 쌓아 액티비티를 시작하고,
     * 그 외에는 바로 액티비티를 시작한다.
     *
     * @param context current activity
     * @param intent   target activity
     */
    public static void startActivityWithBackStack(@NonNull Context context, @NonNull Intent intent ) {

        // Both arguments are used without a null check, so nulls throw here.
        if(context instanceof  Activity && ((Activity) context).isTaskRoot() ){
            intent.putExtra(AppConstants.EXTRA_OPEN_WITH_TASK_ROOT, true);
            intent.putExtra(AppConstants.EXTRA_HAS_NEXT_ACTIVITY, true);
            // Builds a task stack from the intent's parent activities, so Back from the target
            // leads to them instead of leaving the app.
            TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).startActivities();

        }else {
            // Outside a task root the intent starts directly, with no extras and no back stack.
            context.startActivity(intent);
        }

    }
}
