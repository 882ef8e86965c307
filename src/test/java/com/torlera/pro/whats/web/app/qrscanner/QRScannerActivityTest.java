/*
 * Checks that QRScannerActivity, started with "qr" set to 200, launches CameraScannerActivity for
 * a result with request code 200. When that activity returns RESULT_OK with a QRItemResult under
 * "s_result", the value's text appears in the result sheet.
 */
package com.torlera.pro.whats.web.app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    @Test
    public void startedToScanItOpensTheCameraAndShowsTheReturnedValue() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QRScannerActivity.class).putExtra("qr", 200);
        ActivityController<QRScannerActivity> controller = Robolectric.buildActivity(QRScannerActivity.class, start).setup();
        QRScannerActivity activity = controller.get();
        // The camera request made during setup, taken off the shadow's queue.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraScannerActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(200, camera.requestCode);

        // The result is delivered for the same intent and so for the same request code.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("s_result", new QRItemResult("hello", "hello", "256", "7")));
        // The idle lets the result sheet attach before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ((TextView) activity.getResultFragmentBottomSheet().requireView().findViewById(R.id.result_text)).getText().toString());
        controller.pause().stop().destroy();
    }
}
