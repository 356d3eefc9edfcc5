/*
 * One settings toggle row holding a title, a description line and whether the switch is on.
 */
package com.ebay.global.gmarket.data.setting;

import model.ListItem;

/**
 * 설정 스위치 아이템
 */
public class SettingSwitchItem extends ListItem {
	public String title;
	public String desc;
	public boolean isSelected;

	public SettingSwitchItem(String title, String desc, boolean isSelected) {
		this.title = title;
		this.desc = desc;
		this.isSelected = isSelected;
	}
}
