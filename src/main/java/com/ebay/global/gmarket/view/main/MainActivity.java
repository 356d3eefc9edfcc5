/*
 * Hosts the main screen: it inflates a layout with a bottom bar and one HomeFragment, stored under
 * the fragment's simple class name as its tag, and refresh and the bottom-bar click find it again
 * by that tag. On a fresh create it opens a notice page or an app-scheme link carried by the
 * launching intent. When start's flags bring the existing instance back, onNewIntent resyncs
 * cookies, refreshes favorites, reloads the home list if asked to, and handles any new link. Each
 * resume refetches session info and, unless UrlManager turns it off, the maintenance status.
 */
package com.ebay.global.gmarket.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTUrlHandler;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.FragmentUtils;
import com.ebay.global.gmarket.view.main.MainContract.MainContractPresenter;
import com.ebay.global.gmarket.view.main.MainContract.MainContractView;
import com.ebay.global.gmarket.view.main.home.HomeFragment;

import javax.inject.Inject;

public class MainActivity extends GMKTBasePresenterActivity<MainContractView, MainContractPresenter>
		implements MainContractView {

	/**
	 * Uses the server-provided setting text for MOBILE_MAIN_ALERT_4 when it is non-empty; a null
	 * or empty value falls back to the built-in English message.
	 */
	@Override
	protected String getExitMessage() {
		String displayExitMessage = getSettingInfo().getText("MOBILE_MAIN_ALERT_4");
		if (TextUtils.isEmpty(displayExitMessage)) {
			return "Please click BACK again to exit";
		} else {
			return displayExitMessage;
		}
	}

	/**
	 * Intent extra keys: RE_NEW is a boolean read in onNewIntent, while the two NOTICE keys carry
	 * the notice sequence and URL, which are read only on a fresh create.
	 */
	public static final String EXTRA_RE_NEW = "RE_NEW";
	public static final String EXTRA_NOTICE_SEQ = "NOTICE_SEQ";
	public static final String EXTRA_NOTICE_URL = "NOTICE_URL";

	@Inject
	MainContractPresenter presenter;

	/**
	 * Passed to setHeaderType in onCreate and never changed in this class, so the header always
	 * starts as type 0.
	 */
	private int headerType = 0;

	/**
	 * Opens the notice screen only when NOTICE_URL is non-empty; the sequence may be null and is
	 * handed over as it is.
	 */
	private void openNoticeIfRequested() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			String displayPlsmCd = getIntent().getStringExtra(EXTRA_NOTICE_SEQ);
			String displayUrl = getIntent().getStringExtra(EXTRA_NOTICE_URL);

			if (!TextUtils.isEmpty(displayUrl)) {
				NoticeWebViewActivity.start(this, displayPlsmCd, displayUrl);
			}
		}
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front and drops
	 * the activities above it. That instance then receives the intent in onNewIntent instead of
	 * being recreated, where reNew=true triggers refresh.
	 */
	public static void start(Context context, boolean reNew) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(EXTRA_RE_NEW, reNew);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
	}

	/**
	 * Returns the field that MainActivityMembersInjector fills, so injection has to happen before
	 * the base class asks for the presenter, or this returns null.
	 */
	@Override
	protected com.ebay.global.gmarket.view.main.MainContract.MainContractPresenter createPresenter() {
		return presenter;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		// After a successful login, a non-empty RETURN_URL extra is opened in a web view; a null
		// result intent leaves returnUrl null, and nothing opens.
		case REQUEST_CODE_LOGIN:
			String returnUrl = null;
			if (data != null) {
				returnUrl = data.getStringExtra("RETURN_URL");
			}

			if (!TextUtils.isEmpty(returnUrl)) {
				WebViewActivity.openWebView(this, returnUrl, true);
			}
			break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewInjector binds views and before bindBottomView and
		// addHomeFragment look up the bottom bar and the content container.
		setContentView(R.layout.activity_main);
		ViewInjector.inject(this);

		GlobalGmarketApplication.getInstance().getSession().syncCookies();

		enableDoubleBackToExit();
		setHeaderType(headerType);
		// bindBottomView has to run before setupBottomViewClick, which attaches its listener to
		// getBottomView().
		bindBottomView(R.id.bottom_bar_home);
		addHomeFragment();
		setupBottomViewClick();

		// The launcher's notice and an app link open on a fresh create only, not again when the
		// screen is restored.
		if (savedInstanceState == null) {
			openNoticeIfRequested();
			handleAppLink(getIntent());
		}
	}

	/**
	 * An app-scheme link (a drawer item, a push) that the system hands to this screen goes to the
	 * URL handler.
	 */
	private void handleAppLink(Intent intent) {
		// Only intents carrying a data URI are handled; the whole URI string goes to
		// GMKTUrlHandler with a null second argument.
		if (intent != null && intent.getData() != null) {
			new GMKTUrlHandler().handleUrl(this, null, intent.getData().toString());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unless the screen is in maintenance mode, destroying this activity kills the app's own
		// process, so the next launch starts in a new process.
		if (!isMaintenance) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onEvent(GMKTEvent event) {
		// Only event type 4 is acted on: it calls fetchSessionInfoForced with true, and every
		// other type is ignored.
		switch (event.eventType) {
		case 4:
			fetchSessionInfoForced(true);
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		GlobalGmarketApplication.getInstance().getSession().syncCookies();
		GlobalGmarketApplication.getInstance().getSession().syncCookies();
		GlobalGmarketApplication.getInstance().getFavoriteSyncManager().refresh();

		// RE_NEW defaults to false, so an intent without it resyncs and handles links but does not
		// reload the home list.
		if (intent.getBooleanExtra(EXTRA_RE_NEW, false)) {
			refresh();
		}
		handleAppLink(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fetchSessionInfo();

		// The maintenance check is skipped whenever UrlManager.getDontCheckPm() returns true.
		if (UrlManager.getDontCheckPm() == false) {
			fetchMaintenanceStatus();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every start reports the /home path, including a return from another screen, not only the
		// first start.
		trackPathWithReferer("/home", true);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void refresh() {
		// Looks the fragment up by the same tag that addHomeFragment used. If it is missing or of
		// another type, nothing happens; otherwise the list reloads through onRefresh and scrolls
		// to position 0.
		Fragment fragment = FragmentUtils.findFragmentByTag(getSupportFragmentManager(),
				HomeFragment.class.getSimpleName());
		if (fragment != null && fragment instanceof HomeFragment) {
			HomeFragment fragmentx = (HomeFragment) fragment;
			fragmentx.onRefresh();
			fragmentx.goTop();
		}
	}

	private void setupBottomViewClick() {
		// A tap on the bottom view only scrolls the home list back to the top; it does not reload
		// the data.
		getBottomView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = FragmentUtils.findFragmentByTag(getSupportFragmentManager(),
						HomeFragment.class.getSimpleName());
				if (fragment != null && fragment instanceof HomeFragment) {
					HomeFragment fragmentx = (HomeFragment) fragment;
					fragmentx.goTop();
				}
			}
		});
	}

	private void addHomeFragment() {
		// Adds HomeFragment only when fl_content is empty, so after recreation the restored
		// fragment is kept and no second copy is added.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
		if (fragment == null) {
			fragment = HomeFragment.newInstance(null);
			FragmentUtils.replaceFragmentWithTag(getSupportFragmentManager(), fragment, R.id.fl_content,
					HomeFragment.class.getSimpleName());
		}
	}
}
