/*
 * Callback that receives one QRItemResult for each barcode the scanner detects.
 */
package com.torlera.pro.whats.web.app.qrscanner;


public interface OnScanSuccessListener {
    public void onSuccessListener(QRItemResult itemResult);
}
