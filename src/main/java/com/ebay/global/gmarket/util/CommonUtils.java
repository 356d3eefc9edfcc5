/*
 * Collects stateless helpers that the rest of the app calls directly: device id lookup, permission
 * rationale texts and dialog, timestamp strings for file names, email and domain checks, asset
 * reading and a non-cancelable loading dialog. The permission helpers and isAllowedDomain read
 * localized texts and app settings from the application singleton's setting info, so they need
 * that instance to exist. requestPermissionsWithCallback builds its dialog message by calling
 * getPermissionMessage for each requested permission.
 */
package com.ebay.global.gmarket.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.oldmage.common.DialogBuilder;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	private static final String TAG = "CommonUtils";

	private CommonUtils() {
	}
    
    @SuppressLint("all")
	public static String getAndroidId(Context context) {
		// Reads Settings.Secure.ANDROID_ID through the context's content resolver, so a null
		// context throws.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getPermissionMessage(String permission) {
		GMKTSettingInfo gmktSettingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();

		// Permissions are matched case-insensitively. Read and write storage share one text, and
		// fine and coarse location share another. Unknown permissions give null, and a null
		// permission throws a NullPointerException.
		if(permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				|| permission.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_8");
		} else if(permission.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_9");
		} else if(permission.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_10");
		} else if(permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_7");
		} else if(permission.equalsIgnoreCase(Manifest.permission.GET_ACCOUNTS)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_11");
		} else if(permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)
				|| permission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			return gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_12");
		}
		return null;
	}
	
	/**
	 * 파일명에 사용할 현재 시각 문자열을 반환한다.
	 */
	public static String getTimestampForFileName() {
		// A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
		// Locale.US keeps the digits ASCII.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_FILE_FORMAT, Locale.US);
		return simpleDateFormat.format(new Date());
	}

	public static boolean isValidEmail(String email) {
		String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(email);
		return m.matches();
	}
	
	/**
	 * Checks if a CharSequence is empty ("") or null.
	 * @param cs CharSequence
	 * @return true if data is empty or null
	 */
	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	/**
	 * 현재 로드 할 도메인 목록 체크
	 * @param url check url
	 * @return allowed used
	 */
	public static boolean isAllowedDomain(String url){
		// The fixed list is rebuilt on each call and then extended with any entries from
		// AppInfo.AllowedDomain.
		List<String> allowedDomain = new ArrayList<>();

		allowedDomain.add("mg.shop.example");
		allowedDomain.add("shop.example");
		allowedDomain.add("outlet.example");
		allowedDomain.add("shopcdn.example");
		allowedDomain.add("shop-global.example");

		AppInfo appInfo = GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo();
		if(appInfo != null && appInfo.AllowedDomain != null) {
			allowedDomain.addAll(appInfo.AllowedDomain);
		}

        if (!TextUtils.isEmpty(url)) {
			try {
				// The url is parsed as given, so the host checked is the one the url points at.
				Uri writeUri = Uri.parse(url);
				String host = writeUri.getHost();
				if (!TextUtils.isEmpty(host)) {
					String lowerHost = host.toLowerCase(Locale.US);
					for (String domain : allowedDomain) {
						if (TextUtils.isEmpty(domain)) {
							continue;
						}
						String lowerDomain = domain.toLowerCase(Locale.US);
						// A host matches a domain when it equals it or ends with a dot plus the
						// domain, so m.shop.example matches shop.example but myshop.example does
						// not.
						if (lowerHost.equals(lowerDomain) || lowerHost.endsWith("." + lowerDomain)) {
							return true;
						}
					}
				}
			} catch (Exception e) {
                if (Logger.enabled) {
                    e.printStackTrace();
                }
			}
        }
		// A null or empty url, a url without a host, no matching domain and any exception during
		// parsing all give false.
		return false;
	}
	
	/**
	 * Checks if a CharSequence is not empty ("") and not null.
	 * @param cs CharSequence
	 * @return true if data is not empty and not null
	 */
	public static boolean isNotEmpty(CharSequence cs) {
		return cs != null && cs.length() != 0;
	}
	
	/**
	 * asset 파일 읽어오기
	 */
	public static String readAssetAsString(Context context, String fileName) throws IOException{
		final String json;
		try (InputStream inputStream = context.getAssets().open(fileName)) {
			// The buffer is sized by available() and filled by a single read. Try-with-resources
			// closes the stream, and any IOException reaches the caller.
			final int size = inputStream.available();
			final byte[] buffer = new byte[size];
			inputStream.read(buffer);
			json = new String(buffer, "UTF-8");
		}
		return json;
	}

	public static void requestPermissions(final Context context, String[] permissions) {
		requestPermissionsWithCallback(context, permissions, null);
	}

	/**
	 * 권한요청 함수
	 *
	 * @param permissions 요청할 권한 목록
	 * @param callback 취소 및 설정 이동 시 처리
	 */
	public static void requestPermissionsWithCallback(final Context context, String[] permissions, final PermissionRequester.RationaleCallback callback) {
		// A null context returns without showing anything; a null permissions array throws in the
		// loop below.
		if(context == null) return;

		StringBuilder permissionStr = new StringBuilder();

		for(String permission : permissions) {
			String message = getPermissionMessage(permission);
			if(!TextUtils.isEmpty(message)) {
				// A message already in the list is skipped, so read and write storage, which share
				// one text, appear once. For example, write storage, read storage and camera give
				// text 8, a comma, then text 7.
				if(permissionStr.indexOf(message) == -1) {
					if(permissionStr.length() != 0) permissionStr.append(", ");
					permissionStr.append(message);
				}
			}
		}

		GMKTSettingInfo gmktSettingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();
		String message1 = gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_5");
		String message2 = permissionStr.toString();
		String message3 = gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_6");
		String message4 = permissionStr.toString();
		String message5 = gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_13");

		DialogBuilder dialogBuilder = new DialogBuilder(context);
		// The joined permission list appears twice: once between texts 5 and 6, and again between
		// texts 6 and 13.
		dialogBuilder.setMessage(message1 + " " + message2 + " " + message3 + message4 + message5);
		dialogBuilder.setNegativeButton(gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_2"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(callback != null) {
					callback.onCancel();
				}
			}
		});
		dialogBuilder.setPositiveButton(gmktSettingInfo.getText("MOBILE_ACCESS_TEXT_3"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", context.getPackageName(), null);
					// NEW_TASK lets the settings screen start even when the context is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(uri);
					context.startActivity(intent);
				} catch(Throwable e)  {}

				// This runs even if opening settings failed, because any failure above is ignored.
				if(callback != null) {
					callback.onSettingsSelected();
				}
			}
		});
		dialogBuilder.show();
	}

	/**
	 * 로딩 프로그래스 다이얼로그를 생성 및 보여지는 값
	 */
	public static ProgressDialog createLoadingDialog(Context context) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		// show() runs before setContentView, so the dialog is already created and the custom
		// layout replaces its default content.
		progressDialog.show();
		if( progressDialog.getWindow() != null ){
			progressDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
		}
		progressDialog.setContentView(R.layout.element_progress_bar);
		progressDialog.setIndeterminate(true);
		// Neither back presses nor outside touches dismiss it, so the caller must keep the
		// returned dialog and dismiss it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}
}
