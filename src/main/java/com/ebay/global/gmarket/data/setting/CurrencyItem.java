/*
 * Describes a currency with an image, names, a code, a sign and item fields. Equality compares
 * only the short Name, so two entries for "USD" match even with different codes. toString gives
 * the sign, a space and the name, for example "$ USD" for getDefault's United States dollar.
 */
package com.ebay.global.gmarket.data.setting;

import android.text.TextUtils;

import model.ListItem;

/**
 * 화폐 아이템
 */
public class CurrencyItem extends ListItem {
	public String itemno;
	public String l_url;
	public String g_itemno;
	public String ImageUrl;
	public String FullName;
	public String Name;
	public String Domain;
	public String Sign;
	public String ASN;

	public static CurrencyItem getDefault() {
		CurrencyItem item = new CurrencyItem();
		item.ImageUrl = "https://pics.example/mobile.global/app/US.gif";
		item.Name = "USD";
		item.FullName = "United States Dollar";
		item.Domain = "US";
		item.Sign = "$";
		return item;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CurrencyItem) {
			return TextUtils.equals(((CurrencyItem) obj).Name, Name);
		} else {
			return super.equals(obj);
		}
	}

	@Override
	public String toString() {
		return Sign + " " + Name;
	}
}
