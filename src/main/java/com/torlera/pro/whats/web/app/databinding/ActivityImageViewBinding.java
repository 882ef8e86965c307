/*
 * Holds every view that bind looks up in the image-view layout: the ad frame, title, back and
 * share images, main image, native ad view and loading text. bind finds seven ids in alphabetical
 * order. On the first absent one, it throws a NullPointerException carrying that id's resource
 * name. inflate inflates the layout without a parent and passes its root to bind.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * View holder for activity_image_view.
 */
public final class ActivityImageViewBinding {
  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final ImageView backPressImage;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order differs from both the field order and the lookup order in bind. The call at
   * the end of bind must match it.
   */
  public ActivityImageViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgView,
      @NonNull NativeAdTemplateView nativeAdTemplateView, @NonNull ConstraintLayout adFrame,
      @NonNull ImageView backPressImage, @NonNull TextView appbarTitle, @NonNull TextView tvLoading,
      @NonNull ImageView shareImage) {
    this.root = root;
    this.adFrame = adFrame;
    this.backPressImage = backPressImage;
    this.appbarTitle = appbarTitle;
    this.tvLoading = tvLoading;
    this.shareImage = shareImage;
    this.imgView = imgView;
    this.nativeAdTemplateView = nativeAdTemplateView;
  }

  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.activity_image_view, null, false));
  }

  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the missing one here.
    int id;
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      // No explicit cast is needed because findChildViewById is generic. The type is inferred from
      // the variable, and a mismatched view still fails with ClassCastException at this
      // assignment.
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.back_press_image;
      ImageView backPressImage = ViewBindings.findChildViewById(rootView, id);
      if (backPressImage == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.share_image;
      // Same inferred cast as the other uncast lookups.
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with imgView and nativeAdTemplateView ahead of
      // adFrame. The root cast comes after all lookups.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, imgView,
          nativeAdTemplateView, adFrame, backPressImage, appbarTitle, tvLoading, shareImage);
    }
    // If tv_loading is missing, for example, id is R.id.tv_loading and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
