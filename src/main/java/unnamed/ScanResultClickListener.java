/*
 * Acts on one button of the scan result sheet, choosing by mode what to do with the scanned
 * result's raw value. The result and context are fetched from the sheet on every click, so the
 * action always uses the sheet's current result.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.torlera.pro.whats.web.app.qrscanner.QRItemResult;

public final class ScanResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ScanResultBottomSheet sheet;

    public ScanResultClickListener(ScanResultBottomSheet scanResultBottomSheet, int i) {
        this.mode = i;
        this.sheet = scanResultBottomSheet;
    }

    // Mode 0 closes the sheet, 1 copies the raw value, 2 opens a URL result or searches the web for
    // any other text, and 3 shares the value.
    @Override
    public final void onClick(View view) {
        ScanResultBottomSheet scanResultBottomSheet = this.sheet;
        // Read at click time rather than at construction, so a result set on the sheet after the
        // listener was made is still the one acted on.
        QRItemResult result = scanResultBottomSheet.getScanResult();
        Context context = scanResultBottomSheet.requireContext();
        switch (this.mode) {
            case 0:
                scanResultBottomSheet.dismiss();
                return;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "result" is only clip metadata; the copied text is the raw value.
                clipboard.setPrimaryClip(ClipData.newPlainText("result", result.getRawValue()));
                Toast.makeText(context, "Copy to clipboard!", Toast.LENGTH_SHORT).show();
                return;
            // Non-URL text is percent-encoded into a search query, e.g. "hello world" becomes
            // q=hello%20world.
            case 2:
                // The value type comes from the decoder, so only a value it read as a URL is opened.
                Uri uri = String.valueOf(Barcode.TYPE_URL).equals(result.getScanType())
                        ? Uri.parse(result.getRawValue())
                        : Uri.parse("https://www.google.com/search?q=" + Uri.encode(result.getRawValue()));
                // Starting the view intent throws ActivityNotFoundException when no app handles
                // the URI, for example a URL result with a scheme no browser accepts; the catch
                // turns that into a toast instead of a crash.
                try {
                    scanResultBottomSheet.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Unable to Start Browser", Toast.LENGTH_SHORT).show();
                }
                return;
            // Any mode other than 0 to 2 shares the value, so 3 and every larger number end up
            // here.
            default:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, result.getRawValue());
                // A null chooser title lets the system use its default, and the chooser asks the
                // user to pick an app every time.
                scanResultBottomSheet.startActivity(Intent.createChooser(share, null));
        }
    }
}
