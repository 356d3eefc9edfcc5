/*
 * Holds the app's session settings (charset, currency, ship nation, TTS language, gallery flag)
 * and the cached reference data behind them (country, currency and charset lists, language
 * resource, app info, drawer menu). Each value is stored under the same string key in two places:
 * the persistent preference store and the in-memory object registry. Getters read the registry
 * first, then the preference store, and for most data finally a bundled JSON asset under default/.
 * The asset loaders write what they parse back to both stores. The constructor runs
 * initSessionSettings, which fills empty session values from the SIM country and then resolves the
 * current currency and country items.
 */
package com.ebay.global.gmarket.base;

import android.text.TextUtils;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.LangResourceInfo;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.util.AssetUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 세션 셋팅 관련 정보.
 * 
 */
public class GMKTSettingInfo {
	/**
	 * Last resolved items, reused between calls. Each get...Item method keeps its field only while
	 * the field's key still equals the value in the preference store, so after a setter changes
	 * that value the next call looks the item up again.
	 */
	private CharsetItem charsetItem;
	private CurrencyItem currencyItem;
	private CountryItem countryItem;
	
	public GMKTSettingInfo() {
		// 세션 설정 정보 기본값 설정.
		initSessionSettings();
	}

	/**
	 * 로컬이나 기본 데이타 트리에서 기본값을 로딩
	 */
	public LangResourceInfo loadDefaultLangResource() {
		LangResourceInfo rsObj = null;

		// The asset must wrap the payload in a top-level "Data" object. Any read or parse failure
		// is swallowed and leaves the result null, with a stack trace printed only when
		// Logger.enabled is set.
		String jsonStr = AssetUtils.readAssetFile(GlobalGmarketApplication.getInstance(), "default/lang_resource.json");

		if(jsonStr != null ) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONObject dataObj = jsonObj.getJSONObject("Data");
				rsObj = new Gson().fromJson(dataObj.toString(), LangResourceInfo.class);

				// Caching here lets the next getLangResourceInfo call find the parsed value in the
				// registry instead of rereading the asset.
				cacheLangResource(rsObj);
			} catch (Exception e) {
				if (Logger.enabled) {
					e.printStackTrace();
				}
			}
		}

		return rsObj;
	}

	/**
	 * 환경 정보 캐쉬
	 */
	public void cacheAppInfo(AppInfo appInfo) {
		// Each cache method writes the same key to both stores, so the matching getter finds the
		// value in the registry now and in the preference store once the registry no longer holds
		// it.
		ComponentProvider.getInstance().getPreferenceStore().putObject("setting.appinfo", appInfo);
		ComponentProvider.getInstance().getObjectRegistry().put("setting.appinfo", appInfo);
	}

	/**
	 * 국가 리스트 캐쉬
	 */
	public void cacheCountryList(ArrayList<CountryItem> countryItemList) {
		ComponentProvider.getInstance().getPreferenceStore().putObject("cache.country.list", countryItemList);
		ComponentProvider.getInstance().getObjectRegistry().put("cache.country.list", countryItemList);
	}

	/**
	 * 화폐 리스트 캐쉬
	 */
	public void cacheCurrencyList(ArrayList<CurrencyItem> currencyItemList) {
		ComponentProvider.getInstance().getPreferenceStore().putObject("cache.currency.list", currencyItemList);
		ComponentProvider.getInstance().getObjectRegistry().put("cache.currency.list", currencyItemList);
	}

	/**
	 * app_info 기본 데이터 로딩 
	 */
	public void loadDefaultAppInfo() {
		String jsonStr = null;

		// Nothing is returned here; the parsed AppInfo reaches callers only through getAppInfo
		// after it is cached.
		jsonStr = AssetUtils.readAssetFile(GlobalGmarketApplication.getInstance(), "default/app_info.json");

		if (jsonStr != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONObject dataObj = jsonObj.getJSONObject("Data");

				AppInfo appInfo = new Gson().fromJson(dataObj.toString(), AppInfo.class);
				cacheAppInfo(appInfo);
			} catch (Exception e) {
				if (Logger.enabled) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 마지막으로 본 공지사항 번호
	 */
	public void setLastNoticeSeq(String noticeSeq) {
		// A null sequence is ignored and the old number stays. getLastNoticeSeq yields an empty
		// string when none was ever stored.
		if (noticeSeq != null) {
			ComponentProvider.getInstance().getPreferenceStore().putString("setting.last.noticeseq", noticeSeq);
		}
	}
	
	/**
	 * @param charset 문자열셋
	 */
	public void setCharset(String charset){
		ComponentProvider.getInstance().getPreferenceStore().putString("session.charset", charset);
		// The cached charset list holds labels that getText built in the old language, so it is
		// dropped and rebuilt on the next getCharsetList call.
		ComponentProvider.getInstance().getObjectRegistry().remove("cache.charset.list");		
		// Cookies are synced after the preference write so that they carry the new value.
		// setCurrency and setShipNation follow the same order, while the TTS and gallery setters
		// do not touch cookies.
		GlobalGmarketApplication.getInstance().getSession().syncCookies();
	}
	
	/**
	 * @param currency 화폐
	 */
	public void setCurrency(String currency){
		ComponentProvider.getInstance().getPreferenceStore().putString("session.currency", currency);
		GlobalGmarketApplication.getInstance().getSession().syncCookies();
	}
	
	/**
	 * 커스텀 기가러리
	 * @param mode
	 * (true:기가러리 저장 허용, false:기가러리 저장 미허용)
	 */
	public void setCustomGalleryPermission(boolean mode) {
		ComponentProvider.getInstance().getPreferenceStore().putBoolean("session.custom.gallery.permission", mode);
	}
	
	/**
	 * 언어 리소스 caching
	 */
	public void cacheLangResource(LangResourceInfo langResourceInfo) {
		ComponentProvider.getInstance().getPreferenceStore().putObject("cache.language.resource", langResourceInfo);
		ComponentProvider.getInstance().getObjectRegistry().put("cache.language.resource", langResourceInfo);
	}
	
	/**
	 * @param shipNation 배송국가
	 */
	public void setShipNation(String shipNation){
		ComponentProvider.getInstance().getPreferenceStore().putString("session.ship.nation", shipNation);
		GlobalGmarketApplication.getInstance().getSession().syncCookies();
	}
	
	/**
	 * TTS 언어 설정값
	 */
	public void setTextSpeekLanguage(String language) {
		ComponentProvider.getInstance().getPreferenceStore().putString("session.textspeek.language", language);
	}
	



	// ---------------------------------------------------------------------------
	
	/**
	 * 환경 정보 반환
	 */
	public AppInfo getAppInfo(){
		AppInfo appInfo = (AppInfo) ComponentProvider.getInstance().getObjectRegistry().get("setting.appinfo");
		// A registry entry whose AppUpdateInfo is null is treated as unusable and replaced by the
		// preference store copy. The result is null when neither store has one, because there is
		// no asset fallback here.
		if (appInfo == null || appInfo.AppUpdateInfo == null) {
			appInfo = (AppInfo) ComponentProvider.getInstance().getPreferenceStore().getObject("setting.appinfo", AppInfo.class);
		}
		return appInfo;
	}

	/**
	 * 문자열셋 반환
	 */
	public String getCharset(){
		return ComponentProvider.getInstance().getPreferenceStore().getString("session.charset");
	}

	/**
	 * 문자열셋 리스트 반환
	 */
	public ArrayList<CharsetItem> getCharsetList() {
		ArrayList<CharsetItem> charSetlist = (ArrayList<CharsetItem>) ComponentProvider.getInstance().getObjectRegistry().get("cache.charset.list");
		
		if (charSetlist == null || charSetlist.size() == 0) {
			// The fallback list has two entries, enUS and zhCN, labelled through getText in the
			// current charset. It is put in the registry only and is not persisted.
			charSetlist = new ArrayList<>();
			charSetlist.add(new CharsetItem(getText("MOBILE_COMMON_TEXT_5"), "enUS"));
			charSetlist.add(new CharsetItem(getText("MOBILE_COMMON_TEXT_6"), "zhCN"));	
			ComponentProvider.getInstance().getObjectRegistry().put("cache.charset.list", charSetlist);
		}

		return charSetlist;
	}
	
	/**
	 * 국가별 리스트 반환 (cache -> local store -> default 순서로)
	 */
	public ArrayList<CountryItem> getCountryList() {
		ArrayList<CountryItem> list = (ArrayList<CountryItem>) ComponentProvider.getInstance().getObjectRegistry().get("cache.country.list");

		if (list == null || list.size() == 0) {
			// The TypeToken keeps the ArrayList<CountryItem> element type that erasure would
			// otherwise drop, so the stored list comes back with CountryItem elements.
			TypeToken<ArrayList<CountryItem>> token = new TypeToken<ArrayList<CountryItem>>() {};
			list = (ArrayList<CountryItem>)ComponentProvider.getInstance().getPreferenceStore().getObject("cache.country.list", token.getType());
		}

		if (list == null || list.size() == 0) {
			// The asset loader caches what it reads, so later calls stop at the registry. It
			// returns null if the asset is missing or malformed.
			list = loadDefaultCountryList();
		}
		return list;
	}
	
	/**
	 * 화폐 반환
	 */
	public String getCurrency(){
		return ComponentProvider.getInstance().getPreferenceStore().getString("session.currency");
	}


	/**
	 * 도메인별 화폐 반환
	 */
	public CurrencyItem findCurrencyItem(String domain){
		CurrencyItem currencyItem = null;
		
		ArrayList<CurrencyItem> list = getCurrencyList();	
		if (list != null) {
			for (CurrencyItem item : list) {
				// Matching on Domain ignores case and takes the first hit. The result is null when
				// nothing matches or the list could not be loaded.
				if (item.Domain.equalsIgnoreCase(domain)) {
					currencyItem = item;
					break;
				}
			}					
		}
		return currencyItem;
	}
	
	/**
	 * 화폐 리스트 반환 (cache -> local store -> default 순서로)
	 */
	public ArrayList<CurrencyItem> getCurrencyList() {
		ArrayList<CurrencyItem> list = (ArrayList<CurrencyItem>) ComponentProvider.getInstance().getObjectRegistry().get("cache.currency.list");

		if (list == null || list.size() == 0) {
			TypeToken<ArrayList<CurrencyItem>> token = new TypeToken<ArrayList<CurrencyItem>>() {};
			list = (ArrayList<CurrencyItem>)ComponentProvider.getInstance().getPreferenceStore().getObject("cache.currency.list", token.getType());
		}

		if (list == null || list.size() == 0) {
			list = loadDefaultCurrencyList();
		}

		return list;
	}

	/**
	 * 커스텀 기가러리
	 */
	public boolean isCustomGalleryPermission(){
		return ComponentProvider.getInstance().getPreferenceStore().getBooleanOr("session.custom.gallery.permission", false);
	}

	/**
	 * 문자셋에 따른 라벨 문자열 반환
	 */
	public String getGalleryPermissionTitle() {
		String result = null;
		// Only the zhCN charset, in any letter case, selects the lang_kor_* strings; every other
		// charset, including none stored, gets lang_eng_*. The three methods below choose the same
		// way.
		if("zhCN".equalsIgnoreCase(getCharset())){
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_kor_1);
		} else {
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_eng_1);
		}

		return result;
	}
	
	/**
	 * 문자셋에 따른 라벨 문자열 반환
	 */
	public String getGalleryPermissionDescription() {
		String result = null;
		if("zhCN".equalsIgnoreCase(getCharset())){
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_kor_2);
		} else {
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_eng_2);
		}

		return result;
	}
	
	/**
	 * 문자셋에 따른 라벨 문자열 반환
	 */
	public String getGalleryPermissionDialogTitle() {
		String result = null;
		if("zhCN".equalsIgnoreCase(getCharset())){
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_kor_3);
		} else {
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_eng_3);
		}

		return result;
	}
	
	/**
	 * 문자셋에 따른 라벨 문자열 반환
	 */
	public String getGalleryPermissionDialogMessage() {
		String result = null;
		if("zhCN".equalsIgnoreCase(getCharset())){
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_kor_4);
		} else {
			result = GlobalGmarketApplication.getInstance().getString(R.string.lang_eng_4);
		}

		return result;
	}

	/**
	 * formatted text from lang resource
	 */
	public String getFormattedText(String resourceKey, String... args) {
		String resourceText = getLangResourceInfo().getString(getCharset(), resourceKey);

		if (resourceText == null) {
			return "";
		}

		// Numbered placeholders become positional %s, so their numbers are ignored: "{1} of {0}"
		// with args ("3","10") yields "3 of 10". If there are fewer args than placeholders,
		// String.format throws.
		String convertedText  = resourceText.replaceAll("\\{[0-9]+\\}", "%s");
		return String.format(convertedText, (Object[])args);
	}

	/**
	 * 언어리소스 (cache ->  local store -> default 순서로)
	 */
	public LangResourceInfo getLangResourceInfo() {
		LangResourceInfo langResourceInfo  = (LangResourceInfo)ComponentProvider.getInstance().getObjectRegistry().get("cache.language.resource");
		
		// The registry copy is kept only when ResDictCN is null and ResDictUS has entries. Any
		// other shape is treated as old and replaced by the preference store copy.
		boolean  oldVer = true;
		if ( langResourceInfo != null) {
			if (langResourceInfo.ResDictCN == null  && langResourceInfo.ResDictUS.size() > 0) {
				oldVer = false;
			}
		}
		
		if ( langResourceInfo == null || oldVer) {
			langResourceInfo = (LangResourceInfo)ComponentProvider.getInstance().getPreferenceStore().getObject("cache.language.resource", LangResourceInfo.class);
		}

		if ( langResourceInfo == null ) {
			// As a last resort the bundled asset is read, and the loader also caches it in both
			// stores.
			langResourceInfo = loadDefaultLangResource();
		}

		return langResourceInfo;
	}

	/**
	 * 마지막 공지사항 번호 반환
	 */
	public String getLastNoticeSeq() {
		return ComponentProvider.getInstance().getPreferenceStore().getStringOr("setting.last.noticeseq", "");
	}

	/**
	 * 현재 캐릭터 셋을 리턴한다.
	 */
	public CharsetItem getCharsetItem() {
		// 현재 캐릭터 셋을 반환.
		if (charsetItem == null || !charsetItem.Domain.equalsIgnoreCase(getCharset())) {
			// Reached when there is no cached item or the stored charset has changed. The list is
			// searched case-insensitively on Domain, and null entries are skipped.
			ArrayList<CharsetItem> charSetlist = getCharsetList();
			if (charSetlist != null) {
				for (CharsetItem item : charSetlist) {
					if (item != null && item.Domain.equalsIgnoreCase(getCharset())) {
						charsetItem = item;
						break;
					}
				}
			}
		}
		// 캐릭터 셋이 없으면 기본 셋으로 설정.
		if (charsetItem == null) {
			// If nothing matches, the default item is used and its Domain is written back, so
			// getCharset agrees with it afterwards. syncCookies is not called here.
			charsetItem = CharsetItem.getDefault();
			ComponentProvider.getInstance().getPreferenceStore().putString("session.charset", charsetItem.Domain);
		}
		return charsetItem;
	}

	/**
	 * 현재 화폐 셋을 리턴한다.
	 */
	public CurrencyItem getCurrencyItem() {
		// 현재 화폐 셋을 반환.
		if (currencyItem == null || TextUtils.isEmpty(currencyItem.Name) || !currencyItem.Name.equalsIgnoreCase(getCurrency())) {
			// Currency items are matched on Name, not Domain. An empty Name on the cached item
			// also forces a new lookup.
			ArrayList<CurrencyItem> currencylist = getCurrencyList();
			if (currencylist != null) {
				for (CurrencyItem item : currencylist) {
					if (item.Name.equalsIgnoreCase(getCurrency())) {
						currencyItem = item;
						break;
					}
				}
			}
		}
		// 화폐가 없으면 기본 화폐로 설정.
		if (currencyItem == null) {
			// Falls back to the default currency and stores its Name as the session currency,
			// without syncing cookies.
			currencyItem = CurrencyItem.getDefault();
			ComponentProvider.getInstance().getPreferenceStore().putString("session.currency", currencyItem.Name);
		}
		return currencyItem;
	}
	
	/**
	 * 현재 국가 리턴
	 */
	public CountryItem getCountryItem() {
		// 현재 국가를 반환.
		if (countryItem == null || !countryItem.Domain.equalsIgnoreCase(getShipNation())) {
			// Countries are matched on Domain against the stored ship nation.
			ArrayList<CountryItem> countrylist = getCountryList();
			if (countrylist != null) {
				for (CountryItem item : countrylist) {
					if (item.Domain.equalsIgnoreCase(getShipNation())) {
						countryItem = item;
						break;
					}
				}
			}
		}
		// 국가가 없으면 기본 국가로 설정.
		if (countryItem == null) {
			countryItem = CountryItem.getDefault();
			ComponentProvider.getInstance().getPreferenceStore().putString("session.ship.nation", countryItem.Domain);
		}
		return countryItem;
	}

	/**
	 * 도메인별 국가정보 반환
	 */
	public CountryItem findCountryItem(String domain) {
		CountryItem countryItem = null;
		
		// initSessionSettings uses this to map a SIM country code to a list entry. A null result
		// there makes the caller fall back to fixed defaults.
		ArrayList<CountryItem> countrylist = getCountryList();
		if (countrylist != null) {
			for (CountryItem item : countrylist) {
				if (item.Domain.equalsIgnoreCase(domain)) {
					countryItem = item;
					break;
				}
			}
		}
		return countryItem;
	}

	/**
	 * 배송 국가
	 */
	public String getShipNation() {
		return ComponentProvider.getInstance().getPreferenceStore().getString("session.ship.nation");
	}

	/**
	 * 언어 코드에 대한 텍스트를 반환한다.
	 */
	public String getText(String resourceKey) {
		String text = getLangResourceInfo().getString(getCharset(), resourceKey);

		if (text == null) {
			return "";
		}

		// Resource text marks line breaks with the sequence ￦n, which becomes a real newline here.
		// getFormattedText does not do this replacement.
		return text.replaceAll("￦n", "\n");
	}

	/**
	 * language for tts
	 */
	public String getTextSpeekLanguage() {
		return ComponentProvider.getInstance().getPreferenceStore().getString("session.textspeek.language");
	}

	/**
	 * 세션 셋팅 자동 설정.
	 */
	public void initSessionSettings() {
		String charsetDomain = getCharset(); // 문자셋
		String nationDomain = getShipNation(); // 국가
		String currencyDomain = getCurrency(); // 화폐
		// The SIM country code is upper-cased so it can be compared with country Domains such as
		// CN. An empty code skips every SIM-based choice below.
		String simNation = ComponentProvider.getInstance().getDeviceInfo().getCountryIso();

		if (!TextUtils.isEmpty(simNation)) {
			simNation = simNation.toUpperCase();
		}

		// Device Default (SIM NATION or default)
		if (charsetDomain == null || "".equalsIgnoreCase(charsetDomain)) {
			// For the charset, a CN SIM gives zhCN; any other SIM, or none, gives enUS.
			if (!TextUtils.isEmpty(simNation) && simNation.equalsIgnoreCase("CN")) {
				charsetDomain = "zhCN";
				// 중국이 아니면 영어로
			} else {
				charsetDomain = "enUS";
			}

			if (TextUtils.isEmpty(charsetDomain)) {
				charsetDomain = "enUS";
			}
		}

		// Device Default (SIM NATION or default)
		if (nationDomain == null || "".equalsIgnoreCase(nationDomain)) {
			if (!TextUtils.isEmpty(simNation)) {
				// The ship nation is the Domain of the country list entry for the SIM code,
				// otherwise KR. For example, SIM "us" becomes "US", which is used if the list has
				// a US entry.
				CountryItem item = findCountryItem(simNation);
				if (item != null) {
					nationDomain = item.Domain;
				}
			}

			if (TextUtils.isEmpty(nationDomain)) {
				nationDomain = "KR";
			}
		}

		// Device Default (SIM NATION or default)
		if (currencyDomain == null || "".equalsIgnoreCase(currencyDomain)) {
			if (!TextUtils.isEmpty(simNation)) {
				// The currency is that same country's CurrencyName, otherwise USD.
				CountryItem item = findCountryItem(simNation);
				if (item != null) {
					currencyDomain = item.CurrencyName;
				}
			}

			if (TextUtils.isEmpty(currencyDomain)) {
				currencyDomain = "USD";
			}
		}

		// The TTS language is rewritten from the device locale on every call, even when a value
		// was stored before. For example, English in the United States gives "en_US".
		String ttsLanguage = String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());

		Logger.debug("Setting", "CHARACTER SET = " + charsetDomain);
		Logger.debug("Setting", "CHARACTER CURRENY = " + currencyDomain);
		Logger.debug("Setting", "SHIP NATION = " + nationDomain);
		Logger.debug("Setting", "CHARACTER TTS = " + ttsLanguage);

		ComponentProvider.getInstance().getPreferenceStore().putString("session.charset", charsetDomain);
		ComponentProvider.getInstance().getPreferenceStore().putString("session.currency", currencyDomain);
		ComponentProvider.getInstance().getPreferenceStore().putString("session.ship.nation", nationDomain);
		ComponentProvider.getInstance().getPreferenceStore().putString("session.textspeek.language", ttsLanguage);

		// These calls resolve and memoize the currency and country items. When the stored value
		// matches no list entry, they rewrite it to the default.
		getCurrencyItem();
		getCountryItem();
	}
	
	/**
	 * 국가별 리스트 default reader
	 */
	public ArrayList<CountryItem> loadDefaultCountryList() {
		ArrayList<CountryItem> rsObj = null;

		String jsonStr = null;

		jsonStr = AssetUtils.readAssetFile(GlobalGmarketApplication.getInstance(), "default/get_country_list.json");

		TypeToken<ArrayList<CountryItem>> token = new TypeToken<ArrayList<CountryItem>>() {};
		// The asset must hold a top-level "Data" array. On any failure the result stays null and
		// nothing is cached.
		if( jsonStr != null ) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONArray dataObj = jsonObj.getJSONArray("Data");

				rsObj = new Gson().fromJson(dataObj.toString(), token.getType());

				cacheCountryList(rsObj);
			} catch (Exception e) {
				if (Logger.enabled)
					e.printStackTrace();
			}
		}

		return rsObj;
	}

	/**
	 * 화폐 리스트 default reader
	 */
	public ArrayList<CurrencyItem> loadDefaultCurrencyList() {
		ArrayList<CurrencyItem> rsObj = null;

		String jsonStr = null;

		jsonStr = AssetUtils.readAssetFile(GlobalGmarketApplication.getInstance(), "default/get_currency_list.json");

		TypeToken<ArrayList<CurrencyItem>> token = new TypeToken<ArrayList<CurrencyItem>>() {};
		// Same shape and failure handling as the country loader, but reading the currency asset.
		if (jsonStr != null ) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONArray dataObj = jsonObj.getJSONArray("Data");

				rsObj = new Gson().fromJson(dataObj.toString(), token.getType());

				cacheCurrencyList(rsObj);
			} catch (Exception e) {
				if (Logger.enabled)
					e.printStackTrace();
			}
		}

		return rsObj;
	}
	
	/**
	 * The clear methods drop a cached server answer, so the getters fall back to the defaults.
	 */
	public void clearAppInfo() {
		// After this call getAppInfo returns null until cacheAppInfo or loadDefaultAppInfo runs,
		// since it has no asset fallback.
		clearCache("setting.appinfo");
	}

	public void clearCountries() {
		clearCache("cache.country.list");
	}

	public void clearCurrencies() {
		clearCache("cache.currency.list");
	}

	public void clearLangResource() {
		clearCache("cache.language.resource");
	}

	public void clearMenuDrawer() {
		clearCache("menu.drawer.list");
	}

	private void clearCache(String key) {
		// The key must be removed from both stores, because the getters read the preference store
		// when the registry misses.
		ComponentProvider.getInstance().getObjectRegistry().remove(key);
		ComponentProvider.getInstance().getPreferenceStore().remove(key);
	}

	/**
	 * 드로어 메뉴 데이터를 디스크에서 로딩
	 */
	public MenuDrawerResult loadMenuDrawer(){
		MenuDrawerResult menuDrawerResult = null;
		String jsonStr = null;
		
		jsonStr = AssetUtils.readAssetFile(GlobalGmarketApplication.getInstance(), "default/get_drawer.json");
		
		if (jsonStr != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONObject dataObj = jsonObj.getJSONObject("Data");

				menuDrawerResult = new Gson().fromJson(dataObj.toString(), MenuDrawerResult.class);
				
				// Cached in both stores under the key that clearMenuDrawer removes. A failure
				// before this point leaves both stores untouched and returns null.
				ComponentProvider.getInstance().getObjectRegistry().put("menu.drawer.list", menuDrawerResult);
				ComponentProvider.getInstance().getPreferenceStore().putObject("menu.drawer.list", menuDrawerResult);
			} catch (Exception e) {
				if (Logger.enabled) {
					e.printStackTrace();
				}
			}
		}
		
		return menuDrawerResult;
	}

}
