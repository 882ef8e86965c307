/*
 * Binds the compact native ad layout R.layout.ad_unified_small, whose root is a NativeAdView, into
 * typed fields. Compared with AdUnifiedBinding, it has no adEtc or button_layout children but adds
 * middle_view and top_view_container. inflate creates the tree and passes the root to bind. bind
 * first casts the root, then makes fifteen ID lookups in order; any null stops the bind and throws
 * with that view's resource name. All fields are final and fixed at construction.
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

public final class AdUnifiedSmallBinding implements ViewBinding {
  /**
   * The root is held as a NativeAdView, so getRoot returns the ad container already typed for the
   * ad SDK.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * This is the same object as rootView, taken from the cast root rather than found as a child.
   */
  @NonNull
  public final NativeAdView admobAppInstallRootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button callToActionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * This field must be the ad SDK's MediaView class. A plain view under media_view would fail the
   * typed lookup's implicit cast.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar starRatingView;

  @NonNull
  public final TextView storeView;

  @NonNull
  public final ConstraintLayout topViewContainer;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final CardView viewNativeRoot;

  private AdUnifiedSmallBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView admobAppInstallRootView, @NonNull TextView advertiserView,
      @NonNull TextView bodyView, @NonNull Button callToActionView, @NonNull TextView headlineView,
      @NonNull ImageView iconView, @NonNull ConstraintLayout mediaLayout,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout middleView,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView priceView,
      @NonNull RatingBar starRatingView, @NonNull TextView storeView,
      @NonNull ConstraintLayout topViewContainer, @NonNull ConstraintLayout viewContainer,
      @NonNull CardView viewNativeRoot) {
    this.rootView = rootView;
    this.admobAppInstallRootView = admobAppInstallRootView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.mediaLayout = mediaLayout;
    this.mediaView = mediaView;
    this.middleView = middleView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.priceView = priceView;
    this.starRatingView = starRatingView;
    this.storeView = storeView;
    this.topViewContainer = topViewContainer;
    this.viewContainer = viewContainer;
    this.viewNativeRoot = viewNativeRoot;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The parent argument only lets the root's layout
    // parameters be generated for that parent.
    View root = inflater.inflate(R.layout.ad_unified_small, parent, false);
    // The parent is used only on this branch. Passing attachToParent true with a null parent
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The cast is the first statement, so a root that is not a NativeAdView throws
      // ClassCastException before any child lookup. A wrong root type is therefore reported
      // differently from a missing child.
      NativeAdView admobAppInstallRootView = (NativeAdView) rootView;

      // From here on, id is set before each lookup. On a break it names the absent view. For
      // example, with headline_view missing, advertiser_view, body_view and call_to_action_view
      // are found, id becomes R.id.headline_view, and the block exits with that value.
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

      id = R.id.middle_view;
      ConstraintLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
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

      id = R.id.top_view_container;
      ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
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

      // This line is reached only when all fifteen lookups returned non-null. The root is cast
      // again for the private field and is the same object as admobAppInstallRootView.
      return new AdUnifiedSmallBinding((NativeAdView) rootView, admobAppInstallRootView,
          advertiserView, bodyView, callToActionView, headlineView, iconView, mediaLayout, mediaView,
          middleView, parentConstraintLayout, priceView, starRatingView, storeView, topViewContainer,
          viewContainer, viewNativeRoot);
    }
    // The ID's resource name makes the exception identify the missing view by its layout name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
