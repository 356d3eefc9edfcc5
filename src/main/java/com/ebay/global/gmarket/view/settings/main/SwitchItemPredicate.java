/*
 * Raw Predicate that updateSwitch uses to find the switch row. test casts to ListItem and calls
 * matchesSwitch, so only SettingSwitchItem instances pass and a null element fails.
 */
package com.ebay.global.gmarket.view.settings.main;

import java.util.function.Predicate;

import model.ListItem;

public final class SwitchItemPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return SettingMainPresenter.matchesSwitch((ListItem) obj);
    }
}
