/*
 * Callback reporting a scanner zoom change as an integer percentage.
 */
package com.torlera.pro.whats.web.app.qrscanner;

public interface OnScannerZoomChangeListener {
    void onZoomChangeListener(int percent);
}
