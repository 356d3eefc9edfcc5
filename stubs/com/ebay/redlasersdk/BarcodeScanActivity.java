/*
 * STAND-IN, NOT THE REAL SDK. The device barcode SDK that RedLaserActivity was written for cannot
 * be had here, so this plain class keeps only the members RedLaserActivity uses, so that the screen
 * builds and opens. It scans nothing itself: no camera runs, so nothing calls reportScanStatus (a test
 * may, to hand the screen a result the way the SDK's scanner would).
 */
package com.ebay.redlasersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BarcodeScanActivity extends Activity {

    /** The symbologies a subclass asks for (kept only; nothing is scanned). */
    public final BarcodeTypes enabledTypes = new BarcodeTypes();

    /** Extra of the result intent: the text of each barcode found. */
    public static final String RESULT_BARCODES = "barcodes";

    private Set<BarcodeResult> foundBarcodes;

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

    /** What the SDK's scanner does with each status: keeps the barcodes found and tells the screen. */
    public void reportScanStatus(Map<String, Object> scanStatus) {
        if (scanStatus.get("FoundBarcodes") != null) {
            foundBarcodes = (Set<BarcodeResult>) scanStatus.get("FoundBarcodes");
        }
        onScanStatusUpdate(scanStatus);
    }

    /** Ends the scan screen, returning the barcodes found to the caller. */
    protected void doneScanning() {
        ArrayList<String> barcodes = new ArrayList<>();
        if (foundBarcodes != null) {
            for (BarcodeResult result : foundBarcodes) {
                barcodes.add(result.barcodeString);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_BARCODES, barcodes));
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
