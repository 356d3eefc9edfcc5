/*
 * Runs a portrait barcode-scanning screen on top of the scanning base class. onCreate reads intent
 * extras to choose which symbologies to scan for, sizes the view finder and sets the overlay text.
 * The base class then repeatedly passes a status map to onScanStatusUpdate. That method ends
 * scanning on the first found barcode unless multi-scan was requested, recolors the view finder
 * when the in-range state changes, shows guidance text and saves any camera snapshot to external
 * storage.
 */
package com.ebay.global.gmarket.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ebay.global.gmarket.R;
import com.ebay.redlasersdk.BarcodeResult;
import com.ebay.redlasersdk.BarcodeScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class RedLaserActivity extends BarcodeScanActivity {

    View viewFinder = null;
    Display display;
    TextView overlayText;
    TextView numFoundText;
    TextView hintText;
    String statusMessage;

    public static String upceExtra      = "do_upce";
    public static String ean8Extra      = "do_ean8";
    public static String ean13Extra     = "do_ean13";
    public static String stickyExtra    = "do_sticky";
    public static String qrCodeExtra    = "do_qrcode";
    public static String code128Extra   = "do_code128";
    public static String code39Extra    = "do_code39";
    public static String code93Extra    = "do_code93";
    public static String dataMatrixExtra   = "do_datamatrix";
    public static String rss14Extra = "do_rss14";
    public static String itfExtra       = "do_itf";
    public static final String MULTI_SCAN_EXTRA = "intent_multi_scan";

    private boolean multiScan = false;
    private boolean inRange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the base setup throws, a toast is shown and the activity finishes, returning before
        // the layout and any view lookups below run.
        try {
            super.onCreate(savedInstanceState);
        }
        catch (Throwable th) {
            Toast.makeText(RedLaserActivity.this, "Sorry. \nThis function is not supported by the device..", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setContentView(R.layout.redlaser_portrait);

        // The launching intent must carry an extras bundle. Each type flag defaults to false when
        // its key is absent, so a caller that sets no keys enables no symbology.
        Bundle extras = getIntent().getExtras();

        enabledTypes.setUpce(extras.getBoolean(upceExtra, false));
        enabledTypes.setEan8(extras.getBoolean(ean8Extra, false));
        enabledTypes.setEan13(extras.getBoolean(ean13Extra, false));
        enabledTypes.setQRCode(extras.getBoolean(qrCodeExtra, false));
        enabledTypes.setCode128(extras.getBoolean(code128Extra, false));
        enabledTypes.setCode39(extras.getBoolean(code39Extra, false));
        enabledTypes.setCode93(extras.getBoolean(code93Extra, false));
        enabledTypes.setDataMatrix(extras.getBoolean(dataMatrixExtra, false));
        enabledTypes.setITF(extras.getBoolean(itfExtra, false));
        enabledTypes.setRSS14(extras.getBoolean(rss14Extra, false));

        enabledTypes.setSticky(extras.getBoolean(stickyExtra, false));

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        WindowManager windowManager =    (WindowManager) getSystemService(WINDOW_SERVICE);

        display = windowManager.getDefaultDisplay();

        viewFinder = findViewById(R.id.view_finder);

        // The view finder is sized from the display, not the layout. For example, a 1080x1920
        // display gives (int)(1080*0.75)=810 by (int)(1920*0.33)=633 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int)(display.getWidth() * 0.75f),
                (int)(display.getHeight() * 0.33f));
        
        layoutParams.gravity =    Gravity.CENTER;
        viewFinder.setLayoutParams(layoutParams);
        multiScan = false;
        // The multi-scan flag is read from the intent itself, defaulting to false, and later
        // decides whether a found barcode ends the scan.
        if (getIntent().getBooleanExtra(MULTI_SCAN_EXTRA, false)) {
            multiScan = true;
        }
        hintText = (TextView) findViewById(R.id.hint_text);
        overlayText = (TextView) findViewById(R.id.overlay_text);
        numFoundText = (TextView) findViewById(R.id.num_found_text);
        // The overlay text depends only on whether QR scanning was enabled, not on the other
        // types.
        if (enabledTypes.getQRCode()) {
            overlayText.setText("QR code is recognized automatically.");
        } else {
            overlayText.setText("Barcode is recognized automatically..");
        }
    }

    @Override
    public String getOrientationSetting() {
        // Returns a fixed portrait setting to the base class, matching the portrait layout set in
        // onCreate.
        return "orientationPortrait"; 
    }

    @Override
    protected void onError(int errorCode) {
        Log.d("RLSampleScannerActivity", "Received an error from the Camera.");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onScanStatusUpdate(Map<String, Object> barcodeInfo) {
            // In single-scan mode, the first update with a non-empty FoundBarcodes set calls
            // doneScanning. With multi-scan on, scanning continues.
            Set<BarcodeResult> results = (Set<BarcodeResult>) barcodeInfo.get("FoundBarcodes");
            if (results!=null && results.size() > 0) {
        		String statusMessage = results.size() + " Barcodes Found";
        		
        		if (multiScan==false)
        			doneScanning();
        	}
            
            Boolean status = (Boolean) barcodeInfo.get("InRange");
            if (status != null) {
			// The last state is cached in inRange, so the view finder drawable is only reloaded
			// when the reported value actually flips between green and white.
			if (inRange != status) {
			inRange = status;
			if (inRange)
			viewFinder.setBackgroundDrawable(getResources()
			.getDrawable(R.drawable.viewfinder_green));
			else
			viewFinder.setBackgroundDrawable(getResources()
			.getDrawable(R.drawable.viewfinder_white));
			}
			}
			
			// Guidance 2 carries a partial barcode, guidance 1 shows the QR code hint
			Integer stage = (Integer) barcodeInfo.get("Guidance");
			// A missing Guidance value clears the hint. Stage 2 shows the partial barcode string,
			// stage 1 shows the QR title resource, and any other stage leaves the current hint
			// unchanged.
			if (stage == null) 
			hintText.setText("");
			else if (stage == 2) {
			BarcodeResult partial =
			(BarcodeResult) barcodeInfo.get("PartialBarcode");
			String text = partial.barcodeString;
			hintText.setText(text);
			} 
			else if (stage == 1) {
			hintText.setText(getResources().getText(R.string.qrcode_title));
			}
			
			if(barcodeInfo.get("CameraSnapshot")!=null) {
			byte[] cameraSnapshot = (byte[])barcodeInfo.get("CameraSnapshot");
			String storageState = Environment.getExternalStorageState();
			// The snapshot is written only when external storage is mounted. Otherwise it is
			// dropped silently.
			if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			try {
			File baseDir = new File(Environment.getExternalStorageDirectory(),
			"Android/data/com.ebay.rlsample/files");
			// Creates any missing parent directories. Its boolean result is not checked, so
			// failures surface only as the IOException below.
			baseDir.mkdirs();
			
			File snapshot = new File(baseDir, "PreviewCapture.jpg");
			// Append is false, so each snapshot overwrites the same PreviewCapture.jpg file.
			FileOutputStream snapshotWriter = new FileOutputStream(snapshot, false);
			snapshotWriter.write(cameraSnapshot, 0, cameraSnapshot.length);
			snapshotWriter.close();
			} catch (IOException e) {
			// Write errors are only printed, so the scan status update still completes normally.
			e.printStackTrace();
			}
			}
			}
    }
}
