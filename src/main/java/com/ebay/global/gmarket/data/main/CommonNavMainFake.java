/*
 * Field-less list item carrying only the base ListItem state.
 */
package com.ebay.global.gmarket.data.main;

import model.ListItem;

public class CommonNavMainFake extends ListItem {

    public CommonNavMainFake() {

    }
}
