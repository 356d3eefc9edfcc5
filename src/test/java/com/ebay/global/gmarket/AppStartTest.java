/*
 * Starts the app from its launcher intent under Robolectric and checks what setup produced: the
 * application class, the launcher activity and its presenter, and the application's setting info,
 * favourite sync manager and activity injector. ShopServerTest.endProcess runs after the test, as
 * in the other test classes here.
 */
package com.ebay.global.gmarket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.launcher.LauncherPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void endTest() {
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    @Test
    public void launcherStartsWithItsPresenterInjectedThroughTheComponent() throws Exception {
        Activity activity = StartApp.startFromLauncher();

        assertTrue(activity.getApplication() instanceof GlobalGmarketApplication);
        assertTrue(activity instanceof LauncherActivity);
        // startFromLauncher returns the activity only after Robolectric's setup() has run its
        // create, start and resume, so a LauncherPresenter here shows the injection happened
        // during that lifecycle.
        assertTrue(((LauncherActivity) activity).getPresenter() instanceof LauncherPresenter);
        GlobalGmarketApplication app = GlobalGmarketApplication.getInstance();
        assertNotNull(app.getSettingInfo());
        assertNotNull(app.getFavoriteSyncManager());
        assertNotNull(app.activityInjector());
    }
}
