/*
 * Describes a selectable display charset as a display name plus a charset code kept in Domain,
 * with the three known codes as constants and English/enUS as the default. Two items are equal
 * when their Domain codes match, whatever their names.
 */
package com.ebay.global.gmarket.data.setting;

import android.text.TextUtils;

import model.ListItem;

/**
 * 글로벌 도메인 아이템
 */
public class CharsetItem extends ListItem {
	public static final String CHARSET_EN_US = "enUS";
	public static final String CHARSET_ZH_CN = "zhCN";
	public static final String CHARSET_JA_JP = "jaJP";

	/**
	 * constructor
	 */
	public CharsetItem(String name, String domain) {
		Name = name;
		Domain = domain;
	}

	/** 이름 */
	public String Name;
	/** 도메인 */
	public String Domain;


	public static CharsetItem getDefault() {
		return new CharsetItem("English", CHARSET_EN_US);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CharsetItem) {
			// TextUtils.equals also treats two null codes as equal.
			return TextUtils.equals(((CharsetItem) obj).Domain,Domain);
		}
		return super.equals(obj);
	}

	@Override
	public String toString() {
		return Name;
	}
}
