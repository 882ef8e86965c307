/*
 * Handles a click on the direct-chat screen; the mode fixed at construction chooses the action.
 * Both paths read views held as fields of DirectChatActivity. phoneInput supplies the message
 * text, carrierNumberInput must be non-empty, and codePicker supplies the number. Those fields
 * must be set before a click arrives, or the Kotlin uninitialized-property exception is thrown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class DirectChatClickListener implements View.OnClickListener {
    public final int mode;
    public final DirectChatActivity activity;

    public DirectChatClickListener(DirectChatActivity directChatActivity, int i) {
        this.mode = i;
        this.activity = directChatActivity;
    }

    // Mode 0 clears the message; any other mode opens a WhatsApp chat with the entered number.
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DirectChatActivity directChatActivity = this.activity;
        switch (i) {
            case 0:
                // Dereferences the view, so a null view fails at once with NullPointerException;
                // the view is not used otherwise.
                view.getClass();
                TextInputEditText editableInput = directChatActivity.phoneInput;
                // A null field throws Kotlin's UninitializedPropertyAccessException with the given
                // property name. A null Editable is left alone and the click does nothing.
                if (editableInput != null) {
                    Editable text = editableInput.getText();
                    if (text != null) {
                        text.clear();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("messageTxt");
                throw null;
            default:
                view.getClass();
                try {
                    TextInputEditText editableInput2 = directChatActivity.carrierNumberInput;
                    if (editableInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numberTxt");
                        throw null;
                    } else if (TextUtils.isEmpty(editableInput2.getText())) {
                        TextView textView = directChatActivity.carrierNumberInput;
                        if (textView != null) {
                            textView.setError(directChatActivity.getString(R.string.error_please_enter_number));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("numberTxt");
                            throw null;
                        }
                    } else {
                        TextInputEditText editableInput3 = directChatActivity.phoneInput;
                        if (editableInput3 != null) {
                            Editable text2 = editableInput3.getText();
                            // URLEncoder turns spaces into '+' and escapes '&' and '=', so the
                            // message "hi & bye" becomes hi+%26+bye and cannot break the query
                            // string.
                            String encode = URLEncoder.encode(String.valueOf(text2), "UTF-8");
                            StringBuilder sb = new StringBuilder("whatsapp://send/?text=");
                            sb.append(encode);
                            sb.append("&phone=");
                            CountryCodePicker countryCodePicker = directChatActivity.codePicker;
                            if (countryCodePicker != null) {
                                // The phone parameter is whatever getFullNumber returns. It is
                                // appended without encoding, after the encoded text.
                                sb.append(countryCodePicker.getFullNumber());
                                Uri parse = Uri.parse(sb.toString());
                                parse.getClass();
                                // startActivity throws ActivityNotFoundException when nothing on
                                // the device handles this URI; the first catch below turns that
                                // into a warning toast.
                                directChatActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("codePicker");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("messageTxt");
                        throw null;
                    }
                } catch (ActivityNotFoundException unused) {
                    // A duration argument of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(directChatActivity, directChatActivity.getString(R.string.no_whats_app_warning), 1).show();
                    return;
                } catch (UnsupportedEncodingException unused2) {
                    Toast.makeText(directChatActivity, directChatActivity.getString(R.string.encode_error), 1).show();
                    return;
                }
        }
    }
}
