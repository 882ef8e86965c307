/*
 * Holds the views of the admob_ad_unified_small native ad layout: the same nine views as the
 * larger ad plus an AdChoicesView, all under a NativeAdView root. inflate creates the layout
 * detached, attaches it only on request, then calls bind. bind looks up all ten ids and builds the
 * holder, or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torlera.pro.whats.web.app.R;

/**
 * Views of admob_ad_unified_small: a native ad with its headline, media, body, icon, price, store,
 * rating, advertiser and call to action.
 */
public final class AdmobAdUnifiedSmallBinding implements ViewBinding {
  /**
   * Root of the small ad; bind casts the inflated root to NativeAdView.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final Button adCallToAction;

  /**
   * The extra view over the larger ad binding, so a layout lacking ad_choices_container fails in
   * bind.
   */
  @NonNull
  public final AdChoicesView adChoicesContainer;

  /**
   * Private, so bind is the only source of instances and all eleven fields are non-null.
   */
  private AdmobAdUnifiedSmallBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adHeadline, @NonNull TextView adAdvertiser, @NonNull RatingBar adStars,
      @NonNull TextView adBody, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull TextView adStore, @NonNull Button adCallToAction,
      @NonNull AdChoicesView adChoicesContainer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adAdvertiser = adAdvertiser;
    this.adStars = adStars;
    this.adBody = adBody;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.adCallToAction = adCallToAction;
    this.adChoicesContainer = adChoicesContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobAdUnifiedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobAdUnifiedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; it is added to parent only when
    // asked.
    View root = inflater.inflate(R.layout.admob_ad_unified_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobAdUnifiedSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id on the view that was not found.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      // Must be an AdChoicesView; a view of another class under this id fails the assignment.
      AdChoicesView adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookups. A mixed-up pair of TextViews
      // would compile but bind the wrong fields.
      return new AdmobAdUnifiedSmallBinding((NativeAdView) rootView, adAppIcon, adHeadline,
          adAdvertiser, adStars, adBody, adMedia, adPrice, adStore, adCallToAction,
          adChoicesContainer);
    }
    // Only the first missing id of the ten is reported, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
