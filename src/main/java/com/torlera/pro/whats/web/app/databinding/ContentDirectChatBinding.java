/*
 * Gives typed access to the thirteen required child views of the content_direct_chat layout under
 * a ConstraintLayout root. Among them are two EditText fields, a CountryCodePicker, two CardView
 * containers and three LinearLayout groups. inflate builds the layout without attaching it, adds
 * it to a parent only on request, and passes the root to bind. bind looks up each id in a fixed
 * order and either fills every field or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torlera.pro.whats.web.app.R;

public final class ContentDirectChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final TextInputLayout inputMessage;

  @NonNull
  public final EditText messageTxt;

  @NonNull
  public final LinearLayout mobileNumber;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final EditText number;

  @NonNull
  public final LinearLayout numberLay;

  @NonNull
  public final ImageView removemsg;

  @NonNull
  public final CardView sendWhatsapp;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  /**
   * Only bind calls this, and only after all thirteen lookups have succeeded, so none of the
   * public fields is ever null.
   */
  private ContentDirectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFrame, @NonNull CardView cardView,
      @NonNull CountryCodePicker codePicker, @NonNull TextInputLayout inputMessage,
      @NonNull EditText messageTxt, @NonNull LinearLayout mobileNumber,
      @NonNull LinearLayout msgLay, @NonNull EditText number, @NonNull LinearLayout numberLay,
      @NonNull ImageView removemsg, @NonNull CardView sendWhatsapp, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.cardView = cardView;
    this.codePicker = codePicker;
    this.inputMessage = inputMessage;
    this.messageTxt = messageTxt;
    this.mobileNumber = mobileNumber;
    this.msgLay = msgLay;
    this.number = number;
    this.numberLay = numberLay;
    this.removemsg = removemsg;
    this.sendWhatsapp = sendWhatsapp;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because attaching during inflation would make LayoutInflater return
    // the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.content_direct_chat, parent, false);
    // Calling this with a null parent and attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDirectChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in this order. For example, if both ad_frame and text2 were missing, the
      // exception would name only ad_frame.
      id = R.id.ad_frame;
      ConstraintLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code_picker;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      CountryCodePicker codePicker = ViewBindings.findChildViewById(rootView, id);
      if (codePicker == null) {
        break missingId;
      }

      id = R.id.input_message;
      TextInputLayout inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.message_txt;
      EditText messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      LinearLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.msgLay;
      LinearLayout msgLay = ViewBindings.findChildViewById(rootView, id);
      if (msgLay == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberLay;
      LinearLayout numberLay = ViewBindings.findChildViewById(rootView, id);
      if (numberLay == null) {
        break missingId;
      }

      id = R.id.removemsg;
      ImageView removemsg = ViewBindings.findChildViewById(rootView, id);
      if (removemsg == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp;
      CardView sendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsapp == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when every lookup has passed. The root cast assumes the layout's root is a
      // ConstraintLayout.
      return new ContentDirectChatBinding((ConstraintLayout) rootView, adFrame, cardView,
          codePicker, inputMessage, messageTxt, mobileNumber, msgLay, number, numberLay, removemsg,
          sendWhatsapp, text, text2);
    }
    // id still holds the value from the check that broke out. getResourceName turns it into the
    // full resource name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
