/*
 * Checks the ad_native_full_page layout, whose root must be a NativeAdView from the Google Mobile
 * Ads library. bind requires nine children, including headline, body, icon, media, call-to-action
 * and close views and a constraint Flow helper. It stops at the first missing id with a
 * NullPointerException naming it. Otherwise it returns an instance that holds no references.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdNativeFullPageBinding {
  /**
   * The returned object does not keep the inflated tree, so a caller using inflate cannot reach
   * the NativeAdView through it.
   */
  public static AdNativeFullPageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ad_native_full_page, null, false));
  }

  public static AdNativeFullPageBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_badge;
      TextView adBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_close_button;
      ImageButton adCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (adCloseButton == null) {
        break missingId;
      }

      id = R.id.ad_content_container;
      ConstraintLayout adContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContentContainer == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The cast requires the ad_media element to be declared as MediaView or a subclass of it.
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper but still a View with an id, so it is found the same way
      // as the other children.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, and only after all nine children
      // have been found.
      NativeAdView root = (NativeAdView) rootView;
      return new AdNativeFullPageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
