package com.ebay.global.gmarket.view.settings.main;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import list.ListItem;

/**
 * Stream filter that keeps only SettingSwitchItem rows.
 */
public final class SwitchItemPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return SettingMainPresenter.matchesSwitch((ListItem) obj);
    }
}
