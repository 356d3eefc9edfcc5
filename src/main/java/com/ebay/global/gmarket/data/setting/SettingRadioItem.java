/*
 * One selectable row in a settings radio list, with a title, an optional image, an arbitrary value
 * object, its selected state and an area code. Each instance gets its own empty params map, so
 * callers can add entries without null checks.
 */
package com.ebay.global.gmarket.data.setting;

import java.util.HashMap;

import model.ListItem;

/**
 * 설정 라디오 아이템
 */
public class SettingRadioItem extends ListItem {
	public String title;
	public String imageUrl;
	public Object value;
	public boolean isSelected;
	public String areaCode;
	public HashMap<String, Object> params;

	public SettingRadioItem(String title, String imageUrl, Object value, boolean isSelected, String areaCode) {
		this.title = title;
		this.imageUrl = imageUrl;
		this.value = value;
		this.isSelected = isSelected;
		this.areaCode = areaCode;
		params = new HashMap<>();
	}
}
