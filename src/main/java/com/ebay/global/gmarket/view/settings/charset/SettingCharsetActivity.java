/*
 * Screen that lists the available languages and applies the one the user picks. onCreate sets the
 * layout, injects views and builds the list, and onPostCreate asks the presenter to load the
 * items. The presenter calls back through showTitle and onLanguageSelected. A new choice is sent
 * to the notification settings, written to the session's setting info and announced with a refresh
 * event, and then the screen closes.
 */
package com.ebay.global.gmarket.view.settings.charset;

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
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingHelper;

public class SettingCharsetActivity extends GMKTBasePresenterActivity<SettingCharsetContract.SettingCharsetView
        , SettingCharsetContract.SettingCharsetPresenter> implements SettingCharsetContract.SettingCharsetView {

    @javax.inject.Inject
    SettingAdapter charsetAdapter;

    @javax.inject.Inject
    SettingCharsetContract.SettingCharsetPresenter presenter;

    @InjectView(id = R.id.setting_list)
    RecyclerView settingList;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingCharsetActivity.class);
        ActivityNavigator.startPushActivity(context, intent);
    }

    private void setupList() {
        // Replaces the injected charsetAdapter with a new SettingAdapter for this activity. It is
        // attached to the RecyclerView with a LinearLayoutManager, which lays rows out vertically
        // by default.
        charsetAdapter = new SettingAdapter(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        settingList.setLayoutManager(layoutManager);
        settingList.setAdapter(charsetAdapter);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    protected void initViews() {
        // Hands the presenter whichever adapter the charsetAdapter field holds at this point, as
        // both the adapter view and the adapter model.
        getPresenter().setMvpAdapterViewAndModel(charsetAdapter);
    }

    @Override
    protected SettingCharsetContract.SettingCharsetPresenter createPresenter() {
        // Returns the injected field, so injection has to happen before the base class asks for
        // the presenter.
        return this.presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_charset);
        // Runs after setContentView because settingList is looked up in that layout, and before
        // setupList, which uses it.
        ViewInjector.inject(this);
        setHeaderType(3);

        setupList();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The argument is true only on a fresh start, which forces the list to be rebuilt. After
        // recreation the presenter may reuse the items it already holds.
        getPresenter().loadItems(savedInstanceState == null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        trackPathWithReferer("/setting/language", true);
    }

    @Override
    public void onLanguageSelected(CharsetItem charsetItem) {
        GMKTSettingInfo settingInfo = GlobalGmarketApplication.getInstance().getSession().getSettingInfo();

        // Choosing the language already in use does nothing and leaves the screen open.
        if (!charsetItem.Domain.equals(settingInfo.getCharset())) {
            NotificationSettingHelper.INSTANCE.updateLanguage(this, charsetItem.Domain);

            settingInfo.setCharset(charsetItem.Domain);

            GMKTEvent.postRefreshType3(true);
            finish();
        }
    }
}
