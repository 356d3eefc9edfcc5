/*
 * Holds the app settings payload: allowed domains, nation and OS codes, a URL set, update info, a
 * notice and intro banners. From it the class derives the sign-in URL, the latest published
 * version, whether an update is due and whether a URL is a sign-in page. isNeedUpdate compares the
 * installed version name with AppUpdateInfo.AppVer through toVersionNumber and then gates on
 * StartDate, and isSigningUrl reuses getLoginUrl. The nested UrlInfo picks cart and about URLs by
 * the current charset setting, with fixed fallbacks. getLoginUrl and isSigningUrl read AppUrlInfo
 * without a null check, so it must be populated before they are called.
 */
package com.ebay.global.gmarket.data.setting;

import android.text.TextUtils;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.util.NumberUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import model.ListItem;

public class AppInfo extends ListItem{
	public List<String> AllowedDomain;

	/** 접속 국가 코드 */
	public String NationCode;

	/** OS type */
	public String OSType;

	public UrlInfo AppUrlInfo;

	public UpdateInfo AppUpdateInfo;

	public NoticeInfo AppNoticeInfo;

	public AppIntro AppIntroPopup;

	public UrlInfo getAppUrlInfo() {
		return AppUrlInfo;
	}

	/**
	 * Returns SignInUrl unchanged, or with "gsigninssl" replaced by "gsigninssl-dev" while
	 * UrlManager.devMode is set, and null when SignInUrl is null.
	 */
	public String getLoginUrl() {
		String originUrl = AppUrlInfo.SignInUrl;
		if (originUrl == null) {
			return null;
		}

		if (UrlManager.devMode) {
			return originUrl.replace("gsigninssl", "gsigninssl-dev");
		} else {
			return originUrl;
		}
	}

	/**
	 * Returns an empty string rather than null when there is no update info or no version, so
	 * callers can use the result without a null check.
	 */
	public String getRecentVersion() {
		String version = "";
		if (AppUpdateInfo != null && !TextUtils.isEmpty(AppUpdateInfo.AppVer)) {
			version = AppUpdateInfo.AppVer;
		}
		return version;
	}

	/**
	 * True only when the installed version name converts to a smaller number than AppVer and
	 * StartDate, parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, is not later
	 * than now. Every other path, including a parse failure, ends in false.
	 */
	public boolean isNeedUpdate() {
		if (AppUpdateInfo != null && !TextUtils.isEmpty(AppUpdateInfo.AppVer)) {
				long[] version = toVersionNumber(ComponentProvider.getInstance().getDeviceInfo().getVersionName(),
						AppUpdateInfo.AppVer);
				if (version[0] < version[1]) {
					try {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date startTime = format.parse(AppUpdateInfo.StartDate);
						Date now = Calendar.getInstance().getTime();

						if (startTime.getTime() <= now.getTime()) {
							return true;
						}
					} catch (ParseException e) {
						if (Logger.enabled) {
							e.printStackTrace();
						}
					}
			}
		}
		return false;
	}

	/**
	 * 버전 정보 생성.
	 * 점으로 나뉜 각 자리를 100의 거듭제곱으로 가중해 두 버전을 비교 가능한 숫자로 바꾼다.
	 */
	private long[] toVersionNumber(String currentVer, String versionCompare) {
		String[] vers = currentVer.split("\\.");
		String[] versComp = versionCompare.split("\\.");

		int len = vers.length;
		int lenComp = versComp.length;
		// Both versions are weighted over the same number of positions, the longer one's part
		// count, so a shorter version is padded with zero parts on the right. Example: "1.2.3"
		// against "1.10" gives loopCount 3, x = 1·100³ + 2·100² + 3·100 = 1,020,300 and y = 1·100³
		// + 10·100² = 1,100,000, so x < y.
		int loopCount = vers.length > versComp.length ? vers.length : versComp.length;
		long x = 0;
		long y = 0;
		for (int i = 0; i < loopCount; i++) {
			if (i < vers.length) {
				// Math.pow returns a double, so the product is a double and the compound
				// assignment narrows it back to long.
				x += NumberUtil.parseNumber(vers[i]) * Math.pow(100, loopCount - i);
			}
			if (i < versComp.length) {
				y += NumberUtil.parseNumber(versComp[i]) * Math.pow(100, loopCount - i);
			}
		}
		return new long[] { x, y };
	}

	/**
	 * 로그인 URL 여부를 확인한다.
	 */
	public boolean isSigningUrl(String tagUrl) {
		// Empty or null input is never a sign-in URL.
		if (TextUtils.isEmpty(tagUrl)) {
			return false;
		}

		// Matching is case-insensitive: the input and each candidate prefix are lowercased and
		// compared with startsWith, so any path or query after the prefix still matches.
		tagUrl = tagUrl.toLowerCase();
		if (AppUrlInfo.SignInUrl != null
				&& tagUrl.startsWith(AppUrlInfo.SignInUrl.toLowerCase())) {
			return true;
		} else if (getLoginUrl() != null && tagUrl.startsWith(getLoginUrl().toLowerCase())) {
			return true;
		} else {
			// The last fallback is a fixed login-page prefix that matches regardless of the URL
			// info.
			if (tagUrl.startsWith("https://login-dev.example/mobilelogin/login")) {
				return true;
			} else {
				return false;
			}
		}
	}

	public class NoticeInfo extends ListItem {
		public String LandingURL;
		public String Seq;
	}

	public class AppIntro {

		public String IOS1136BannerImageUrl;

		public String IOS960BannerImageUrl;

		public String AndroidBannerImageUrl;
	}


	/**
	 * URL info
	 */
	public class UrlInfo extends ListItem {
		public String SignInUrl;

		public String AboutRalmelixEngUrl;

		public String AboutRalmelixChnUrl;

		public String AboutRalmelixJpnUrl;

		public String SearchUrl;

		public String RegisterUrl;

		public String SignOutUrl;

		public String MmygUrl;

		public String ContactUsUrl;

		public String PrivacyPolicyUrl;

		public String UserAgreementUrl;

		public String GlobalWebUrl;

		public CartUrlInfo CartUrl;

		public String SFIDUploadUrl;

		public String EscrowUrl;

		/**
		 * Chooses ChineseUrl only when the current charset setting is "zhCN" in any case and
		 * ChineseUrl is non-empty. Otherwise it takes EnglishUrl if non-empty, else
		 * UrlManager.escrowHost plus "/en/cart"; CartUrl itself must be non-null.
		 */
		public String getCartUrl() {
			if ("zhCN".equalsIgnoreCase(GlobalGmarketApplication.getInstance().getSettingInfo().getCharset()) && !TextUtils.isEmpty(CartUrl.ChineseUrl)) {
				return CartUrl.ChineseUrl;
			}
			if (!TextUtils.isEmpty(CartUrl.EnglishUrl)) {
				return CartUrl.EnglishUrl;
			}
			return UrlManager.escrowHost + "/en/cart";
		}

		/**
		 * Follows the same charset rule as getCartUrl: the Chinese URL for a "zhCN" setting when
		 * present, else the English URL, else a fixed corporate page.
		 */
		public String getAboutRalmelixUrl() {
			if ("zhCN".equalsIgnoreCase(GlobalGmarketApplication.getInstance().getSettingInfo().getCharset()) && !TextUtils.isEmpty(AboutRalmelixChnUrl)) {
				return AboutRalmelixChnUrl;
			} else {
				if (!TextUtils.isEmpty(AboutRalmelixEngUrl)) {
					return AboutRalmelixEngUrl;
				} else {
					return "https://corp.example/";
				}
			}
		}

		public class CartUrlInfo extends ListItem {
			public String EnglishUrl;

			public String JapaneseUrl;

			public String ChineseUrl;
		}
	}

	public class UpdateInfo extends ListItem {
		/**
		 * Read by isNeedUpdate in "yyyy-MM-dd HH:mm:ss" form, and no update is reported before
		 * this moment.
		 */
		public String StartDate;

		/**
		 * A dot-separated version compared with the installed version name.
		 */
		public String AppVer;

		public String Title;

		public String Content;
	}
}
