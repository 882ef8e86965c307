/*
 * Holds typed references to the direct-chat layout's views, built by bind once it has found every
 * required child by id. inflate inflates the layout unparented and hands its root to bind. Several
 * ids must exist for bind to succeed but are not stored: ad_frame, cardView, input_message,
 * mobileNumber, msgLay, numberLay and scroll_view. The app_bar_direct_chat view is wrapped by
 * AppBarDirectChatBinding. The first missing id ends binding with a NullPointerException that
 * names it.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDirectChatBinding {
  /**
   * Child binding wrapped around the app_bar_direct_chat view. It is created last in bind, after
   * all lookups succeed.
   */
  @NonNull
  public final AppBarDirectChatBinding appBarDirectChat;

  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final TextInputEditText messageTxt;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  /**
   * Holds the view found under R.id.number.
   */
  @NonNull
  public final TextInputEditText numberInput;

  /**
   * Holds the view found under R.id.removemsg.
   */
  @NonNull
  public final ImageView removeMessage;

  @NonNull
  public final CardView sendCardView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameters arrive in a different order from the fields, with the app bar binding last. The
   * call at the end of bind must match this order.
   */
  public ActivityDirectChatBinding(@NonNull ConstraintLayout root,
      @NonNull CountryCodePicker codePicker, @NonNull TextInputEditText messageTxt,
      @NonNull NativeAdTemplateView nativeAdTemplateView,
      @NonNull TextInputEditText numberInput, @NonNull ImageView removeMessage,
      @NonNull CardView sendCardView, @NonNull AppBarDirectChatBinding appBarDirectChat) {
    this.root = root;
    this.appBarDirectChat = appBarDirectChat;
    this.codePicker = codePicker;
    this.messageTxt = messageTxt;
    this.nativeAdTemplateView = nativeAdTemplateView;
    this.numberInput = numberInput;
    this.removeMessage = removeMessage;
    this.sendCardView = sendCardView;
  }

  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the returned root stays detached until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_direct_chat, null, false));
  }

  public static ActivityDirectChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.app_bar_direct_chat;
      // Looked up as a plain View, because only the AppBarDirectChatBinding wrapper is kept.
      View appBarDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (appBarDirectChat == null) {
        break missingId;
      }

      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code_picker;
      CountryCodePicker codePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (codePicker == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before input_message and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.input_message;
      TextInputLayout inputMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.message_txt;
      TextInputEditText messageTxt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      LinearLayout mobileNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.msgLay;
      LinearLayout msgLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgLay == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText numberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.numberLay;
      LinearLayout numberLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberLay == null) {
        break missingId;
      }

      id = R.id.removemsg;
      ImageView removeMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeMessage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_card_view;
      CardView sendCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sendCardView == null) {
        break missingId;
      }

      // AppBarDirectChatBinding.bind runs only here, after every lookup above has found a view.
      return new ActivityDirectChatBinding(root, codePicker, messageTxt,
          nativeAdTemplateView, numberInput, removeMessage, sendCardView,
          AppBarDirectChatBinding.bind(appBarDirectChat));
    }
    // id still holds the failed lookup's value, for example R.id.msgLay if that view is absent.
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
