/*
 * Field-less list item standing for the common header row.
 */
package com.ebay.global.gmarket.data.main;

import model.ListItem;

/**
 * 공통 Header 정보
 */
public class CommonHeader extends ListItem {

    public CommonHeader() {

    }
}
