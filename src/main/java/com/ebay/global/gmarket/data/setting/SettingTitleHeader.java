/*
 * A section header row in the settings list, carrying only its title text.
 */
package com.ebay.global.gmarket.data.setting;

import model.ListItem;

/**
 * 타이틀
 */
public class SettingTitleHeader extends ListItem {
	public String title;

	public SettingTitleHeader(String title) {
		this.title = title;
	}
}
