/*
 * Barcode capture screen that keeps the library CaptureActivity's behaviour but supplies its own
 * capture_search layout and returns the scanner view from it for the library to drive.
 */
package com.ebay.global.gmarket.ui.activity.web;

import com.ebay.global.gmarket.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class SearchCaptureActivity extends CaptureActivity {
    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.capture_search);
        return (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
    }
}
