/*
 * Adapts the presenter for Stream.map in SettingMainPresenter.updateSwitch. Each ListItem goes
 * through the presenter's copyItem, so the mapped list holds new item objects. An item type that
 * copyItem does not handle becomes null.
 */
package com.ebay.global.gmarket.view.settings.main;

import java.util.function.Function;

import model.ListItem;

public final class SettingItemCopier implements Function {
    public final SettingMainPresenter presenter;

    public SettingItemCopier(SettingMainPresenter presenter) {
        this.presenter = presenter;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return SettingMainPresenter.copy(this.presenter, (ListItem) obj);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
