/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner and reports each barcode it finds to
 * a listener. analyze wraps the frame's media image with its rotation and hands it to scanInput,
 * which runs detection asynchronously and releases the frame in the task callbacks. Each detected
 * barcode becomes a QRItemResult, which is stored in the shared result field and passed to the
 * listener. One frame with several codes therefore calls the listener several times, and result
 * keeps the last.
 */
package com.torlera.pro.whats.web.app.qrscanner;

import android.annotation.SuppressLint;
import android.media.Image;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

public class BarcodeProcessorHelper implements ImageAnalysis.Analyzer {
    String TAG = "alam_barpro";
    private final OnScanSuccessListener listener;
    /**
     * One scanner client per helper, reused for every frame.
     */
    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    /**
     * Overwritten for each detected barcode; it stays null until the first detection.
     */
    QRItemResult result = null;

    public BarcodeProcessorHelper(OnScanSuccessListener listener) {
        this.listener = listener;
    }


    @Override
    public void analyze(@NonNull ImageProxy image) {
        @SuppressLint("UnsafeOptInUsageError")
        Image mediaImage = image.getImage();

        // Frames with no backing media image are skipped.
        if (mediaImage != null) {
            InputImage inputImage = null;
            if (android.os.Build.VERSION.SDK_INT
                    >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                // Passing the frame's rotation lets the scanner read codes in any camera
                // orientation.
                inputImage = InputImage.fromMediaImage(
                        mediaImage, image.getImageInfo().getRotationDegrees());
            }



            scanInput(inputImage,image);
        }
    }

    public void scanInput(InputImage inputImage, ImageProxy imageProxy) {
        // Detection is asynchronous, so the frame cannot be closed when this method returns; the
        // complete listener closes it once the task ends, whether it succeeded or failed.
        scanner
                .process(inputImage)
                .addOnSuccessListener(barcodes ->
                {
                    Log.d(TAG, "scanInput: "+barcodes.size());
                    // An empty list means no code was found in this frame; nothing is reported and
                    // only the completion callbacks run.
                    if (barcodes.size() > 0) {

                        for (Barcode barcode : barcodes) {

                            Log.d(TAG, "scanInput: size; "+barcodes.size());

                            int type = barcode.getValueType();
                            Log.d(TAG, "scanInput: type"+type);
                            int format = barcode.getFormat();
                            Log.d(TAG, "scanInput: formate"+format);
                            String link = barcode.getRawValue();
                            Log.d(TAG, "analyze: "+link);

                            String displayvalue = barcode.getDisplayValue();

                            Log.d(TAG, "scanInput: displayvalue: "+ displayvalue);

                            Log.d("ScanCode", "Format: " + barcode.getFormat()
                                    + " value: " + barcode.getValueType());

                             // The arguments are the raw value, the display value, then the
                             // format and the value type as decimal strings.
                             result = new QRItemResult(link, displayvalue, String.valueOf(format), String.valueOf(type));

                            // With a null listener the result is still stored in result but is not
                            // delivered.
                            if (listener != null) {
                                Log.d(TAG, "scanInput: not null list");
                                listener.onSuccessListener(result);
                            }

                        }
                    }
                })
                .addOnCompleteListener(task -> {
                    Log.d(TAG, "scanInput: complete");
                    if (android.os.Build.VERSION.SDK_INT
                            >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        imageProxy.close();
                    }
                })
                .addOnFailureListener(e -> {
                    if (android.os.Build.VERSION.SDK_INT
                            >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        imageProxy.close();
                    }
                });

    }


}
