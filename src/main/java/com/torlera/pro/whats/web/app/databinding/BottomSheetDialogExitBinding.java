/*
 * Binds bottom_sheet_dialog_exit: a LinearLayout root holding cancel and exit Buttons and a
 * FrameLayout ad container. Inflation and binding are chained, so every instance comes from bind,
 * which either finds all three children or throws before any instance exists.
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

import com.torlera.pro.whats.web.app.R;

/**
 * Views of bottom_sheet_dialog_exit: cancel and exit buttons and the ad container.
 */
public final class BottomSheetDialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final FrameLayout adContainer;

  private BottomSheetDialogExitBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button exitButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved ad_container, cancel_button, exit_button; if several are missing, only
    // the first in that order is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout, matching the field type
      // returned by getRoot.
      return new BottomSheetDialogExitBinding((LinearLayout) rootView, cancelButton, exitButton,
          adContainer);
    }
    // Turns the integer id left by the failed step into its resource name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
