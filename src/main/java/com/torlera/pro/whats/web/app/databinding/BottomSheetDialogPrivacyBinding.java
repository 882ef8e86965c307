/*
 * Binds bottom_sheet_dialog_privacy: a LinearLayout root with an ImageButton to close, two Buttons
 * and a FrameLayout kept as bannerContainer under the banner_container id. The inflate overloads
 * build the tree and hand it to bind, which resolves the four children and builds the instance or
 * throws naming the first one missing.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of bottom_sheet_dialog_privacy: close button, the two policy buttons and the banner
 * container.
 */
public final class BottomSheetDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FrameLayout bannerContainer;

  private BottomSheetDialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the next step adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order banner_container, close_button, first_button, second_button. Unlike several
    // sibling sheets, the container id here is banner_container, so a layout using ad_container
    // would fail at this first lookup.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // firstButton and secondButton share a type, so their order in this call is the only thing
      // tying each field to its id.
      return new BottomSheetDialogPrivacyBinding((LinearLayout) rootView, closeButton, firstButton,
          secondButton, bannerContainer);
    }
    // Produces the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
