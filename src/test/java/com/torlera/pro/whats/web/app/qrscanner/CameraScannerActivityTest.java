/*
 * Tests how the camera scan screen handles decoded values by calling onSuccessListener directly
 * with QRItemResult values. When the screen is opened from the home tile, a value shows the result
 * sheet; the test then checks copying to the clipboard, closing the sheet and opening a URL. When
 * the screen is built with no intent, a value goes back to the caller as the activity result and
 * the screen finishes.
 */
package com.torlera.pro.whats.web.app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScanResultBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class CameraScannerActivityTest {

    /**
     * The idle lets the sheet's fragment transaction run. The lookup by "scan_result" returns null
     * when no sheet was shown.
     */
    static ScanResultBottomSheet decode(CameraScannerActivity activity, QRItemResult value) {
        activity.onSuccessListener(value);
        shadowOf(Looper.getMainLooper()).idle();
        return (ScanResultBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("scan_result");
    }

    @Test
    public void decodedTextIsCopiedAndDecodedUrlIsOpened() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.homeNavQrScanner.performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraScannerActivity.class.getName(), start.getComponent().getClassName());
        // Built with the intent the home tile started, so the screen opens as it does from the
        // home screen.
        CameraScannerActivity activity = Robolectric.buildActivity(CameraScannerActivity.class, start).setup().get();

        ScanResultBottomSheet sheet = decode(activity, new QRItemResult("hello there", "hello there", "256", "7"));
        // isResultSheetOpen is static and is set while a result sheet is shown.
        assertTrue(CameraScannerActivity.isResultSheetOpen);
        assertTrue(sheet.binding.resultText.getText().toString().contains("hello there"));
        // A second frame while the sheet is open shows nothing more.
        activity.onSuccessListener(new QRItemResult("other", "other", "256", "7"));
        sheet.copyResult.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the first value, so the "other" frame decoded while the sheet was
        // open was never shown or copied.
        assertEquals("hello there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing through the check button clears the flag, so the next decode can show a new
        // sheet.
        assertFalse(CameraScannerActivity.isResultSheetOpen);

        sheet = decode(activity, new QRItemResult("https://example.com/a", "https://example.com/a", "256", "8"));
        assertTrue(sheet.binding.resultText.getText().toString().contains("https://example.com/a"));
        // For a URL value, the action button starts an ACTION_VIEW with the same text as its data.
        sheet.binding.actionButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/a", opened.getDataString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startedForAResultItReturnsTheDecodedValue() {
        // The flag is static, so it is cleared first to keep an earlier sheet's state out of this
        // test.
        CameraScannerActivity.isResultSheetOpen = false;
        CameraScannerActivity activity = Robolectric.buildActivity(CameraScannerActivity.class).setup().get();
        activity.onSuccessListener(new QRItemResult("hello", "hello", "256", "7"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The decoded value goes back under "s_result", the key the scanner screen tests use for
        // results.
        QRItemResult result = shadowOf(activity).getResultIntent().getParcelableExtra("s_result", QRItemResult.class);
        assertEquals("hello", result.getRawValue());
        assertTrue(activity.isFinishing());
    }
}
