/*
 * Runs the action for one main-screen menu entry, chosen by the index given at construction.
 * Indices 0 and 7 open the rating and help bottom sheets, and any index outside 0 to 8 opens the
 * privacy sheet. Index 1 opens a share chooser, 3 the camera scanner and 8 a store developer page.
 * Indices 4, 5 and 6 hand an intent for direct chat or the status saver to AdFallbackManager
 * instead of starting it here. Index 2 reads multi-space settings through content-provider URIs
 * built by PreferencesCompanion, then launches a process activity and finishes the main activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivity;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;
import com.torlera.pro.whats.web.app.qrscanner.CameraScannerActivity;
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so each menu entry needs its own instance.
     */
    public final int menuItem;

    public final MainActivity activity;


    public MainMenuClickListener(MainActivity mainActivity, int item) {
        this.menuItem = item;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int item = this.menuItem;
        MainActivity mainActivity = this.activity;
        switch (item) {
            case 0: {
                int zeroValue = MainActivity.ZERO_VALUE;
                // When RatingState.shouldReset is true, RATING_VALUE_3 in PREFS_3 is set false
                // before the sheet is shown; apply writes it asynchronously.
                if (RatingState.shouldReset(mainActivity)) {
                    SharedPreferences temp = mainActivity.getSharedPreferences("PREFS_3", 0);
                    temp.edit().putBoolean("RATING_VALUE_3", false).apply();
                }

                // Shown through the activity's fragment manager under the tag
                // BOTTOM_SHEET_RATE_US.
                new RateUsBottomSheet().show(mainActivity.getSupportFragmentManager(), "BOTTOM_SHEET_RATE_US");
                return;
            }
            case 1: {
                int zeroValue = MainActivity.ZERO_VALUE;
                // Any exception while building or starting the chooser is only printed, so a
                // failed share leaves the screen unchanged.
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.text_multi_space_for_multiple_accounts));
                    String temp_share = mainActivity.getString(R.string.app_recommendation_message) + "\n \n";
                    // The shared text is the recommendation message, a blank line, then the store
                    // link for this app's own package name.
                    shareIntent.putExtra("android.intent.extra.TEXT", temp_share + "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    mainActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 2: {
                // Multi-space: on the first use the stored tab count is bumped and process 0 is opened,
                // otherwise the last stored process is relaunched.
                int zeroValue = MainActivity.ZERO_VALUE;
                PreferencesCompanion companion = MultiProcessPreferences.Companion;
                String string = mainActivity.getString(R.string.multi_space_key_multi_space_feature);
                // Each setting is read by querying a URI built from its key and a type name, and
                // every cursor opened here is closed after its first row is read.
                Uri featureUri = PreferencesCompanion.buildUri(companion, mainActivity, string, "boolean");
                ContentResolver cr = mainActivity.getContentResolver();
                boolean featureEnabled = false;
                // The flag is column 0 of the first row, read as an int; a null cursor, no row, or
                // a value of 0 or less all count as off.
                Cursor query1 = cr.query(featureUri, null, null, null, null);
                if (query1 == null) {
                    featureEnabled = false;
                } else {
                    featureEnabled = false;
                    if (query1.moveToFirst()) {
                        int temp = query1.getInt(0);
                        if (temp > 0) {
                            featureEnabled = true;
                        }

                    }
                    query1.close();
                }
                // Tab counts are stored and compared as decimal strings, not ints.
                if (featureEnabled) {
                    String string2 = mainActivity.getString(R.string.multi_space_key_total_tab_count_new);
                    Uri res = PreferencesCompanion.buildUri(companion, mainActivity, string2, "string");
                    ContentResolver con3 = mainActivity.getContentResolver();
                    String newTabCount = "1";
                    // Without a cursor or a row the new count stays at "1".
                    Cursor query2 = con3.query(res, null, null, null, null);
                    if (query2 == null) {
                        newTabCount = "1";
                    } else {
                        newTabCount = "1";
                        if (query2.moveToFirst()) {
                            newTabCount = query2.getString(0);
                        }

                        query2.close();
                    }
                    // Only a new count of "1" triggers the rewrite, which stores the old count
                    // plus one: an old count of "2" stores a new count of "3".
                    if (Intrinsics.areEqual(newTabCount, "1")) {
                        String oldKey = mainActivity.getString(R.string.multi_space_key_total_tab_count_old);
                        Uri uri2 = PreferencesCompanion.buildUri(companion, mainActivity, oldKey, "string");

                        String defaultOldCount = "1";
                        ContentResolver contentResolver3 = mainActivity.getContentResolver();

                        Cursor cursor3 = contentResolver3.query(uri2, null, null, null, null);
                        String oldTabCount = defaultOldCount;

                        if (cursor3 != null) {
                            oldTabCount = defaultOldCount;
                            if (cursor3.moveToFirst()) {
                                oldTabCount = cursor3.getString(0);
                            }

                            cursor3.close();
                        }

                        ContentValues contentValues = new ContentValues();
                        String string4 = mainActivity.getString(R.string.multi_space_key_total_tab_count_new);

                        // parseInt throws NumberFormatException if the stored old count is not a
                        // plain integer.
                        int i = Integer.parseInt(oldTabCount);
                        contentValues.put(string4, String.valueOf(i + 1));

                        // The insert URI is built from the literal key "key" and type "type"; the
                        // tab-count key itself travels in the content values.
                        mainActivity.getContentResolver().insert(PreferencesCompanion.buildUri(companion, mainActivity, "key", "type"), contentValues);
                        // Equal counts can only mean both were "1": process 0 is started and this
                        // activity finishes, skipping the stored-process lookup below.
                        if (oldTabCount.equals(newTabCount)) {
                            new ContentValues().put(mainActivity.getString(R.string.multi_space_key_current_process), Integer.valueOf(0));
                            mainActivity.getIntent().putExtra("clicked_from_notification", false);
                            mainActivity.startActivity(ProcessLauncher.createIntent(mainActivity, 0));
                            mainActivity.finish();
                            return;
                        }
                    }
                }
                // Reached when the feature is off, the new count was not "1", or the two counts
                // differed.
                String processKey = mainActivity.getString(R.string.multi_space_key_current_process);
                Uri processUri = PreferencesCompanion.buildUri(companion, mainActivity, processKey, "integer");
                ContentResolver contentResolver = mainActivity.getContentResolver();
                // -1 goes to ProcessLauncher when the cursor is missing or holds no row.
                int defaultProcess = -1;
                Cursor processCursor = contentResolver.query(processUri, null, null, null, null);
                int process = defaultProcess;
                if (processCursor != null) {
                    if (processCursor.moveToFirst()) {
                        process = processCursor.getInt(0);
                    }

                    processCursor.close();
                }

                Intent launchIntent = ProcessLauncher.createIntent(mainActivity, process);
                // Calling finish after startActivity closes the main screen once the process
                // screen is launched.
                launchIntent.putExtra("clicked_from_notification", false);
                mainActivity.startActivity(launchIntent);
                mainActivity.finish();
                return;
            }
            case 3: {
                int zeroValue = MainActivity.ZERO_VALUE;
                Intent screen = new Intent(mainActivity, CameraScannerActivity.class);
                // The scanner screen is started directly with the extra "qr" set to 200.
                screen.putExtra("qr", 200);
                mainActivity.startActivity(screen);
                return;
            }
            case 4: {
                int zeroValue = MainActivity.ZERO_VALUE;
                Intent dc = new Intent(mainActivity, DirectChatActivity.class);



                // The intent is wrapped in a DeferredAction2 and started by AdFallbackManager's
                // flow rather than directly by this listener.
                AdFallbackManager.showAd(mainActivity,
                        new DeferredAction2(null, dc, 0, mainActivity), new AdCallback(13));
                return;
            }
            case 5: {
                int zeroValue = MainActivity.ZERO_VALUE;
                Intent statusIntent = new Intent(mainActivity, StatusSaverActivity.class);
                // Same deferred pattern as direct chat, aimed at the status saver.
                AdFallbackManager.showAd(mainActivity, new DeferredAction2(null, statusIntent, 0, mainActivity),
                        new AdCallback(13));
                return;
            }
            case 6: {
                int zeroValue = MainActivity.ZERO_VALUE;
                // The analytics event is logged before the deferred launch, and a logging failure
                // does not block the launch.
                Bundle bundle = new Bundle();
                bundle.putString("business_activity_requested_key", "business_activity_requested_value");
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("business_activity_requested", bundle);
                } catch (Exception e) {
                    // analytics failures are ignored
                }
                Intent businessIntent = new Intent(mainActivity, StatusSaverActivity.class);
                // Same screen as case 5; only the businessStatus extra set to true sets this entry
                // apart.
                businessIntent.putExtra("businessStatus", true);
                AdFallbackManager.showAd(mainActivity, new DeferredAction2(null, businessIntent, 0, mainActivity),
                        new AdCallback(13));
                return;
            }
            case 7: {
                int zeroValue = MainActivity.ZERO_VALUE;
                new HelpBottomSheetFragment().show(mainActivity.getSupportFragmentManager(), "BOTTOM_SHEET_HELP");
                return;
            }
            case 8: {
                int zeroValue = MainActivity.ZERO_VALUE;
                try {
                    // If no app can handle the link, the ActivityNotFoundException is printed and
                    // nothing opens.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return;
            }
            default: {
                int zeroValue = MainActivity.ZERO_VALUE;
                // Catch-all: any index not matched above, including negatives, shows the privacy
                // sheet.
                new PrivacyBottomSheet().show(mainActivity.getSupportFragmentManager(), "BOTTOM_SHEET_PRIVACY");
            }
        }
    }

}
