/*
 * Wraps the inflated barcode scanner layout, whose root must be a RelativeLayout, together with
 * its one required child, a DecoratedBarcodeView found by the zxing_barcode_scanner id. Both
 * inflate overloads lead into bind, which looks the child up and either returns a binding holding
 * the root and scanner view or throws when the view is absent.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final DecoratedBarcodeView scannerView;

    private BarcodeScannerBinding(@NonNull RelativeLayout rootView,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        mRootView = rootView;
        scannerView = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the new layout root rather than
        // the parent, so bind gets the view it must search; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw while id still holds
        // the resource id that was not found.
        missingId: {
            id = R.id.zxing_barcode_scanner;
            DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            return new BarcodeScannerBinding((RelativeLayout) rootView, scannerView);
        }
        // getResourceName turns the numeric id into its full resource name so the exception names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
