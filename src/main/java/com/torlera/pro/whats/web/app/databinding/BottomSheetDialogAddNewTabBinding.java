/*
 * Exposes the views of bottom_sheet_dialog_add_new_tab as final fields: the root LinearLayout, the
 * name field with its edit text, the add and overlay buttons, and a FrameLayout container. The
 * inflate overloads create the tree from the layout and pass it to bind. bind resolves each
 * required child in turn and either returns a fully populated instance or throws naming the first
 * id it could not find. A constructed instance therefore never holds a null view.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlera.pro.whats.web.app.R;

/**
 * Views of bottom_sheet_dialog_add_new_tab: the name field, the add and overlay-permission
 * buttons, and the banner container.
 */
public final class BottomSheetDialogAddNewTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputField;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button overlayButton;

  @NonNull
  public final FrameLayout adContainer;

  private BottomSheetDialogAddNewTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputField, @NonNull TextInputEditText nameInput,
      @NonNull Button addButton, @NonNull Button overlayButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.nameInput = nameInput;
    this.addButton = addButton;
    this.overlayButton = overlayButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAddNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so getRoot() is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAddNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_add_new_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAddNewTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order rather than field order: ad_container, add_button, input_field,
    // name_input, then overlay_button. For example, if add_button and name_input are both missing,
    // the break happens at add_button and only that name reaches the message.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.overlay_button;
      Button overlayButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast assumes the layout's root
      // is a LinearLayout; any other root type would throw ClassCastException here.
      return new BottomSheetDialogAddNewTabBinding((LinearLayout) rootView, inputField, nameInput,
          addButton, overlayButton, adContainer);
    }
    // Reached only through a break, so id is the first missing view; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
