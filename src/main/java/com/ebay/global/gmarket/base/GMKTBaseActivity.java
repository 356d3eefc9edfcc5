/*
 * Supplies the shared behaviour of the app's screens: it binds the top header, bottom view and a
 * left-side drawer menu, routes header clicks to navigation, forwards tracking calls to the
 * Tracker singleton, and checks session and maintenance state over the network. onCreate injects
 * dependencies, sets up cookies and the tracker, and reads intent flags; onPostCreate then looks
 * up the layout views, applies the pending header type and title, and wires the drawer listener.
 * The header and drawer methods are null-guarded no-ops until onPostCreate has found those views.
 * The activity subscribes to the default EventBus from onPostCreate until onDestroy, and onEvent
 * is the hook that receives each GMKTEvent.
 */
package com.ebay.global.gmarket.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.TypedApiRequester;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.data.main.SessionInfoResult;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.api.RawApiRequester;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.global.gmarket.util.FragmentUtils;
import com.ebay.global.gmarket.util.MontelenaExtKt;
import com.ebay.global.gmarket.view.drawer.MenuFragment;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GMKTBaseActivity extends BaseActivity
        implements GMKTAppHeader.OnAppHeaderClickListener, HasSupportFragmentInjector {

    /**
     * Request codes passed to startActivityForResult; each value is distinct so a result can be
     * matched to the request that started it.
     */
    public static final int REQUEST_CODE_LOGIN = 10001;
    public static final int REQUEST_CODE_QR_SCAN = 11111;
    public static final int SPEECH_REQUEST_CODE = 11112;
    public static final int REQUEST_CODE_CAMERA = 11121;
    public static final int REQUEST_CODE_GALLERY = 11122;

    @Deprecated
    public static final int SCROLL_DIRECTION_UP = 1;
    @Deprecated
    public static final int SCROLL_DIRECTION_NONE = 0;
    @Deprecated
    public static final int SCROLL_DIRECTION_DOWN = 2;

    /**
     * Header type to apply to appHeader; -1 until set. setHeaderTypeAndTitle stores it even before
     * the header exists, and onPostCreate applies it once the header view is found.
     */
    protected int headerType = -1;
    protected ViewGroup topContainer;
    protected GMKTAppHeader appHeader;
    protected ViewGroup bottomContainer;
    protected View bottomView;
    /**
     * Set in onPostCreate to 2dp converted to pixels.
     */
    protected int shadowHeightPx = 0;
    protected int lastScrollOffset = 0;
    /**
     * Set only from the maintenance-check response in fetchMaintenanceStatus.
     */
    protected boolean isMaintenance = false;
    /**
     * Both flags are read from intent extras by handleIntentFlags on each onCreate and
     * onNewIntent.
     */
    protected boolean isOpenedWithTaskRoot = false;
    protected boolean isOpenedExternalScheme = false;

    @SavedField(name = "activity_pds_path")
    String pdsPath;

    /**
     * Filled by AndroidInjection.inject in injectDependencies and returned to fragments through
     * supportFragmentInjector.
     */
    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    protected DrawerLayout drawerLayout;
    protected FrameLayout menuContainer;
    protected MenuFragment menuFragment;

    @Deprecated
    protected int dividerHeightPx = 0;
    @Deprecated
    protected int lastScrollDirection = -1;
    @Deprecated
    protected int headerHeightPx = 0;

    /**
     * Tags header buttons with area codes for the default header type (0) only; other types and
     * unknown view ids are left untagged, and any exception is swallowed so a tagging failure
     * never blocks the click handling that follows.
     */
    private void tagHeaderView(View view) {
        try {
            GMKTAppHeader appHeader = getAppHeader();
            if (appHeader == null) {
                return;
            }
            if (appHeader.getType() == 0) {
                if (view.getId() == R.id.a_top_hamburger) {
                    MontelenaExtKt.tagAreaCode(view, "200001008");
                } else if (view.getId() == R.id.a_top_logo) {
                    MontelenaExtKt.tagAreaCode(view, "200001009");
                } else if (view.getId() == R.id.a_top_cart) {
                    MontelenaExtKt.tagAreaCode(view, "200001010");
                } else if (view.getId() == R.id.a_top_my) {
                    MontelenaExtKt.tagAreaCode(view, "200001011");
                } else if (view.getId() == R.id.a_top_search_bar || view.getId() == R.id.a_top_search) {
                    MontelenaExtKt.tagAreaCode(view, "200001012");
                }
            }
        } catch (Exception ex) {
        }
    }

    protected boolean isPathEmpty() {
        return TextUtils.isEmpty(pdsPath);
    }

    @Deprecated
    public void onScrollDirectionChanged(int offset, int direction, int delta) {
    }

    /**
     * Reports a direction only after it has been seen twice in a row past offset 5. Example: last
     * is UP and delta -3 arrives at offset 10, so current is DOWN and differs, and last becomes
     * NONE with no callback; a following delta -2 finds last NONE, so it sets DOWN and calls
     * onScrollDirectionChanged.
     */
    @Deprecated
    public void onScrollChanged(int offset, int delta) {
        // A delta of zero counts as UP.
        int currentScrollDirection = (delta < 0) ? SCROLL_DIRECTION_DOWN : SCROLL_DIRECTION_UP;

        if (offset < 5 || lastScrollDirection == SCROLL_DIRECTION_NONE ||
                currentScrollDirection == lastScrollDirection) {
            lastScrollDirection = currentScrollDirection;
            onScrollDirectionChanged(offset, currentScrollDirection, delta);
        } else {
            lastScrollDirection = SCROLL_DIRECTION_NONE;
        }
    }

    public void trackClickArea(String cdAreaCode, String areaType) {
        trackClickWithValue(cdAreaCode, areaType, "");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Uses getCurrentPath, so clicks before a screen path is set are reported under "/Unknown".
     */
    public void trackClickWithValue(String cdAreaCode, String areaType, String moreInfo) {
        trackEvent(getCurrentPath(), "click", cdAreaCode, areaType, moreInfo);
    }

    public void trackClickForPath(String pdsPath, String cdAreaCode, String areaType, String moreInfo) {
        trackEvent(pdsPath, "click", cdAreaCode, areaType, moreInfo);
    }

    /**
     * The map is serialised with Gson into the moreInfo JSON string; a serialisation failure drops
     * the event rather than throwing.
     */
    public void trackClickMapForPath(String pdsPath, String cdAreaCode, String areaType, Map map) {
        try {
            String moreInfoJson = new Gson().toJson(map);
            trackEvent(pdsPath, "click", cdAreaCode, areaType, moreInfoJson);
        } catch (Exception e) {
        }
    }

    public void trackClickMap(String cdAreaCode, String areaType, Map map) {
        try {
            String moreInfoJson = new Gson().toJson(map);
            trackEvent(getCurrentPath(), "click", cdAreaCode, areaType, moreInfoJson);
        } catch (Exception e) {
        }
    }

    public void trackActionWithValue(String actionType, String cdAreaCode, String areaType, String moreInfo) {
        trackEvent(getCurrentPath(), actionType, cdAreaCode, areaType, moreInfo);
    }

    /**
     * Every tracking helper in this class funnels into Tracker.track, either through this method
     * or by calling Tracker directly with the same five arguments.
     */
    public void trackEvent(String pdsPath, String actionType, String cdAreaCode, String areaType, String moreInfo) {
        Tracker.getInstance().track(pdsPath, actionType, cdAreaCode, areaType, moreInfo);
    }

    public void trackActionMap(String actionType, String cdAreaCode, String areaType, Map map) {
        try {
            String moreInfoJson = new Gson().toJson(map);
            trackEvent(getCurrentPath(), actionType, cdAreaCode, areaType, moreInfoJson);
        } catch (Exception e) {
        }
    }

    public void trackViewForPath(String pdsPath, String cdAreaCode, String areaType, String moreInfo) {
        try {
            trackEvent(pdsPath, "view", cdAreaCode, areaType, moreInfo);
        } catch (Exception ex) {
        }
    }

    public void trackClickJson(String moreInfoJson) {
        if (TextUtils.isEmpty(moreInfoJson)) {
            return;
        }
        trackClickJsonForPath(getCurrentPath(), moreInfoJson);
    }

    /**
     * Expects a JSON object with AreaCode, AreaType and Parameter keys. optString yields "" for a
     * missing key, so {"AreaCode":"1","AreaType":"Link"} is tracked with an empty moreInfo. An
     * empty path or JSON skips tracking, and malformed JSON throws inside the try and is dropped.
     */
    public void trackClickJsonForPath(String pdsPath, String moreInfoJson) {
        if (!TextUtils.isEmpty(pdsPath) && !TextUtils.isEmpty(moreInfoJson)) {
            try {
                JSONObject jsonObject = new JSONObject(moreInfoJson);
                String cdAreaCode = jsonObject.optString("AreaCode");
                String areaType = jsonObject.optString("AreaType");
                String moreInfoValue = jsonObject.optString("Parameter");
                Tracker.getInstance().track(pdsPath, "click", cdAreaCode, areaType, moreInfoValue);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only the Parameter value is taken from the JSON; area code and type come from the arguments.
     */
    public void trackClickJsonWithValue(String cdAreaCode, String areaType, String moreInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(moreInfoJson);
            String parameterValue = jsonObject.optString("Parameter");
            Tracker.getInstance().track(getCurrentPath(), "click", cdAreaCode, areaType, parameterValue);
        } catch (Exception ex) {
        }
    }

    public void trackViewJson(String moreInfoJson) {
        if (TextUtils.isEmpty(moreInfoJson)) {
            return;
        }
        trackViewJsonForPath(getCurrentPath(), moreInfoJson);
    }

    public void trackViewJsonForPath(String pdsPath, String moreInfoJson) {
        if (!TextUtils.isEmpty(pdsPath) && !TextUtils.isEmpty(moreInfoJson)) {
            try {
                JSONObject jsonObject = new JSONObject(moreInfoJson);
                String cdAreaCode = jsonObject.optString("AreaCode");
                String areaType = jsonObject.optString("AreaType");
                String moreInfoValue = jsonObject.optString("Parameter");
                Tracker.getInstance().track(pdsPath, "view", cdAreaCode, areaType, moreInfoValue);
            } catch (Exception e) {
            }
        }
    }

    public void trackViewJsonWithValue(String cdAreaCode, String areaType, String moreInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(moreInfoJson);
            String parameterValue = jsonObject.optString("Parameter");
            Tracker.getInstance().track(getCurrentPath(), "view", cdAreaCode, areaType, parameterValue);
        } catch (Exception ex) {
        }
    }

    public void trackViewJsonForPathAndArea(String pdsPath, String cdAreaCode, String areaType, String moreInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(moreInfoJson);
            String parameterValue = jsonObject.optString("Parameter");
            Tracker.getInstance().track(pdsPath, "view", cdAreaCode, areaType, parameterValue);
        } catch (Exception ex) {
        }
    }

    /**
     * Records the page with the tracker and also makes pds the current path used by later tracking
     * calls.
     */
    public void trackPathWithReferer(String pds, boolean isReferer) {
        Tracker.getInstance().trackPageAuto(pds, isReferer);
        setScreenPath(pds);
    }

    public void setHeaderType(int headerType) {
        setHeaderTypeAndTitle(headerType, getTitle().toString());

    }

    /**
     * An empty or null title falls back to the activity title.
     */
    public void setHeaderTypeAndTitle(int headerType, String title) {
        if (TextUtils.isEmpty(title)) {
            title = getTitle().toString();
        }

        this.headerType = headerType;
        // Before onPostCreate the header is still null; the stored headerType is applied there.
        if (appHeader == null) {
            return;
        }
        appHeader.setType(headerType);
        appHeader.setTitle(title);
    }

    public void bindBottomView(int resId) {
        this.bottomView = findViewById(resId);
    }

    /**
     * Locking uses LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be opened by swiping. The drawer
     * listener set in onPostCreate switches the lock mode again on each open and close.
     */
    public void setDrawerLocked(boolean isDrawerLocked) {
        if (drawerLayout == null) {
            return;
        }
        if (isDrawerLocked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return;
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    protected void setScreenPath(String pdsPath) {
        this.pdsPath = pdsPath;
    }

    /**
     * Requires appHeader to be bound, so call it only after onPostCreate, and its parent must give
     * it RelativeLayout params, because the cast and the null dereference otherwise throw.
     */
    public void resetHeaderMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appHeader.getLayoutParams();
        params.topMargin = 0;
        appHeader.setLayoutParams(params);
    }

    public void showBottomView() {
        if (bottomView == null) {
            return;
        }
        if (bottomView.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public void toggleDrawer() {
        if (drawerLayout == null || menuContainer == null) {
            return;
        }

        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            closeDrawer();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Falls back to "en_US" when no language is given. The recognised text comes back through
     * onActivityResult with SPEECH_REQUEST_CODE, and when no app can handle the recognition intent
     * a short toast is shown instead.
     */
    public void startVoiceSearch(String lang){
        if(TextUtils.isEmpty(lang)){
            lang = "en_US";
        }
        try{
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, R.string.speech_prompt);
            intent.putExtra("calling_package", this.getPackageName());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this,R.string.speech_not_supported,Toast.LENGTH_SHORT).show();
        }
    }

    protected void fetchSessionInfo() {
        fetchSessionInfoForced(false);
    }

    protected void fetchSessionInfoForced(boolean isForce) {
        final GlobalRalmelixSession session = GlobalGmarketApplication.getInstance().getSession();

        // A request is made when forced, when a logged-out session still holds user info, or when
        // a logged-in session reports that a check is needed; otherwise nothing is requested.
        if (isForce ||
                (!session.isLoggedIn() && session.hasUserInfo()) ||
                (session.isLoggedIn() && session.isSessionCheckRequired())) {

            new TypedApiRequester()
                    .setTypeAndListener(SessionInfoResult.class, new ResponseListener<SessionInfoResult>() {
                        @Override
                        public void onComplete(SessionInfoResult sessionInfoResult) {
                            // The result is saved before its validity is checked, so the session
                            // always reflects the latest response.
                            session.saveSessionInfo(sessionInfoResult);

                            if (sessionInfoResult.IsValid) {
                                GMKTEvent.postSessionLoggedIn();
                                Tracker.getInstance().saveLoginCookies((HashMap) session.getCookies());
                            } else {
                                session.resetSession();
                                GMKTEvent.postSessionLoggedOut();
                                Tracker.getInstance().clearCookies();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // Only error code 1100 acts, and only on a logged-in session, by
                            // logging out and posting a logged-out event; other errors leave the
                            // session as it is.
                            if (errorCode == 1100) {
                                if (session.isLoggedIn()) {
                                    processLogout();
                                    GMKTEvent.postSessionLoggedOut();
                                }
                            }
                        }
                    }).requestWithRetry(UrlManager.getSessionInfoUrl(), 5000, 3);
            Logger.debug("GMKTBaseActivity", UrlManager.getSessionInfoUrl());
        }
    }

    /**
     * On a response whose IsInMaintenance is true, opens the maintenance web page at TargetUrl and
     * finishes this activity. A null body, malformed JSON or a request error leaves the screen
     * open.
     */
    protected void fetchMaintenanceStatus() {
        new RawApiRequester().setListener(new ResponseListener<String>() {
            @Override
            public void onComplete(String sessionInfoResult) {
                if (sessionInfoResult != null) {
                    try {
                        JSONObject obj = new JSONObject(sessionInfoResult);

                        boolean result = obj.optBoolean("IsInMaintenance");
                        GMKTBaseActivity.this.isMaintenance = result;

                        if (isMaintenance) {
                            PMWebViewActivity.start(GMKTBaseActivity.this, obj.optString("TargetUrl"));
                            GMKTBaseActivity.this.finish();
                        }
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        }).getWithRetry(UrlManager.getCheckPmUrl(), 1000, 1);
        Logger.debug("GMKTBaseActivity", UrlManager.getCheckPmUrl());
    }

    /**
     * Acts only when the left drawer is open. The menu fragment plays its 200 ms out animation
     * first, and the drawer is then closed without its own animation.
     */
    public void closeDrawer() {
        if (drawerLayout == null || menuContainer == null) {
            return;
        }

        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            return;
        }

        if (menuFragment != null) {
            menuFragment.startOutAnimation(200, new ViewPropertyAnimatorListener() {
                // End and cancel do the same work, so an interrupted animation still closes the
                // drawer and restores the menu list position.
                @Override
                public void onAnimationEnd(View view) {
                    drawerLayout.closeDrawer(Gravity.LEFT, false);
                    menuFragment.restoreRecyclerViewTranslatedPosition();
                }

                @Override
                public void onAnimationCancel(View view) {
                    drawerLayout.closeDrawer(Gravity.LEFT, false);
                    menuFragment.restoreRecyclerViewTranslatedPosition();
                }

                @Override
                public void onAnimationStart(View view) {

                }
            });
        }
    }

    protected void handleIntentFlags(Intent intent) {
        // Both flags are cleared first so that an intent without these extras does not keep values
        // from an earlier intent.
        isOpenedExternalScheme = false;
        isOpenedWithTaskRoot = false;

        if (intent != null) {
            if (intent.getExtras() != null) {
                isOpenedExternalScheme = intent.getExtras().getBoolean("IS_OPENED_EXTERNAL_SCHEME", false);
                isOpenedWithTaskRoot = intent.getExtras().getBoolean("IS_OPEN_WITH_TASK_ROOT", false);
            }
        }

        if (isOpenedWithTaskRoot && isOpenedExternalScheme) {
            Logger.debug("GMKTBaseActivity", "[ExternalScheme] " + GMKTBaseActivity.this.getClass().getSimpleName() + " is task root");
        }
    }

    @Override
    public void onAppHeaderClick(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }

        // Tracking and tagging run before navigation, so the click is recorded before another
        // screen starts or this one closes.
        onClickHeaderTracking(view);

        tagHeaderView(view);

        if (view.getId() == R.id.a_top_hamburger) {
            toggleDrawer();
        } else if (view.getId() == R.id.a_top_logo) {
            MainActivity.start(view.getContext(), true);
        } else if (view.getId() == R.id.a_top_cart) {
            // The cart and my-page buttons do nothing unless the setting info, its app info and
            // its URL info are all present.
            if (getSettingInfo() != null && getSettingInfo().getAppInfo() != null && getSettingInfo().getAppInfo().AppUrlInfo != null) {
                WebViewActivity.openWebView(this, getSettingInfo().getAppInfo().AppUrlInfo.getCartUrl(), false);
            }
        } else if (view.getId() == R.id.a_top_my) {
            if (getSettingInfo() != null && getSettingInfo().getAppInfo() != null && getSettingInfo().getAppInfo().AppUrlInfo != null) {
                WebViewActivity.openWebView(this, getSettingInfo().getAppInfo().AppUrlInfo.MmygUrl, false);
            }
        } else if (view.getId() == R.id.a_top_back) {
            onBackPressed();
        } else if (view.getId() == R.id.a_top_search_bar || view.getId() == R.id.a_top_search) {
            SearchWebViewActivity.startClearingHistory(this, UrlManager.getSearchPageUrl(), false);
        }
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back only closes the drawer.
        if (drawerLayout != null && menuContainer != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Uses the same area codes as tagHeaderView, paired with an area type of "Utility" or "Link";
     * exceptions are swallowed.
     */
    public void onClickHeaderTracking(View view) {
        try {
            GMKTAppHeader appHeader = getAppHeader();
            if (appHeader == null) {
                return;
            }
            // Only the default header type (0) sends click tracking.
            if (appHeader.getType() == 0) {
                if (view.getId() == R.id.a_top_hamburger) {
                    trackClickArea("200001008", "Utility");
                } else if (view.getId() == R.id.a_top_logo) {
                    trackClickArea("200001009", "Link");
                } else if (view.getId() == R.id.a_top_cart) {
                    trackClickArea("200001010", "Link");
                } else if (view.getId() == R.id.a_top_my) {
                    trackClickArea("200001011", "Link");
                } else if (view.getId() == R.id.a_top_search_bar || view.getId() == R.id.a_top_search) {
                    trackClickArea("200001012", "Utility");
                }
            } else if (appHeader.getType() == 1) {
                if (view.getId() == R.id.a_top_hamburger) {
                } else if (view.getId() == R.id.a_top_logo) {
                } else if (view.getId() == R.id.a_top_cart) {
                } else if (view.getId() == R.id.a_top_my) {
                } else if (view.getId() == R.id.a_top_search_bar) {
                }
            } else if (appHeader.getType() == 2) {
                if (view.getId() == R.id.a_top_hamburger) {
                } else if (view.getId() == R.id.a_top_back) {
                }
            } else if (appHeader.getType() == 3) {
                if (view.getId() == R.id.a_top_back) {
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fragment injector is ready when
        // fragments restored by super.onCreate ask for it.
        injectDependencies();

        super.onCreate(savedInstanceState);

        // CookieSyncManager.createInstance must come before the getInstance calls in onStart and
        // onStop.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);

        // The tracker is initialised once with the application context; later activities reuse the
        // active instance.
        if (!Tracker.getInstance().isActive()) {
            Tracker.getInstance().init(GlobalGmarketApplication.getInstance(), "GMKT");
        }

        handleIntentFlags(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntentFlags(intent);

        if (appHeader != null) {
            appHeader.refreshListingText();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Registering here pairs with the unregister in onDestroy. The isRegistered check keeps
        // the same instance from being registered twice, and the onEvent method below is what
        // EventBus looks for as the subscriber method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        topContainer = ((ViewGroup) findViewById(R.id.a_top_container));
        appHeader = ((GMKTAppHeader) findViewById(R.id.a_top_header));
        bottomContainer = ((ViewGroup) findViewById(R.id.a_bottom_container));

        shadowHeightPx = ComponentProvider.getInstance().getDeviceInfo().dpToPx(2.0f);

        // Pushes the header type and title stored by earlier setHeaderType or setTitle calls,
        // which had no header to update yet.
        if (appHeader != null) {
            appHeader.setType(headerType);
            if (getTitle() != null) {
                appHeader.setTitle(getTitle().toString());
            }
            appHeader.setOnHeaderClickEventListener(this);
            appHeader.refreshListingText();
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.a_drawer_layout);

        menuContainer = (FrameLayout) findViewById(R.id.a_menu_container);
        if (menuContainer != null) {
            // Reuses a menu fragment the fragment manager already holds, for example after
            // recreation, instead of adding a second one.
            menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.a_menu_container);
            if (menuFragment == null) {
                menuFragment = new MenuFragment();
                FragmentUtils.replaceFragmentWithTag(getSupportFragmentManager(), menuFragment, R.id.a_menu_container, MenuFragment.class.getSimpleName());
            }

            if (drawerLayout != null) {
                drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(@NonNull View drawerView) {
                        if (menuFragment != null) {
                            // Menu data is refreshed on open only when none is loaded yet.
                            if (!menuFragment.isExistMenuData()) {
                                menuFragment.onRefresh();
                            }
                            menuFragment.attachBanners();
                            if (menuFragment.getView() != null) {
                                String menuClsName = menuFragment.getClass().getName();
                                MontelenaExtKt.tagPageName(menuFragment.getView(), menuClsName);
                            }
                        }
                        // While open, the drawer is locked open so a swipe cannot close it;
                        // closing goes through closeDrawer, toggleDrawer, Back or onStop.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View drawerView) {
                        // Unlocking on close undoes the open lock and also any lock set earlier
                        // through setDrawerLocked.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        if (menuFragment != null) {
                            menuFragment.attachMenuList();
                        }
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cookie sync runs only while the activity is started, and the session's cookies are
        // synced on each start.
        CookieSyncManager.getInstance().startSync();
        GlobalGmarketApplication.getInstance().getSession().syncCookies();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CookieSyncManager.getInstance().stopSync();

        if (drawerLayout == null || menuContainer == null) {
            return;
        }

        // Closes the drawer without animation, so the screen comes back with the drawer shut.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, false);
        }
    }

    public GMKTAppHeader getAppHeader() {
        return appHeader;
    }

    /**
     * Clears the session, returns to the main screen and drops the tracker's login cookies; it
     * does not finish this activity itself.
     */
    public void processLogout() {
        GlobalGmarketApplication.getInstance().getSession().resetSession();
        MainActivity.start(this, true);
        Tracker.getInstance().clearCookies();
    }

    public View getBottomView() {
        return bottomView;
    }

    public GlobalRalmelixSession getSession() {
        return GlobalGmarketApplication.getInstance().getSession();
    }

    /**
     * Tracking falls back to "/Unknown" while no screen path has been set.
     */
    public String getCurrentPath() {
        if (isPathEmpty()) {
            return "/Unknown";
        } else {
            return pdsPath;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        if (appHeader != null) {
            appHeader.setTitle(title.toString());
        }
    }

    /**
     * A value of 0 means not yet computed, so 1dp is converted on first use and cached.
     */
    @Deprecated
    public int getDividerHeightPx() {
        if (dividerHeightPx == 0)
            dividerHeightPx = ComponentProvider.getInstance().getDeviceInfo().dpToPx(1.0f);

        return dividerHeightPx;
    }

    @Deprecated
    public int getHeaderHeightPx() {
        if (headerHeightPx == 0)
            headerHeightPx = ComponentProvider.getInstance().getDeviceInfo().dpToPx(100.0f);

        return headerHeightPx;
    }

    public GMKTSettingInfo getSettingInfo() {
        return getSession().getSettingInfo();
    }

    // Picks the header type from the last gmheadertype value of a Ralmelix URL.
    public void updateHeaderTypeFromUrl(String url, boolean isUseDefault) {
        // Only URLs whose original, un-lowercased text contains the service domain are inspected. A
        // null URL or a missing header leaves the header type unchanged.
        GMKTAppHeader header = getAppHeader();
        if (url == null || header == null || !url.contains(UrlManager.SERVICE_DOMAIN)) {
            return;
        }
        // Lowercasing makes the parameter match case-insensitive. Searching from the last
        // gmheadertype= means a later value overrides an earlier one in the same URL.
        String u = url.toLowerCase();
        int index = u.lastIndexOf("gmheadertype=");
        int type = -1;

        if (index != -1) {
            final String headerOptions = u.substring(index);

            // simplewithmenu must be tested before simple, because it also contains simple.
            // Example: "...&GmHeaderType=SimpleWithMenu" becomes type 2, "=simple" becomes 3,
            // "=none" leaves -1, and any other value becomes 1.
            if (headerOptions.indexOf("gmheadertype=simplewithmenu") != -1) {
                type = 2;
            } else if (headerOptions.indexOf("gmheadertype=simple") != -1) {
                type = 3;
            } else if (headerOptions.indexOf("gmheadertype=none") == -1) {
                type = 1;
            }
        } else {
            // A Ralmelix URL with no gmheadertype parameter at all gets type 1.
            type = 1;
        }

        // setHeaderType is called only when the type changes, and it also resets the header title
        // to the activity title.
        if (header.getType() != type) {
            setHeaderType(type);
        }
    }

    public void hideBottomView() {
        if (bottomView == null) {
            return;
        }
        if (bottomView.getVisibility() != View.GONE) {
            bottomView.setVisibility(View.GONE);
        }
    }

    public void injectDependencies() {
        AndroidInjection.inject(this);
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && menuContainer != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Receives every GMKTEvent posted to the default EventBus while this activity is registered;
     * subclasses override it to react.
     */
    public void onEvent(GMKTEvent event) {
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);

        if (appHeader != null) {
            appHeader.setTitle(titleId);
        }
    }
}
