/*
 * STAND-IN, NOT THE REAL SDK. The device barcode SDK that RedLaserActivity was written for cannot
 * be had here, so this plain class keeps only the members RedLaserActivity uses, so that the screen
 * builds and opens. It scans nothing itself: no camera runs and onScanStatusUpdate is never called.
 */
package com.ebay.redlasersdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.Map;

public class BarcodeScanActivity extends Activity {

    /** The symbologies a subclass asks for (kept only; nothing is scanned). */
    public final BarcodeTypes enabledTypes = new BarcodeTypes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("orientationPortrait".equals(getOrientationSetting())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public String getOrientationSetting() {
        return null;
    }

    protected void onError(int errorCode) {
    }

    protected void onScanStatusUpdate(Map<String, Object> scanStatus) {
    }

    /** Ends the scan screen. */
    protected void doneScanning() {
        finish();
    }

    public static class BarcodeTypes {
        private boolean upce, ean8, ean13, qrCode, code128, code39, code93, dataMatrix, itf, rss14, sticky;

        public void setUpce(boolean enabled) { upce = enabled; }
        public void setEan8(boolean enabled) { ean8 = enabled; }
        public void setEan13(boolean enabled) { ean13 = enabled; }
        public void setQRCode(boolean enabled) { qrCode = enabled; }
        public void setCode128(boolean enabled) { code128 = enabled; }
        public void setCode39(boolean enabled) { code39 = enabled; }
        public void setCode93(boolean enabled) { code93 = enabled; }
        public void setDataMatrix(boolean enabled) { dataMatrix = enabled; }
        public void setITF(boolean enabled) { itf = enabled; }
        public void setRSS14(boolean enabled) { rss14 = enabled; }
        public void setSticky(boolean enabled) { sticky = enabled; }

        public boolean getQRCode() { return qrCode; }
    }
}
