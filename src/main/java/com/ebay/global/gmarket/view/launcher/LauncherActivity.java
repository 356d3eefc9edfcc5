/*
 * Runs the launch screen. On creation it loads settings and starts the tracker, then hands control
 * to the injected presenter. The presenter walks a fixed sequence of startup steps and calls back
 * into the view methods here. The view methods that pause the sequence (update dialog, preference
 * dialog, mobile access screen, connection notice) resume it by calling the presenter's proceed()
 * again. navigateToMain and openMaintenancePage end the sequence by starting another activity and
 * finishing this one, after waiting until MIN_SPLASH_DURATION has passed since onCreate. Intro
 * images are cached per language as a URL and file path pair in the preference store.
 */
package com.ebay.global.gmarket.view.launcher;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.PreferenceStore;
import com.ebay.global.gmarket.oldmage.base.ui.web.UrlLoadingWebViewClient;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.oldmage.util.AssetUtils;
import com.ebay.global.gmarket.oldmage.util.UriUtils;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.util.PackageUtils;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.settings.dialog.SettingsDialog;
import com.ebay.global.gmarket.view.settings.dialog.SettingsDialogPresenter;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingHelper;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import tracker.ActivityEventListener;

// Basically Splash screen
public class LauncherActivity extends GMKTBasePresenterActivity<LauncherContract.View, LauncherContract.Presenter> implements LauncherContract.View, ActivityEventListener {
    /**
     * Intent extra set by restartLauncher; when true, onPostCreate finishes the activity instead
     * of starting the presenter sequence.
     */
    private static final String EXTRA_ALREADY_RUNNING = "ALREADY_RUNNING";
    /**
     * Wall-clock time in milliseconds taken in onCreate, used to work out how long the splash has
     * already been on screen.
     */
    private long startTime = 0;
    /**
     * Minimum time, in milliseconds, the splash stays visible before navigateToMain or
     * openMaintenancePage starts the next screen.
     */
    private static final int MIN_SPLASH_DURATION = 2000;

    /**
     * Holds the mobile access screen; its visibility also decides whether the back button is
     * ignored.
     */
    @InjectView(id = R.id.layout_control_mobile_access) ConstraintLayout introLayout;
    @InjectView(id = R.id.text_message) TextView messageText;
    @InjectView(click = "this", id = R.id.btn_next) Button actionButton;
    @InjectView(id = R.id.loadWebView) WebView webView;

    /**
     * Filled in by LauncherActivity_MembersInjector before createPresenter is asked for it, so
     * createPresenter returns the injected instance.
     */
    @Inject
    LauncherContract.Presenter presenter;
    private boolean isActivityDestroyed = false;

    @Override
    protected LauncherContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // While the mobile access screen is showing, back is swallowed, so the user can only leave
        // it through the action button, which persists the permission flag and continues the
        // launch.
        if (introLayout.getVisibility() == View.VISIBLE) return;
        super.onBackPressed();
    }

    /**
     * Starts the launcher again with EXTRA_ALREADY_RUNNING set, so onCreate and onPostCreate
     * reload settings, tracker and session settings, and then the activity closes without showing
     * the splash flow.
     */
    public static void restartLauncher(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.putExtra(EXTRA_ALREADY_RUNNING, true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before any setup so that the setup time counts toward the minimum splash
        // duration.
        startTime = Calendar.getInstance().getTimeInMillis();
        setContentView(R.layout.activity_layout);
        ViewInjector.inject(this);
        webView.setWebViewClient(new UrlLoadingWebViewClient());
        UrlManager.loadSettings();
        Tracker.getInstance().setDebugEnabled(true);
        Tracker.getInstance().init(GlobalGmarketApplication.getInstance(), "GMKT");
        // Reset here because the flag gates the delayed navigation runnables and the presenter's
        // proceed() through isViewDestroyed.
        isActivityDestroyed = false;
        isIntroImageCached(GlobalGmarketApplication.getInstance().getSettingInfo().getCharset());
        // update settings if User logged in
        if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
            // Only a logged-in session gets its notification settings synced; logged-out launches
            // skip this.
            NotificationSettingHelper.INSTANCE.syncNotificationSetting(this);

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Session settings are initialised before the early finish check, so a restarted launcher
        // still refreshes them.
        GlobalGmarketApplication.getInstance().getSettingInfo().initSessionSettings();
        // do not show launch screen if already there is running instance of activity
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_ALREADY_RUNNING, false)) {
            finish();
        } else {
            // The first proceed() moves the presenter to step 0, which calls showConnectionError
            // and from there continues the chain.
            getPresenter().proceed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Checked by the delayed runnables and by the presenter, so nothing new is started after
        // destruction.
        isActivityDestroyed = true;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        trackPathWithReferer("/splash",true);
    }

    @Override
    public void navigateToMain(final String noticeSeq, final String noticeUrl) {

        GlobalGmarketApplication.getInstance().getSession().syncCookies();
        GlobalGmarketApplication.getInstance().getSession().syncCookies();

        // Delay is whatever remains of MIN_SPLASH_DURATION, floored at zero: if the chain finished
        // 700 ms after onCreate the wait is 1300 ms, and after 2500 ms it is max(0, -500) = 0.
        int delayTime = (int) Math.max(0, MIN_SPLASH_DURATION - (Calendar.getInstance().getTimeInMillis() - startTime));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after the user left the screen; returning here avoids
                // starting MainActivity from a destroyed activity.
                if (isActivityDestroyed) return;
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task, clearing
                // activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Notice extras are added only when a notice URL exists; the presenter sets both
                // values together, and only for a notice whose sequence differs from the last one
                // seen.
                if (!TextUtils.isEmpty(noticeUrl)) {
                    intent.putExtra("NOTICE_SEQ", noticeSeq);
                    intent.putExtra("NOTICE_URL", noticeUrl);
                }
                startActivity(intent);
                finish();
            }
        }, delayTime);
    }


    @Override
    public void showUpdateDialog(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                android.app.Dialog dialog1 = (android.app.Dialog) dialog;
                // Clearing the dismiss listener first stops the dismissal that follows this click
                // from calling proceed() a second time, which would skip a startup step.
                dialog1.setOnDismissListener(null);
                getPresenter().proceed();
            }
        });
        builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                android.app.Dialog dialog1 = (android.app.Dialog) dialog;
                // The dismiss listener is cleared so that opening the store and finishing does not
                // also resume the startup sequence.
                dialog1.setOnDismissListener(null);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store page for this app's package through the market scheme.
                intent.setData(Uri.parse("market://details?id=" + ComponentProvider.getInstance().getDeviceInfo().getAppPackageName()));
                startActivity(intent);
                finish();
            }
        });
        Dialog dialog = builder.create();
        // Covers dismissals that do not come from a button (for example back or touching outside),
        // letting the launch continue as if cancelled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getPresenter().proceed();
            }
        });
        dialog.show();
    }


    @Override
    public void loadIntroImage(final String imageUrl, final String appLanguage) {
        final PreferenceStore pref = ComponentProvider.getInstance().getPreferenceStore();
        // Keys are suffixed with the language, so each language keeps its own cached image URL and
        // file.
        final String URL_KEY = "app.intro.image.url." + appLanguage;
        final String FILENAME_KEY = "app.intro.image.file." + appLanguage;

        String preLoadedUrl = pref.getString(URL_KEY);
        String preLoadedFile = pref.getString(FILENAME_KEY);

        // An empty or null URL means no intro image for this language: the cached file is deleted
        // and both keys removed, so isIntroImageCached returns false afterwards.
        if (TextUtils.isEmpty(imageUrl)) {
            if (!TextUtils.isEmpty(preLoadedFile)) {
                File f = new File(preLoadedFile);
                if (f.exists()) {
                    f.delete();
                }
            }
            pref.remove(URL_KEY);
            pref.remove(FILENAME_KEY);

            return;
        }

        // Downloads again only when the URL changed or the cached file is gone; the same URL with
        // an existing file does nothing.
        if (!imageUrl.equals(preLoadedUrl) || !(new File(preLoadedFile).exists())) {
            ImageLoader.getInstance().preloadUrl(getApplicationContext(), imageUrl, new ImageLoader.ImageLoadListener() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    // The file name is the last path segment of the URL, e.g. "a/b/intro.png"
                    // gives "intro.png".
                    String filename = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                    File file = new File(AssetUtils.getStorageDir(LauncherActivity.this, true), filename);
                    UriUtils.saveBitmap(file, bitmap);

                    // The previously stored file is deleted only when its path differs from the
                    // new one, so a re-download to the same path keeps the freshly saved file.
                    String targetFile = pref.getString(FILENAME_KEY);
                    if (!TextUtils.isEmpty(targetFile) && !targetFile.equals(file.getAbsolutePath())) {
                        File f = new File(targetFile);
                        if (f.exists()) {
                            f.delete();
                        }
                    }

                    // The keys are updated only after the bitmap is written, so they point at the
                    // new file.
                    pref.putString(URL_KEY, imageUrl);
                    pref.putString(FILENAME_KEY, file.getAbsolutePath());
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    public boolean isViewDestroyed() {
        return isActivityDestroyed;
    }

    @Override
    public void showMobileAccessScreen() {
        // Each server-provided text replaces the layout's default only when it is non-empty.
        if (!TextUtils.isEmpty(getSettingInfo().getText("MOBILE_ACCESS_TEXT_1"))) {
            messageText.setText(getSettingInfo().getText("MOBILE_ACCESS_TEXT_1"));
        }
        if (!TextUtils.isEmpty(getSettingInfo().getText("MOBILE_ACCESS_TEXT_2"))) {
            actionButton.setText(getSettingInfo().getText("MOBILE_ACCESS_TEXT_2"));
        }

        webView.loadUrl(UrlManager.getAuthorityPageUrl());
        introLayout.setVisibility(View.VISIBLE);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 13 and above the notification permission is requested first; granted
                // and denied both call finishSplash, so the launch continues either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode) { finishSplash(); }
                        @Override
                        public void onDenied(int requestCode, String[] permission) { finishSplash(); }
                    });
                } else {
                    finishSplash();
                }
            }
        });
    }

    /**
     * Hides the access screen, which re-enables back, and stores KEY_IS_PERMISSION_CHECKED before
     * resuming the presenter.
     */
    private void finishSplash() {
        introLayout.setVisibility(View.GONE);
        ComponentProvider.getInstance().getPreferenceStore().putBoolean(LauncherContract.Presenter.KEY_IS_PERMISSION_CHECKED, true);
        getPresenter().proceed();
    }

    @Override
    public void showPreferenceDialog() {

        SettingsDialog dialog = new SettingsDialog(this);
        // The dialog is handed to a new SettingsDialogPresenter together with the app's setting
        // info.
        new SettingsDialogPresenter(dialog, GlobalGmarketApplication.getInstance().getSettingInfo());
        // Closing the preference dialog in any way resumes the startup sequence.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getPresenter().proceed();
            }
        });
        dialog.show();
    }

    @Override
    public void showConnectionError() {
        // The toast appears only when the device is offline, but proceed() runs in both cases; at
        // step 0 this is what moves the presenter to step 1.
        if (!PackageUtils.isNetworkConnected()) {
            Toast.makeText(this, "Please check your connection.", Toast.LENGTH_SHORT).show();
        }
        getPresenter().proceed();
    }

    @Override
    public void openMaintenancePage(final String url) {

        // Uses the same minimum-duration delay as navigateToMain; this path never calls proceed(),
        // so the startup sequence ends here.
        int delayTime = (int) Math.max(0, MIN_SPLASH_DURATION - (Calendar.getInstance().getTimeInMillis() - startTime));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed) return;
                PMWebViewActivity.start(LauncherActivity.this, url);
                finish();
            }
        }, delayTime);
    }

    @Override
    public boolean isIntroImageCached(String appLanguage) {
        final PreferenceStore pref = ComponentProvider.getInstance().getPreferenceStore();
        final String URL_KEY = "app.intro.image.url." + appLanguage;
        final String FILENAME_KEY = "app.intro.image.file." + appLanguage;

        String preLoadedUrl = pref.getString(URL_KEY);
        String preLoadedFile = pref.getString(FILENAME_KEY);
        // True only when a URL is stored for the language and the stored file path exists on disk;
        // a stored URL whose file was removed counts as not cached.
        return !TextUtils.isEmpty(preLoadedUrl) && new File(preLoadedFile).exists();
    }
}
