/*
 * Holds typed references to the views of the exit_bottom_sheet_dialog layout, so callers need no
 * per-view lookups. A caller either uses one of the inflate overloads, which both end in bind, or
 * passes an already inflated root straight to bind. bind looks up each required child by ID in a
 * fixed order and builds the instance only when every lookup succeeds. The first missing child
 * aborts with an exception naming its resource. All fields are final, so the set of views is fixed
 * once bound.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class ExitBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final ConstraintLayout admobNativeAdPlaceholder;

  @NonNull
  public final ScrollView bottomLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView exitTextView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView loadingTextview;

  @NonNull
  public final ImageView windowsLogo;

  private ExitBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFrame, @NonNull ConstraintLayout admobNativeAdPlaceholder,
      @NonNull ScrollView bottomLayout, @NonNull ImageButton closeButton,
      @NonNull Button exitButton, @NonNull TextView exitTextView, @NonNull LinearLayout footer,
      @NonNull TextView loadingTextview, @NonNull ImageView windowsLogo) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.admobNativeAdPlaceholder = admobNativeAdPlaceholder;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.exitButton = exitButton;
    this.exitTextView = exitTextView;
    this.footer = footer;
    this.loadingTextview = loadingTextview;
    this.windowsLogo = windowsLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so inflate returns the
    // layout root rather than the parent and bind receives the right view; the parent is still
    // passed so its layout params apply.
    View root = inflater.inflate(R.layout.exit_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labelled block it names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error below; e.g. if ad_frame is found but admobNativeAdPlaceholder is not, id still
    // equals R.id.admobNativeAdPlaceholder when the message is built.
    missingId: {
      id = R.id.ad_frame;
      // The result is assigned to a typed variable, so a view with this ID but of another class
      // fails with a ClassCastException rather than the missing-view error.
      ConstraintLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.admobNativeAdPlaceholder;
      ConstraintLayout admobNativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exitTextView;
      TextView exitTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitTextView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      id = R.id.windowsLogo;
      ImageView windowsLogo = ViewBindings.findChildViewById(rootView, id);
      if (windowsLogo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ExitBottomSheetDialogBinding((ConstraintLayout) rootView, adFrame,
          admobNativeAdPlaceholder, bottomLayout, closeButton, exitButton, exitTextView, footer,
          loadingTextview, windowsLogo);
    }
    // Turns the numeric ID into its resource name for the message, e.g. one ending in id/footer
    // when footer was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
