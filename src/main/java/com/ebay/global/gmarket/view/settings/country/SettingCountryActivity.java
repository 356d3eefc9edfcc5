/*
 * Screen that lists ship-to countries as radio rows and saves the one the user picks. onCreate
 * sets the layout, injects views and attaches a new SettingAdapter to the RecyclerView.
 * onPostCreate asks the presenter to load the list, and initViews hands the adapter to the
 * presenter. When the presenter reports a country different from the saved ship nation, the
 * activity updates the notification nation, shows a message, saves the nation, posts a refresh
 * event and finishes.
 */
package com.ebay.global.gmarket.view.settings.country;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingHelper;
import javax.inject.Inject;

public class SettingCountryActivity
        extends GMKTBasePresenterActivity<SettingCountryContract.SettingCountryView, SettingCountryContract.Presenter>
        implements SettingCountryContract.SettingCountryView {

    @InjectView(id = R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Returned by createPresenter, which is how the base class gets this presenter.
     */
    @Inject
    SettingCountryContract.Presenter presenter4;

    @Inject
    SettingAdapter settingAdapter;

    /**
     * Opens the charset settings screen through the push navigator.
     */
    public static void startCharsetSetting(Context context) {
        ActivityNavigator.startPushActivity(context, new Intent(context, SettingCharsetActivity.class));
    }

    private void setupRecyclerView() {
        settingAdapter = new SettingAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(settingAdapter);
    }

    @Override
    protected void initViews() {
        //MvpAdater설정(View,Data,ModelListener)
        getPresenter().setMvpAdapterViewAndModel(settingAdapter);
    }

    @Override
    protected SettingCountryContract.Presenter createPresenter() {
        return presenter4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_country_activity);
        ViewInjector.inject(this);

        setHeaderType(3);

        setupRecyclerView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // True on a fresh start makes the presenter rebuild the list; after recreation it may
        // reuse the saved list.
        getPresenter().loadCountries(savedInstanceState == null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        trackPathWithReferer("/setting/country", true);
    }

    @Override
    public void onCountrySelected(CountryItem countryItem) {
        GMKTSettingInfo gmktSettingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();
        // Picking the nation that is already saved does nothing and leaves the screen open.
        if (!countryItem.Domain.equals(gmktSettingInfo.getShipNation())) {
            // The notification nation is updated before the setting is saved; the message reuses
            // the text key of the presenter's recent-selection header.
            NotificationSettingHelper.INSTANCE.updateNation(this, countryItem.Domain);
            showMessage(gmktSettingInfo.getText("MOBILE_COMMON_TEXT_38") + " " + countryItem.Name);

            gmktSettingInfo.setShipNation(countryItem.Domain);

            // 국가설정 변경 리프레쉬 타입 1
            GMKTEvent.postRefreshType1(true);
            finish();
        }
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

}
