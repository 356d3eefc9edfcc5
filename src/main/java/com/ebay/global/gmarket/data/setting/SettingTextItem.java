/*
 * One settings text row: a title, value text with an optional image, an area code, an arrow flag
 * and a SettingTag naming which setting the row stands for. The value text colour starts as gray
 * #666666, an ARGB int from Color.parseColor that callers may overwrite per row.
 */
package com.ebay.global.gmarket.data.setting;

import android.graphics.Color;

import model.ListItem;

/**
 * 설정 텍스트 아이템
 */
public class SettingTextItem extends ListItem {
	public static enum SettingTag{
		Login,
		Logout,
		Charset,
		ShippingCountry,
		Currency,
		ClearAppMemory,
		ContactUs,
		SFIDUpload,
		About,
		UpdateApplication,
		Notification
	}
	public String title;
	public String value;
	public String valueImageUrl;
	public String areaCode;
	public boolean isShowArrow;
	public SettingTag tag;
	public int valueColor;

	public SettingTextItem(String title, String value, String valueImageUrl, boolean isShowArrow, SettingTag tag, String areaCode) {
		this.title = title;
		this.value = value;
		this.valueImageUrl = valueImageUrl;
		this.isShowArrow = isShowArrow;
		this.tag = tag;
		this.areaCode = areaCode;
		this.valueColor = Color.parseColor("#666666");
	}
}
