package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.R;

import unnamed.BindingErrorReporter;
import unnamed.ViewFinder;

/**
 * View holder for activity_image_view. ad_frame must exist but is not stored.
 */
public final class ActivityImageViewBinding {
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  @NonNull
  public final ConstraintLayout root;

  public ActivityImageViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgView,
      @NonNull NativeAdTemplateView nativeAdTemplateView) {
    this.root = root;
    this.imgView = imgView;
    this.nativeAdTemplateView = nativeAdTemplateView;
  }

  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves attaching the root to the caller.
    return bind(inflater.inflate(R.layout.activity_image_view, null, false));
  }

  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing view is reported when several are absent.
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewFinder.findChildViewById(id, rootView);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, imgView,
          nativeAdTemplateView);
    }
    // Returns null after reporting, so callers must check the result.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
