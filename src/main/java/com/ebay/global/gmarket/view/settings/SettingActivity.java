package com.ebay.global.gmarket.view.settings;

import android.os.Bundle;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingFragment;

import org.koin.java.KoinJavaComponent;

/**
 * Push notification settings screen (push on/off, quiet hours). It only hosts
 * NotificationSettingFragment, which Koin provides and which draws its own header.
 */
public class SettingActivity extends GMKTBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No base header, since the fragment draws its own.
        setHeaderType(-1);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            NotificationSettingFragment fragment = KoinJavaComponent.get(NotificationSettingFragment.class);
            // Placed in android.R.id.content, so the fragment fills the window with no layout of
            // this activity's own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
