/*
 * Permission callback for the camera request made by the web client's QR search action. When the
 * permission is granted, it launches a barcode scan limited to QR codes in the app's own capture
 * activity. When it is denied, it passes the denied permissions to a shared permission helper.
 */
package com.ebay.global.gmarket.base;

import org.jetbrains.annotations.Nullable;

import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;
import com.ebay.global.gmarket.ui.activity.web.SearchCaptureActivity;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.util.CommonUtils;
import com.google.zxing.integration.android.IntentIntegrator;

public final class QrPermissionCallback implements PermissionRequester.PermissionCallback {

    final WebFragment fragment;

    QrPermissionCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(int requestCode) {
        // The scan result comes back to the activity under the QR request code. Any exception
        // thrown while building or starting the scan is only logged.
        try {
            IntentIntegrator integrator = new IntentIntegrator(fragment.getActivity());
            integrator.setDesiredBarcodeFormats("QR_CODE");
            integrator.setPrompt("Scan QR CODE");
            integrator.setOrientationLocked(false);
            integrator.setCaptureActivity(SearchCaptureActivity.class);
            integrator.setBeepEnabled(false);
            integrator.setRequestCode(GMKTBaseActivity.REQUEST_CODE_QR_SCAN);
            integrator.initiateScan();
        } catch (Exception e) {
            Logger.debug("RLSample", e.getLocalizedMessage() + " " + e.getCause());
        }
    }

    @Override
    public void onDenied(int requestCode, @Nullable String[] perm) {
        CommonUtils.requestPermissions(fragment.getActivity(), perm);
    }
}
