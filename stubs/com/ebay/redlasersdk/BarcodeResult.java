/*
 * STAND-IN, NOT THE REAL SDK (see BarcodeScanActivity): one barcode found by a scan, of which
 * RedLaserActivity reads only the text.
 */
package com.ebay.redlasersdk;

public class BarcodeResult {
    public String barcodeString;
}
