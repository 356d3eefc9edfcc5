/*
 * Settings home screen. The injected presenter builds the rows, and the activity shows them in a
 * RecyclerView and carries out the presenter's show* calls: it opens the currency, country,
 * charset, notification, login and web screens, clears caches, or asks about the permission
 * switch. onCreate injects the views and sets up the list, onPostCreate then asks the presenter to
 * load, and some app events force a full reload. The notification login returns through
 * onActivityResult. The cache-clearing progress dialog is kept in a field so onDestroy can dismiss
 * it.
 */
package com.ebay.global.gmarket.view.settings.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.GMKTUrlHandler;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.settings.SettingActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;

import javax.inject.Inject;

import java.io.File;

public class SettingMainActivity extends GMKTBasePresenterActivity<SettingMainContract.View, SettingMainContract.Presenter> implements SettingMainContract.View {

    /**
     * ViewInjector.inject fills this in onCreate, so it is null until then, and setupList must run
     * after that call.
     */
    @InjectView(id=R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    SettingAdapter adapter;
    @Inject
    SettingMainContract.Presenter presenter;
    /**
     * Passed to the presenter as the value text color for the charset, country and currency rows.
     */
    private int accentColor = Color.parseColor("#0F8AFE");
    /**
     * Holds the cache-clearing progress dialog so onDestroy can close it if the activity goes away
     * while the dialog is still showing.
     */
    private ProgressDialog clearCacheDialog;

    /**
     * Entry point from other screens. It opens this screen through
     * ActivityNavigator.startPushActivity rather than calling startActivity directly.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingMainActivity.class);
        ActivityNavigator.startPushActivity(context, intent);
    }

    /**
     * Sets up a vertical LinearLayoutManager and the layout animation from
     * R.anim.layout_animation. scheduleLayoutAnimation makes the animation play on the next layout
     * pass, when the rows first appear.
     */
    private void setupList() {
        adapter = new SettingAdapter(this);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
        recyclerView.setLayoutAnimation(controller);
    }

    @Override
    public void showCurrencySettings() {
        Intent intent = new Intent(this, SettingCurrencyActivity.class);
        // The country and charset intents carry the same FROM_SETTING_MAIN extra set to true.
        intent.putExtra("FROM_SETTING_MAIN", true);
        ActivityNavigator.startPushActivity(this, intent);
    }

    @Override
    public void showWebPage(String url, boolean isClearHistory) {
        WebViewActivity.openWebView(this, url, isClearHistory);
    }

    @Override
    public void showTitle() {
        // The presenter calls this at the end of each full list rebuild, so the title is read
        // again from setting info every time.
        setTitle(GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_COMMON_TEXT_25"));
    }

    @Override
    public void showLogin() {
        // The sign-in URL comes straight from the app URL info. The login screen opens in a new
        // task, and no result is awaited, unlike the login path in showNotificationSettings.
        String loginUrl = getSettingInfo().getAppInfo().AppUrlInfo.SignInUrl;
        LoginWebViewActivity.startInNewTask(this, loginUrl);

    }

    @Override
    public void showLogout() {
        processLogout();

        showMessage(getSettingInfo().getText("MOBILE_SIGNIN_TEXT_15"));
    }

    @Override
    public void showCountrySettings() {
        Intent intent = new Intent(this, SettingCountryActivity.class);
        intent.putExtra("FROM_SETTING_MAIN", true);
        ActivityNavigator.startPushActivity(this, intent);
    }

    @Override
    public void showNotificationSettings() {
        if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
            ActivityNavigator.startPushActivity(this, new Intent(this, SettingActivity.class)); // 로그인한 사용자는 푸시설정 페이지로 이동
        } else {
            // A logged-out user is sent to login with a return URL that leads back to notification
            // settings. The result comes back under REQUEST_CODE_LOGIN and is handled in
            // onActivityResult.
            String msqUrl = getSettingInfo().getAppInfo().getLoginUrl();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(msqUrl);
            urlBuilder.append("?url=globalgmarket://setting?menu=notification");
            String loginUrl = urlBuilder.toString();

            Intent intent = new Intent(this, LoginWebViewActivity.class);
            intent.putExtra("WEB_URL", loginUrl);
            // REQUEST_CODE_LOGIN is inherited from the base activity, and onActivityResult checks
            // the same constant.
            ActivityNavigator.startPushActivityForResult(this, intent, REQUEST_CODE_LOGIN);
        }
    }

    @Override
    public void showClearCache() {
        // Deletes the app's cache files on a background thread. onPreExecute and onPostExecute run
        // on the UI thread, so that is where the dialog and the WebView are used. The order is:
        // show the progress dialog and clear the WebView cache, delete the files in the
        // background, then clear the image loader's disk and memory caches and dismiss the dialog.
        new AsyncTask<String, Integer, Boolean>() {
            // Created in onPreExecute and dismissed in onPostExecute. It is also stored in
            // clearCacheDialog so onDestroy can close it.
            ProgressDialog progressDialog = null;
            private void clearCache() {
                // Only plain files directly inside the cache directory are deleted; subdirectories
                // and their contents stay. The boolean that delete returns is not checked, so a
                // file that cannot be removed is passed over without notice.
                File appCacheDir = getApplicationContext().getCacheDir();
                if(appCacheDir != null) {

                    File appCashDirectory = new File(appCacheDir.getAbsolutePath());
                    // listFiles returns null if the path is not a directory or an I/O error
                    // occurs, which is why the loop is guarded.
                    File[] cacheFileList = appCashDirectory.listFiles();
                    if(cacheFileList != null)
                        for(File aCacheFile : cacheFileList) {

                            if(!aCacheFile.isDirectory()) {

                                aCacheFile.delete();

                            }
                        }
                }
            }
            @Override
            protected Boolean doInBackground(String... params) {
                clearCache();
                // Always returns true, and onPostExecute does not read the value.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // Runs after the background deletion has finished, so the image caches are cleared
                // before the dialog closes.
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();

                progressDialog.dismiss();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                GMKTSettingInfo settingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();
                progressDialog = new ProgressDialog(SettingMainActivity.this);
                progressDialog.setMessage(settingInfo.getText("MOBILE_COMMON_TEXT_28") + " ...");
                progressDialog.show();
                clearCacheDialog = progressDialog;

                // This WebView exists only to call clearCache(true). That clears the resource
                // cache shared by all WebViews in the app, disk files included.
                WebView webview = new WebView(SettingMainActivity.this);
                webview.clearCache(true);
            }
        }.execute();
    }

    @Override
    public void showCharsetSettings() {
        Intent intent = new Intent(this, SettingCharsetActivity.class);
        intent.putExtra("FROM_SETTING_MAIN", true);
        ActivityNavigator.startPushActivity(this, intent);
    }

    @Override
    public void showNotificationDialog() {
        // The stored flag is also the switch state. When it is on, a tap only turns it off and no
        // dialog appears. When it is off, the dialog asks, and its allow button turns the flag
        // back on.
        if (GlobalGmarketApplication.getInstance().getSettingInfo().isCustomGalleryPermission()) {
            GlobalGmarketApplication.getInstance().getSettingInfo().setCustomGalleryPermission(false);
            return;
        }

        // Deny and cancel both call updateSwitch(false), so closing the dialog without allowing
        // leaves the switch row off. Allow only stores the flag and leaves the list as it is.
        PushAlertDialog.create(this, SettingMainActivity::confirmLogout, this::onPushDenied, this::onPushCancelled).show();
    }

    /**
     * Static because it uses no activity state. Both parameters are unused; they are there to
     * match OnClickListener.
     */
    private static void confirmLogout(DialogInterface dialogInterface, int checkedIndex) {
        GlobalGmarketApplication.getInstance().getSettingInfo().setCustomGalleryPermission(true);
    }

    private void onPushDenied(DialogInterface dialogInterface, int checkedIndex) {
        getPresenter().updateSwitch(false);
    }

    private void onPushCancelled(DialogInterface dialogInterface) {
        getPresenter().updateSwitch(false);
    }

    /**
     * Returns the injected field, so member injection must be done before the base class asks for
     * the presenter.
     */
    @Override
    protected SettingMainContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // Gives the injected adapter to the presenter. The presenter's later list updates go
        // through getMvpAdapterModel and getMvpAdapterView.
        getPresenter().setMvpAdapterViewAndModel(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled here only when login succeeded and RETURN_URL is non-empty, for example the
        // notification return URL built in showNotificationSettings. The URL goes to
        // GMKTUrlHandler. Every other result goes on to the base class.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            String msvUrl = data.getStringExtra("RETURN_URL");
            if (!TextUtils.isEmpty(msvUrl)) {
                GMKTUrlHandler urlHandler = new GMKTUrlHandler();
                urlHandler.handleUrl(this, null, msvUrl);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_list);

        // Must come after setContentView, so recyclerView can be found in the inflated layout, and
        // before setupList, which uses it.
        ViewInjector.inject(this);

        setHeaderType(3);
        setupList();
    }

    @Override
    public void onEvent(GMKTEvent event) {
        super.onEvent(event);

        // Any of these event types forces a full rebuild (second argument true) rather than
        // reusing the current list.
        if(event.eventType == 5
                || event.eventType == 6
                || event.eventType == 1
                || event.eventType == 2
                || event.eventType == 3){
            getPresenter().loadItems(accentColor,true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // A fresh start has no saved state and rebuilds the list. After recreation, for example on
        // rotation, savedInstanceState is non-null, so loadItems gets false and may reuse the
        // existing itemList.
        getPresenter().loadItems(accentColor,savedInstanceState == null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        trackPathWithReferer("/setting", true);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity is destroyed so its window does not
        // outlive the activity. The field is then cleared so it no longer holds that dialog.
        if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
            clearCacheDialog.dismiss();
        }
        clearCacheDialog = null;
        super.onDestroy();
    }
}
