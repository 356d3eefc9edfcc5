/*
 * Runs SettingRemoteRepository's push-setting calls, taken from Koin, against the server. It
 * registers the device, stores a token and the agreements, sets the etiquette window, reads the
 * stored record back, changes it, and unregisters. The pcid cookie is synced first so the server
 * can tie the stored settings to this device.
 */
package com.ebay.global.gmarket.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.data.setting.PushAgreeInfo;
import com.ebay.global.gmarket.repository.setting.SettingRemoteRepository;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** The push-setting API (api/SettingApi, Retrofit as di/AppDiModule builds it), through SettingRemoteRepository. */
public class SettingApiTest extends ShopServerTest {

    @Test
    public void pushSettingsAreStoredPerDeviceAndReadBack() {
        GlobalGmarketApplication.getInstance().getSession().syncCookies();   // the device's pcid cookie, as the screens send it
        SettingRemoteRepository settings = KoinJavaComponent.get(SettingRemoteRepository.class);
        String device = GlobalGmarketApplication.getInstance().getSession().getOrCreatePcid();

        settings.registerDevice(device);
        settings.updatePushSetting("token-" + device, device, "carrier", "KR", "enUS", true, true);
        // Both window values are hours times 60 (1320 and 420); only the presence of the start
        // time is checked below, not its format.
        settings.updateEtiquette(true, 22 * 60, 7 * 60);
        PushAgreeInfo info = settings.getPushAgreeInfo();
        assertEquals("token-" + device, info.Token);
        assertEquals("Y", info.EventPushAgreeYn);
        assertEquals("Y", info.EtqUseYN);
        assertNotNull(info.EtqStartTime);

        settings.updateEtiquette(false, 0, 0);
        // A second token replaces the first, and the read-back must show the new token along with
        // the etiquette now turned off.
        settings.updatePushToken("token-2", "100001", "carrier");
        info = settings.getPushAgreeInfo();
        assertEquals("N", info.EtqUseYN);
        assertEquals("token-2", info.Token);
        settings.unregisterDevice(device);
    }
}
