/*
 * Binds dialog_phone_number_linking: a FrameLayout root, an inner LinearLayout container, an
 * ImageButton to close, a CountryCodePicker with an EditText for the number, MaterialButtons for
 * cancel and continue, and a FrameLayout ad container. The inflate overloads build the tree and
 * defer to bind. bind resolves all seven children before constructing, so an instance never holds
 * a null view, and it throws with the first missing id's name otherwise. The root is a
 * FrameLayout, unlike the LinearLayout roots of the sheet bindings.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.torlera.pro.whats.web.app.R;

/**
 * Views of dialog_phone_number_linking: the number with its country code, the close, cancel and
 * continue buttons, and the ad container. The window insets pad the container.
 */
public final class DialogPhoneNumberLinkingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Distinct from the root: a LinearLayout found by the container id inside the FrameLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Comes from the com.hbb20 library; bind finds it by id like the platform widgets.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final FrameLayout adContainer;

  private DialogPhoneNumberLinkingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageButton closeButton,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText phoneNumberInput,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton continueButton,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumberInput = phoneNumberInput;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneNumberLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneNumberLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_phone_number_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneNumberLinkingBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in id-name order: ad_container, cancel_button, close_button, container,
    // continue_button, country_code_picker, phone_number_input. For example, with both
    // continue_button and phone_number_input missing, the break happens at continue_button and
    // only it is named.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root were the LinearLayout container
      // instead would throw ClassCastException here.
      return new DialogPhoneNumberLinkingBinding((FrameLayout) rootView, container, closeButton,
          countryCodePicker, phoneNumberInput, cancelButton, continueButton, adContainer);
    }
    // id is the first missing view; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
