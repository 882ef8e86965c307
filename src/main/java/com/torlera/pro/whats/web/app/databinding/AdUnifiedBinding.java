/*
 * Binds a native ad layout whose root is a NativeAdView. Its headline, body, icon, media, price,
 * store, rating, advertiser and call-to-action views, plus the layouts around them, are gathered
 * into final fields. inflate builds the tree from R.layout.ad_unified and passes the root to bind.
 * bind runs fifteen ID lookups in a fixed order, and the first absent view aborts the whole bind
 * with its resource name. Callers reach each child through the public fields and the ad container
 * through getRoot.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torlera.pro.whats.web.app.R;

public final class AdUnifiedBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a plain View, so getRoot hands callers the ad container
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout adEtc;

  /**
   * This is the same object as rootView. It comes from casting the root in bind, not from a child
   * lookup, so it and getRoot() refer to one NativeAdView.
   */
  @NonNull
  public final NativeAdView admobAppInstallRootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button callToActionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * Unlike the other children, this is the ad SDK's MediaView type, so the layout must declare
   * that exact class under media_view.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar starRatingView;

  @NonNull
  public final TextView storeView;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final CardView viewNativeRoot;

  private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull ConstraintLayout adEtc,
      @NonNull NativeAdView admobAppInstallRootView, @NonNull TextView advertiserView,
      @NonNull TextView bodyView, @NonNull ConstraintLayout buttonLayout,
      @NonNull Button callToActionView, @NonNull TextView headlineView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout mediaLayout, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView priceView,
      @NonNull RatingBar starRatingView, @NonNull TextView storeView,
      @NonNull ConstraintLayout viewContainer, @NonNull CardView viewNativeRoot) {
    this.rootView = rootView;
    this.adEtc = adEtc;
    this.admobAppInstallRootView = admobAppInstallRootView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.buttonLayout = buttonLayout;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.mediaLayout = mediaLayout;
    this.mediaView = mediaView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.priceView = priceView;
    this.starRatingView = starRatingView;
    this.storeView = storeView;
    this.viewContainer = viewContainer;
    this.viewNativeRoot = viewNativeRoot;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    // The parent is dereferenced only on this branch, so it may be null when attachToParent is
    // false but must be non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in the order the fields are assigned below, and id is updated before each one.
    // If, say, both body_view and price_view are missing, body_view is found to be absent first,
    // so its name is the one reported.
    missingId: {
      id = R.id.adEtc;
      ConstraintLayout adEtc = ViewBindings.findChildViewById(rootView, id);
      if (adEtc == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself is the ad view. The
      // layout's root element must be a NativeAdView, or a ClassCastException is thrown before any
      // later child is checked.
      NativeAdView admobAppInstallRootView = (NativeAdView) rootView;

      id = R.id.advertiser_view;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.call_to_action_view;
      Button callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.headline_view;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.media_layout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      RatingBar starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.store_view;
      TextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_native_root;
      CardView viewNativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewNativeRoot == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. It yields the same object
      // already stored in admobAppInstallRootView.
      return new AdUnifiedBinding((NativeAdView) rootView, adEtc, admobAppInstallRootView,
          advertiserView, bodyView, buttonLayout, callToActionView, headlineView, iconView,
          mediaLayout, mediaView, parentConstraintLayout, priceView, starRatingView, storeView,
          viewContainer, viewNativeRoot);
    }
    // The message carries the resource name of whichever ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
