/*
 * Describes a shipping country with its name, its code in Domain, its currency, a flag image and
 * whether shipping is available. getDefault builds a South Korea entry with code "KR", flagged
 * shippable and carrying CurrencyItem's default USD currency. Equality compares only Domain, and
 * toString yields Name.
 */
package com.ebay.global.gmarket.data.setting;

import android.text.TextUtils;

import model.ListItem;

/**
 * 국가 아이템
 */
public class CountryItem extends ListItem {
	/** 국가명 */
	public String Name;
	/** 국가 도메인 */
	public String Domain;
	/** 화폐명 */
	public String CurrencyName;
	/** 국기 이미지 URL */
	public String NationalFlagImageUrl;
	/** 배송국가 여부 */
	public boolean IsShippingAvailable;
	/** 화폐 */
	public CurrencyItem Currency;

	public String itemno;
	public String l_url;
	public String g_itemno;
	public String ASN;

	public static CountryItem getDefault() {
		CountryItem item = new CountryItem();
		item.Name = "South Korea";
		item.Domain = "KR";
		item.CurrencyName = "USD";
		item.NationalFlagImageUrl = "https://pics.example/mobile.global/app/KR.gif";
		item.IsShippingAvailable = true;
		item.Currency = CurrencyItem.getDefault();
		return item;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CountryItem) {
			// Two items whose Domain is null compare equal, since TextUtils.equals accepts nulls.
			return TextUtils.equals(((CountryItem) obj).Domain, Domain);
		} else {
			return super.equals(obj);
		}
	}

	@Override
	public String toString() {
		return Name;
	}
}
