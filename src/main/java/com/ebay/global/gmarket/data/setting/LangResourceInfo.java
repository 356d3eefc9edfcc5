package com.ebay.global.gmarket.data.setting;

import java.util.HashMap;

public class LangResourceInfo {
	/**
	 * 중국어 리소스 리스트
	 */
	public HashMap<String, String> ResDictCN;

	/**
	 * 영어 리소스 리스트
	 */
	public HashMap<String, String> ResDictUS;

	/**
	 * 중국어 리소스가 없으면 영어 리소스에서 찾는다.
	 */
	public String getString(String code, String key) {
		String value = null;
		// Only zhCN uses the Chinese dictionary, and only when it is loaded. Everything else uses
		// the English dictionary, which must be non-null. A missing key returns null and does not
		// fall back to English.
		if (code.equals(CharsetItem.CHARSET_ZH_CN) && ResDictCN != null) {
			value = ResDictCN.get(key);
		} else {
			value = ResDictUS.get(key);
		}
		return value;
	}
}
