/*
 * Gives the main screen a presenter with no logic of its own: it hands the injected data source to
 * BasePresenter and inherits all its behavior from it.
 */
package com.ebay.global.gmarket.view.main;

import javax.inject.Inject;

import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.view.main.MainContract.MainContractPresenter;
import com.ebay.global.gmarket.view.main.MainContract.MainContractView;

import ralmelix.data.RalmelixDataSource;

public class MainPresenter extends BasePresenter<MainContractView> implements MainContractPresenter {

    @Inject
    public MainPresenter(RalmelixDataSource dataSource) {
        super(dataSource);
    }

}
