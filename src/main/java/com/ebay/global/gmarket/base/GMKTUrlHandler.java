/*
 * Turns URLs with the app's own globalgmarket scheme into in-app actions chosen by the URI host.
 * The actions are: opening a page in the app's web view or in an outside app, jumping to a
 * settings screen, changing session settings, or returning to the launcher. handleUrl returns true
 * only when it recognised and handled the host. It returns false for other schemes, unknown hosts
 * or any thrown error, so the caller can handle the URL itself.
 */
package com.ebay.global.gmarket.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.settings.SettingActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;

import handler.UrlHandlerBase;

public class GMKTUrlHandler extends UrlHandlerBase {
	
	public static final String HOST_OPENWINDOW = "openwindow";
	public static final String HOST_ESCROW = "escrow";
	public static final String HOST_SETTING = "setting";
	public static final String HOST_MAIN = "main";
	public static final String HOST_PUSH_EVENT = "push.event";
	
	/**
	 * 앱 스킴(globalgmarket) URL 인지 확인
	 */
	public static boolean isAppUrl(String url)  {
		// The prefix check is case-sensitive and needs no "://", so any string starting with
		// globalgmarket qualifies. Null or empty gives false.
		return !TextUtils.isEmpty(url) && url.startsWith("globalgmarket") ? true : false;
	}
	
	@Override
	public boolean handleUrl(Context context, WebView webView, String url) {			
		boolean result = false;
		
		// App URL 인지 체크
		if (!isAppUrl(url)) {
			return false;
		}
		
		
		try {
			Uri uri = Uri.parse(url);
			String host = uri.getHost();					
			
			// openwindow and escrow match the host ignoring case; setting, main and push.event
			// must match exactly.
			if (HOST_OPENWINDOW.equalsIgnoreCase(host)) { // ========== 페이지 열기
				String targetUrl = uri.getQueryParameter("targetUrl");	
				String external = uri.getQueryParameter("external");
				boolean isExternal = false;
				
				// new=true makes the last WebViewActivity argument false. Only the text true, in
				// any case, in the external parameter sends targetUrl to an outside app through
				// ACTION_VIEW.
				boolean isStandAlone =  uri.getBooleanQueryParameter("new", false);	
				
				
				if("true".equalsIgnoreCase(external)) { 
					isExternal = true;
				}	
				if(isExternal){
					context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(targetUrl)));	
				} else {					
					Intent intent = WebViewActivity.newIntent(context, targetUrl, false, !isStandAlone);											
					ActivityNavigator.startFadeScaleActivityWithFlags(context, intent, true);
				}
				result = true;
				
			} else if (HOST_ESCROW.equalsIgnoreCase(host)) { // ========== WebView 이동
				
				// The query name must be returnURL in exactly this case, because getQueryParameter
				// is case-sensitive.
				String returnUrl = uri.getQueryParameter("returnURL");
				Intent intent = WebViewActivity.newIntent(context, returnUrl, false, false);
				
				ActivityNavigator.startFadeScaleActivityWithFlags(context, intent, true);
				
				result = true;
			} else if (HOST_SETTING.equals(host)) { // ========== 설정        		
				
				// 이동
				String menuId = uri.getQueryParameter("menu");
				// Without a menu parameter no screen opens, but the charset, currency and
				// shipnation parameters below are still applied. An unknown menu value opens the
				// main settings screen.
				if( menuId != null){
					if(menuId.equals("shipnation")){ // 배송변경
						Intent intent = new Intent(context, SettingCountryActivity.class);
						ActivityNavigator.startPushActivity(context, intent);
					} else if(menuId.equals("currency")){ // 화폐변경
						Intent intent = new Intent(context, SettingCurrencyActivity.class);
						ActivityNavigator.startPushActivity(context, intent);
					} else if(menuId.equals("charset")){ // 언어변경
						Intent intent = new Intent(context, SettingCharsetActivity.class);
						ActivityNavigator.startPushActivity(context, intent);
					} else if(menuId.equals("notification")){ // 알림
						Intent intent = new Intent(context, SettingActivity.class);
						ActivityNavigator.startPushActivity(context, intent);
					} else {
						Intent intent = new Intent(context, SettingMainActivity.class);	
						ActivityNavigator.startPushActivity(context, intent);	
					}
				}

				boolean language_changed = false;
				boolean currency_changed = false;
				boolean shipnation_changed = false;				
				
				// 데이터 변경				
				String charset = uri.getQueryParameter("charset");
				// A setting is applied only when present and different from the stored one, and
				// each setter syncs cookies itself.
				if(!TextUtils.isEmpty(charset)){
					
					if (!charset.equals(GlobalGmarketApplication.getInstance().getSettingInfo().getCharset())) {
						// 언어셋 변경
						GlobalGmarketApplication.getInstance().getSettingInfo().setCharset(charset);
						language_changed = true;
					}
				}
				String currency = uri.getQueryParameter("currency");
				if(!TextUtils.isEmpty(currency)){
					
					if (!currency.equals(GlobalGmarketApplication.getInstance().getSettingInfo().getCurrency())) {
						// 화폐 변경
						GlobalGmarketApplication.getInstance().getSettingInfo().setCurrency(currency);
						currency_changed = true;
					}
				}
				String shipnation = uri.getQueryParameter("shipnation");
				if(!TextUtils.isEmpty(shipnation)){
					
					if (!shipnation.equals(GlobalGmarketApplication.getInstance().getSettingInfo().getShipNation())) {
						// 국가 변경
						GlobalGmarketApplication.getInstance().getSettingInfo().setShipNation(shipnation);
						shipnation_changed = true;
					}
				}
				
				// When all three parameters are present, postRefreshType3(true) is posted even if
				// none changed. Otherwise only the first changed item counts, in the order
				// language, currency, ship nation. For example, ?currency=USD over a stored KRW
				// posts postRefreshType2(false).
				if (!TextUtils.isEmpty(charset) && !TextUtils.isEmpty(currency) && !TextUtils.isEmpty(shipnation)) {
					GMKTEvent.postRefreshType3(true);										
				} else {						
					// 언어 변경
					if (language_changed) {
						GMKTEvent.postRefreshType3(false);
						
					} else if (currency_changed) {
						GMKTEvent.postRefreshType2(false);
					} else if (shipnation_changed) {
						GMKTEvent.postRefreshType1(false);
					}	
				}
				
				
				result = true;
			} else if (HOST_MAIN.equals(host) || TextUtils.isEmpty(host)) { // ======== 메인 이동			
				Intent intent = new Intent(context, LauncherActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				ActivityNavigator.startActivityWithAnimAndFlags(context, intent, "ANIM_TYPE_FADE_SCALE", true);	
				result = true;
			} else if (HOST_PUSH_EVENT.equals(host)) { // 푸시
				String targetUrl = uri.getQueryParameter("targetUrl");
				Intent intent = WebViewActivity.newIntent(context, targetUrl, false, true);
				// Push URLs open targetUrl through the back-stack navigator rather than the
				// fade-scale one used above.
				ActivityNavigator.startActivityWithBackStack(context, intent);
				result = true;
			}
		} catch (Throwable t) {
			// Any Throwable turns the result into false, even if a setting change or navigation
			// already happened.
			result = false;
		}

		
		
		return result;
	}
	
}
