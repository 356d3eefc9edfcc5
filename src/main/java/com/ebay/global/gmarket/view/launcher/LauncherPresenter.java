/*
 * Drives the launch as a numbered step machine: every proceed() call advances stepIndex by one and
 * starts the work for that step. Each async callback, and each view action that finishes, calls
 * proceed() again. Steps 0 to 2 run one after another (connection notice, maintenance check, app
 * info). Step 3 fires three requests at once, and their three replies plus checkPreference's own
 * continuation reach steps 4 to 7 in whatever order they arrive. The step after 7 releases the
 * latch and navigates to the main screen. A callback that finds the view detached returns without
 * proceeding, which stops the sequence.
 */
package com.ebay.global.gmarket.view.launcher;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.data.main.SessionInfoResult;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.LangResourceInfo;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.util.CommonUtils;
import com.ebay.global.gmarket.util.PackageUtils;
import ralmelix.data.RalmelixDataSource;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class LauncherPresenter extends BasePresenter<LauncherContract.View> implements LauncherContract.Presenter {
    private final String tag = LauncherPresenter.class.getSimpleName();
    /**
     * Created with a count of one at step 4 and counted down once the steps run past 7.
     */
    CountDownLatch launchLatch;
    /**
     * Filled by loadAppInfo with the latest unseen notice and passed to navigateToMain at the end;
     * both stay null when there is no new notice.
     */
    String noticeSeq;
    String noticeUrl;

    @Inject
    public LauncherPresenter(RalmelixDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Starts at -1 so the first proceed() lands on step 0.
     */
    int stepIndex = -1;

    @Override
    public void loadLanguage() {
        getMvpDataSource().requestSecondary(LangResourceInfo.class, new ResponseListener<LangResourceInfo>() {

            @Override
            public void onComplete(LangResourceInfo result) {
                if (!isViewAttached()) return;
                // The language resource is cached before proceeding, so later steps and screens
                // can read it from settings.
                getMvpDataSource().getSettings().cacheLangResource(result);
                proceed();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (!isViewAttached()) return;
                // The resource is cleared when none is loaded or when ResDictUS is missing. Either way
                // the launch continues.
                if (getMvpDataSource().getSettings().getLangResourceInfo() == null || getMvpDataSource().getSettings().getLangResourceInfo().ResDictUS == null) {
                    getMvpDataSource().getSettings().clearLangResource();
                }
                proceed();
            }
        });
    }

    @Override
    public void proceed() {
        // The index is advanced before the destroyed check, so a call made after destruction still
        // consumes a step.
        stepIndex += 1;
        if(getMvpView().isViewDestroyed())
            return;
        if (stepIndex == 0) {
            getMvpView().showConnectionError();
            // Started after step 0 has already advanced to the maintenance check; its callbacks
            // never call proceed(), so the login check runs alongside the remaining steps.
            checkLogin();
        } else if (stepIndex == 1) {
            checkMaintenance();
        } else if(stepIndex==2) {
            loadAppInfo();
        } else if (stepIndex == 3) {
            // Each of the three requests calls proceed() once when it finishes, whether it
            // succeeds or fails.
            loadCountries();
            loadCurrencies();
            loadLanguage();
        } else if (stepIndex == 4) {
            // The latch is created before checkPreference, which may call proceed() immediately,
            // so the latch exists before the steps can pass 7.
            launchLatch = new CountDownLatch(1);
            checkPreference();
        } else if (stepIndex == 5 || stepIndex == 6) {
            // nothing to do for these steps
        } else if (stepIndex == 7) {
            checkPermission();
        } else {
            launchLatch.countDown();
            // Navigation happens only when the countdown brings the latch to zero.
            if (launchLatch.getCount() == 0) {
                getMvpDataSource().getLoginContext().putBoolean(KEY_IS_FROM_LAUNCHER,true);
                getMvpView().navigateToMain(noticeSeq, noticeUrl);
            }
        }
    }

    @Override
    public void loadMenuDrawer() {
        getMvpDataSource().requestSilently(MenuDrawerResult.class, new ResponseListener<MenuDrawerResult>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (! isViewAttached()) return;
                // The cached menu drawer is cleared on failure, and the sequence still continues.
                getMvpDataSource().getSettings().clearMenuDrawer();
                proceed();
            }


            @Override
            public void onComplete(MenuDrawerResult result) {
                if (! isViewAttached()) return;
                getMvpDataSource().getAppContext().put("menu.drawer.list", result);
                getMvpDataSource().getLoginContext().putObject("menu.drawer.list", result);
                proceed();
            }
        });
    }

    @Override
    public void checkMaintenance() {
        getMvpDataSource().requestOldMage( new ResponseListener<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (! isViewAttached()) return;
                proceed();
            }


            @Override
            public void onComplete(String result) {
                if (! isViewAttached()) return;
                // A null body skips parsing and continues.
                if(result!=null) {
                    try {
                        JsonParser parser = new JsonParser();
                        JsonObject jo = parser.parse(result).getAsJsonObject();
                        boolean isMaintenance = jo.get("IsInMaintenance").getAsBoolean();
                        // TargetUrl is read before the flag is tested, so a reply without it
                        // throws and falls through to the catch, which continues the launch.
                        String url = jo.get("TargetUrl").getAsString();
                        if(isMaintenance) {
                            // In maintenance, the sequence stops here and the view opens the
                            // maintenance page instead of calling proceed().
                            getMvpView().openMaintenancePage(url);
                            return;
                        }
                    } catch(Exception e) {
                        if(Logger.enabled) e.printStackTrace();
                    }
                }
                proceed();
            }
        });

    }

    @Override
    public void checkLogin() {
        // Logged-out sessions skip the request entirely.
        if (getMvpDataSource().getSession().isLoggedIn()) {
            getMvpDataSource().requestRetryable(SessionInfoResult.class, new ResponseListener<SessionInfoResult>() {
                @Override
                public void onComplete(SessionInfoResult result) {
                    if (! isViewAttached()) return;
                    Logger.debug(tag, "Login Check : " + result.IsValid);
                    // A valid session posts a logged-in event and hands the session cookies to the
                    // tracker; an invalid one resets the session, posts logged-out and clears the
                    // tracker cookies. The result is saved in both cases.
                    if (result.IsValid){
                        GMKTEvent.postSessionLoggedIn();
                        getMvpDataSource().getTracker().saveLoginCookies((HashMap<String, String>) getMvpDataSource().getSession().getCookies());
                    }
                    else {
                        getMvpDataSource().getSession().resetSession();
                        GMKTEvent.postSessionLoggedOut();
                        getMvpDataSource().getTracker().clearCookies();

                    }
                    getMvpDataSource().getSession().saveSessionInfo(result);

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (! isViewAttached()) return;
                    // Only error code 1100 logs the session out; other errors keep the current
                    // session untouched.
                    if (errorCode == 1100) {
                        getMvpDataSource().getSession().resetSession();
                        GMKTEvent.postSessionLoggedOut();
                        if (Tracker.getInstance().isActive()) Tracker.getInstance().clearCookies();
                    }
                }
            });
        }
    }

    @Override
    public void loadCurrencies() {
        Type listType = new TypeToken<ArrayList<CurrencyItem>>() {
        }.getType();
        getMvpDataSource().requestDefault(listType, new ResponseListener<ArrayList<CurrencyItem>>() {

            @Override
            public void onComplete(ArrayList<CurrencyItem> result) {
                if (! isViewAttached()) return;
                getMvpDataSource().getSettings().cacheCurrencyList(result);
                proceed();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (! isViewAttached()) return;
                // Cached currencies are cleared only when the cache is null or empty, so a list
                // cached earlier survives a failed request.
                if (getMvpDataSource().getSettings().getCurrencyList() == null || getMvpDataSource().getSettings().getCurrencyList().size() == 0) {
                    getMvpDataSource().getSettings().clearCurrencies();
                }
                proceed();
            }
        });
    }

    @Override
    public void loadCountries() {
        Type listType = new TypeToken<ArrayList<CountryItem>>() {
        }.getType();
        getMvpDataSource().requestAlternate(listType, new ResponseListener<ArrayList<CountryItem>>() {


            @Override
            public void onComplete(ArrayList<CountryItem> result) {
                if (! isViewAttached()) return;
                getMvpDataSource().getSettings().cacheCountryList(result);
                proceed();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (! isViewAttached()) return;
                // Same rule as currencies: a non-empty cached country list is kept when the
                // request fails.
                if (getMvpDataSource().getSettings().getCountryList() == null || getMvpDataSource().getSettings().getCountryList().size() == 0) {
                    getMvpDataSource().getSettings().clearCountries();
                }
                proceed();
            }
        });
    }


    @Override
    public void loadAppInfo() {
        // Query fragment built from the current charset, e.g. "enUS" gives "&nationCd=enUS".
        String param = "&nationCd=" + getMvpDataSource().getSettings().getCharset();

        getMvpDataSource().requestWithQuery(AppInfo.class, param, new ResponseListener<AppInfo>() {

            @Override
            public void onComplete(AppInfo result) {
                if (! isViewAttached()) return;
                if(result!=null) {
                    getMvpDataSource().getSettings().cacheAppInfo(result);
                    if (result.AppIntroPopup != null) {
                        getMvpView().loadIntroImage(result.AppIntroPopup.AndroidBannerImageUrl, getMvpDataSource().getSettings().getCharset());
                    } else {
                        // A null URL makes the view delete the cached intro image for this
                        // language.
                        getMvpView().loadIntroImage(null, getMvpDataSource().getSettings().getCharset());
                    }
                    // A notice is kept only when both its sequence and landing URL are non-empty
                    // and the sequence differs from the last one seen.
                    if (result.AppNoticeInfo != null && CommonUtils.isNotEmpty(result.AppNoticeInfo.Seq) && CommonUtils.isNotEmpty(result.AppNoticeInfo.LandingURL) && !result.AppNoticeInfo.Seq.equals(getMvpDataSource().getSettings().getLastNoticeSeq())) {
                        noticeSeq = result.AppNoticeInfo.Seq;
                        noticeUrl = result.AppNoticeInfo.LandingURL;
                    }
                    if (result.isNeedUpdate()) {
                        getMvpView().showUpdateDialog(result.AppUpdateInfo.Title, result.AppUpdateInfo.Content);
                        // The update dialog takes over resuming the sequence: cancel or dismiss
                        // calls proceed(), while the update button finishes the activity.
                        return;
                    }
                }
                proceed();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (! isViewAttached()) return;
                getMvpDataSource().getSettings().clearAppInfo();
                proceed();
            }
        });
    }

    @Override
    public void checkPreference() {

        // A "jaJP" charset is switched to "enUS" before the preference check.
        if("jaJP".equalsIgnoreCase(GlobalGmarketApplication.getInstance().getSettingInfo().getCharset())) {
            GlobalGmarketApplication.getInstance().getSettingInfo().setCharset("enUS");
        }
        // The dialog is shown only when the initialized flag is unset and the app is a fresh
        // install; otherwise the step continues at once.
        if (!getMvpDataSource().getLoginContext().getBoolean(KEY_SHOPPING_PREFERENCE_INITIALIZED) && PackageUtils.isFreshInstall()) {
            view.showPreferenceDialog();
        } else {
            proceed();
        }
        // Set after either branch, so later launches always skip the dialog.
        getMvpDataSource().getLoginContext().putBoolean(KEY_SHOPPING_PREFERENCE_INITIALIZED, true);
    }

    @Override
    public void checkPermission() {
        if (!getMvpDataSource().getLoginContext().getBoolean(KEY_IS_PERMISSION_CHECKED)) {
            // The access screen resumes the sequence through its button.
            view.showMobileAccessScreen();
        } else {
            proceed();
        }
    }
}
