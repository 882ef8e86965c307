/*
 * Holds typed references to the views of the agree-privacy layout. inflate inflates the layout
 * without a parent and passes the result to bind. bind looks up each required child by id in a
 * fixed order and then builds the holder. The privacy_policy view is wrapped in
 * PrivacyPolicyBinding, and the holder keeps that child binding rather than the raw view. The
 * first id that finds no view stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * View holder for activity_agree_privacy_activity. bind also requires adLayout and buttonLayout
 * to exist, but the instance does not keep them.
 */
public final class ActivityAgreePrivacyActivityBinding {
  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  /**
   * The view passed to bind, cast to RelativeLayout. It is not looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PrivacyPolicyBinding privacyPolicy;

  /**
   * Stores the given references as they are and checks nothing itself. bind is what verifies each
   * one exists.
   */
  public ActivityAgreePrivacyActivityBinding(@NonNull RelativeLayout root,
      @NonNull Button agreeButton, @NonNull Button cancelButton,
      @NonNull NativeAdTemplateView nativeAdTemplateView, @NonNull PrivacyPolicyBinding privacyPolicy,
      @NonNull ConstraintLayout adFrame) {
    this.root = root;
    this.adFrame = adFrame;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.nativeAdTemplateView = nativeAdTemplateView;
    this.privacyPolicy = privacyPolicy;
  }

  public static ActivityAgreePrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root, detached,
    // so the caller must attach it.
    return bind(inflater.inflate(R.layout.activity_agree_privacy_activity, null, false));
  }

  public static ActivityAgreePrivacyActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The block otherwise ends in a return,
    // so code after it runs only after a break.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches rootView's children and their descendants. The cast throws
      // ClassCastException if a view with this id has another type.
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.agree_button;
      Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      // The holder keeps this child binding, not the raw privacy_policy view.
      PrivacyPolicyBinding binding_privacyPolicy = PrivacyPolicyBinding.bind(privacyPolicy);

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would throw.
      return new ActivityAgreePrivacyActivityBinding((RelativeLayout) rootView, agreeButton,
          cancelButton, nativeAdTemplateView, binding_privacyPolicy, adFrame);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing cancel_button
    // is reported under its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
