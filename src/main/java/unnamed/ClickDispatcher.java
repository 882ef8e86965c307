/*
 * Routes a view click to one of several actions picked by the integer code given at construction,
 * and each action casts the stored target to the type it needs. Code 0 opens the tab list from a
 * multi-space activity, and finishes that activity when no current process is stored. Code 1
 * checks a tab name from the add-tab sheet, then records, creates and selects the tab. Code 2
 * handles a rating sheet by opening the store or a feedback email. The remaining codes close an ad
 * fragment, open the privacy web page or run a callback.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityMultiSpaceListBinding;
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogAddNewTabBinding;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyWebViewActivity;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;
import com.torlera.pro.whats.web.app.multispace.tab.ListActivity;
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Typed only as Object; each switch branch casts it, so the object passed in must match the
     * action code or the click fails with ClassCastException.
     */
    public final Object target;
    public final int clickAction;

    public ClickDispatcher(int clickAction, Object target) {
        this.clickAction = clickAction;
        this.target = target;
    }

    // The first argument is not used.
    public ClickDispatcher(int index, Function0<?> target, int clickAction) {
        // The target stored here is a Function0, so it only suits code 9 or a code outside the
        // listed cases, both of which invoke it.
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickAction) {
            case 0:
                final MultiSpaceBaseActivity activity = (MultiSpaceBaseActivity) this.target;
                final Intent intent = new Intent(activity, ListActivity.class);
                final int currentProcessId = Process.myPid();
                intent.putExtra(
                        activity.getString(R.string.multi_space_key_process_id), currentProcessId);
                activity.startActivity(intent);
                final String keyCurrentProcess = activity.getString(R.string.multi_space_key_current_process);
                // getClass() acts only as a null check here: a null key throws
                // NullPointerException before the URI is built.
                keyCurrentProcess.getClass();
                final Uri build = PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, activity, keyCurrentProcess, "integer");
                final ContentResolver contentResolver = activity.getContentResolver();
                // Reads the stored current-process value through the multi-process preferences
                // provider; a null cursor or an empty result both yield -1.
                final Cursor query = contentResolver.query(build, null, null, null, null);
                final int n = (query == null) ? -1 : (query.moveToFirst() ? query.getInt(0) : -1);
                if (query != null) {
                    query.close();
                }
                // With no stored current process (-1) this activity is finished after launching
                // the list; any other value leaves it open.
                if (n == -1) {
                    activity.finish();
                    break;
                }
                break;
            case 1:
                final AddNewTabDialog addNewTabDialog = (AddNewTabDialog) this.target;
                final BottomSheetDialogAddNewTabBinding binding = addNewTabDialog.binding;
                // A click before the sheet's binding is assigned throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Editable text = binding.nameInput.getText();
                final String string = (text != null) ? text.toString() : "";
                // A name made only of whitespace counts as empty: the user gets a short toast and
                // the sheet stays open.
                if (TextUtils.isEmpty(StringsKt.trim(string).toString())) {
                    Toast.makeText(
                            addNewTabDialog.requireContext(),
                            addNewTabDialog.getString(R.string.text_name_is_required),
                            0
                    ).show();
                    break;
                } else {
                    final String limitedTabName = StringsKt.trim(string).toString();
                    // Trimmed names of 16 or more characters are cut to their first 15, so a
                    // 20-character name becomes 15 characters while a 15-character name is kept
                    // whole.
                    final String str = (limitedTabName.length() >= 16) ? limitedTabName.substring(0, 15) : limitedTabName;
                    // With no callbacks attached no tab is created, but the sheet is still
                    // dismissed below.
                    final Callbacks listener = addNewTabDialog.getCallbacks();
                    if (listener != null) {
                        final ListActivity listActivity = (ListActivity) listener.activity;
                        final String keyIdleProcess = listActivity.getString(R.string.multi_space_key_idle_process);
                        keyIdleProcess.getClass();
                        // Reads the idle-process list as a string from the same preferences
                        // provider; a null cursor or no row gives the empty string.
                        final Uri build2 = PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, listActivity, keyIdleProcess, "string");
                        final ContentResolver contentResolver2 = listActivity.getContentResolver();
                        final Cursor query2 = contentResolver2.query(build2, null, null, null, null);
                        final String str2 = (query2 == null) ? "" : (query2.moveToFirst() ? query2.getString(0) : "");
                        if (query2 != null) {
                            query2.close();
                        }
                        final int tabCount;
                        // A non-empty list supplies a freed id to reuse; otherwise the current tab
                        // count is used.
                        if (!Intrinsics.areEqual(str2, "")) {
                            // Takes the id between the last two commas of the idle process list.
                            final String idleProcessId = (str2 != null)
                                    ? str2.substring(
                                            str2.lastIndexOf(',', str2.lastIndexOf(',') - 1) + 1,
                                            str2.lastIndexOf(',')
                                    )
                                    : null;
                            // Integer.parseInt throws NumberFormatException if the piece between
                            // the commas is not a number.
                            idleProcessId.getClass();
                            tabCount = Integer.parseInt(idleProcessId);
                            // Removes that id from the list: for "1,4," the id is "4" and the
                            // stored value becomes "1,", so the next read no longer finds it.
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put(
                                    listActivity.getString(R.string.multi_space_key_idle_process),
                                    str2.substring(0, str2.lastIndexOf(',', str2.lastIndexOf(',') - 1) + 1)
                                            + str2.substring(str2.lastIndexOf(',') + 1)
                            );
                            final ContentResolver contentResolver3 = listActivity.getContentResolver();
                            contentResolver3.insert(
                                    PreferencesCompanion.buildUri(
                                            MultiProcessPreferences.Companion,
                                            listActivity,
                                            "key",
                                            "type"
                                    ), contentValues);
                        } else {
                            // Without a stored idle id the new tab takes the current tab count as
                            // its number.
                            tabCount = listActivity.getTabCount();
                        }
                        // The tab row is inserted through the view model before the tab itself is
                        // created, and the count passed to createTab is read after that insert.
                        final Tab tab = new Tab(str, tabCount);
                        listActivity.viewModel.insert(tab);
                        final int currentTabCount = listActivity.getTabCount();
                        TabCreator.createTab(
                                listActivity,
                                str,
                                listActivity.getTabCount() + 1,
                                tabCount,
                                currentTabCount
                        );
                        // The add button is hidden once the count reaches 50: with 50 tabs, 51 >
                        // 50 hides it; with 49 tabs, 50 is not greater and it stays.
                        if (listActivity.getTabCount() + 1 > Integer.parseInt("50")) {
                            final ActivityMultiSpaceListBinding binding2 = listActivity.binding;
                            if (binding2 != null) {
                                binding2.addTabButton.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Switches to the new tab using the same number stored in its row.
                        listActivity.selectTab(tabCount);
                    }
                    addNewTabDialog.dismiss();
                    break;
                }
            case 2:
                final RateUsBottomSheet dialogue = (RateUsBottomSheet) this.target;
                // Index 0 means no rating is chosen; the user gets a short toast and the sheet
                // stays open.
                final int selectedIndex = dialogue.selectedIndex;
                if (selectedIndex == 0) {
                    Toast.makeText(
                            dialogue.requireContext(),
                            dialogue.getString(R.string.please_select_rating),
                            0
                    ).show();
                    break;
                } else {
                    final Context context = dialogue.requireActivity();
                    context.getClass();
                    // Stores false under RATING_VALUE_3 in PREFS_3 for any chosen rating, before
                    // the store or email path runs.
                    final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS_3", 0);
                    sharedPreferences.getClass();
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    edit.putBoolean("RATING_VALUE_3", false);
                    edit.apply();
                    // Ratings of 4 or more go to the store listing; ratings 1 to 3 open a feedback
                    // email.
                    if (selectedIndex >= 4) {
                        try {
                            // Tries the Play Store app first; if no activity handles that, the web
                            // listing is opened, and if that fails too a long toast is shown.
                            final Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(
                                    Uri.parse("market://details?id=" + dialogue.requireContext().getPackageName()));
                            action.setPackage("com.android.vending");
                            dialogue.startActivity(action);
                        } catch (ActivityNotFoundException ex) {
                            try {
                                final Intent data = new Intent(Intent.ACTION_VIEW);
                                data.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + dialogue.requireContext().getPackageName()));
                                dialogue.startActivity(data);
                            } catch (Exception ex2) {
                                Toast.makeText(dialogue.requireContext(), dialogue.getString(R.string.text_something_went_wrong), 1).show();
                            }
                        }
                    } else {
                        try {
                            final String string2 = dialogue.getString(R.string.app_name);
                            final int selectedIndex2 = dialogue.selectedIndex;
                            String string3 = "";
                            // Maps ratings 1, 2 and 3 to the terrible, bad and okay texts, giving
                            // a subject of the form "<app name>: <text>".
                            if (selectedIndex2 != 1) {
                                if (selectedIndex2 != 2) {
                                    if (selectedIndex2 == 3) {
                                        string3 = dialogue.getString(R.string.text_okay_app);
                                        string3.getClass();
                                    }
                                } else {
                                    string3 = dialogue.getString(R.string.text_bad_app);
                                    string3.getClass();
                                }
                            } else {
                                string3 = dialogue.getString(R.string.text_terrible_app);
                                string3.getClass();
                            }
                            final String str3 = string2 + ": " + string3;
                            final Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                            intent2.setData(Uri.parse("mailto:" + dialogue.getString(R.string.email)));
                            intent2.putExtra(Intent.EXTRA_SUBJECT, str3);
                            intent2.putExtra(Intent.EXTRA_TEXT, dialogue.getString(R.string.text_write_us_now));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent2.addFlags(268435456);
                            dialogue.startActivity(intent2);
                        } catch (Exception e) {
                            Toast.makeText(dialogue.requireContext(),
                                    dialogue.getString(R.string.text_something_went_wrong), 1).show();
                        }
                    }
                    // The sheet is dismissed after either path, including when the store, browser
                    // or mail launch failed.
                    dialogue.dismissSheet();
                    break;
                }
            // Code 5 closes the full-page ad fragment held as target.
            case 5:
                ((FullPageNativeAdFragment) this.target).dismissFragment();
                break;
            case 8:
                // Code 8 opens the privacy web view from the privacy screen.
                final PrivacyActivity context2 = (PrivacyActivity) this.target;
                final int id = PrivacyActivity.pageId;
                context2.startActivity(new Intent(context2, PrivacyWebViewActivity.class));
                break;
            // Code 9 and the default branch do the same thing: the target is run as a no-argument
            // function and its result is ignored.
            case 9:
                ((Function0<?>) this.target).invoke();
                break;
            // Any other code also treats the target as a Function0, so a target of another type
            // fails here with ClassCastException.
            default:
                ((Function0<?>) this.target).invoke();
                break;
        }
    }
}
