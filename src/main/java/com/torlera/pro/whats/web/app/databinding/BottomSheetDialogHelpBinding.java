/*
 * Binds bottom_sheet_dialog_help into fields for the LinearLayout root, an ImageButton for
 * closing, two TextView options and a FrameLayout ad container. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up the four children one after another and only builds
 * an instance once all are present, otherwise throwing with the missing id's name.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of bottom_sheet_dialog_help: close button, the two help options and the banner container.
 */
public final class BottomSheetDialogHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final FrameLayout adContainer;

  private BottomSheetDialogHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView firstOption,
      @NonNull TextView secondOption, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; the view is added explicitly below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogHelpBinding bind(@NonNull View rootView) {
    int id;
    // Order is ad_container, close_button, first_option, second_option; the break on the first
    // null keeps that id for the message, so later missing views go unreported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_option;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above; swapping firstOption
      // and secondOption here would compile, since both are TextViews, yet bind the wrong views.
      return new BottomSheetDialogHelpBinding((LinearLayout) rootView, closeButton, firstOption,
          secondOption, adContainer);
    }
    // Only the break paths get here, so id is never left unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
