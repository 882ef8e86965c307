/*
 * Binds premium_screen_3_months_pricing_card: a FrameLayout holding a MaterialCardView, title,
 * regular-price and price texts, and a discount LinearLayout with its own text. inflate creates
 * the views and bind finds the six children by id, throwing with the first missing id's name. The
 * object then exposes them for the caller to fill.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torlera.pro.whats.web.app.R;

/**
 * A pricing card of the premium screen: title, regular and offer price, and the discount badge.
 */
public final class PremiumScreen3MonthsPricingCardBinding implements ViewBinding {
  /**
   * The root FrameLayout as cast in bind; getRoot returns this, not cardView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView regularPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * discountText is looked up from rootView by its own id, so bind does not check that it sits
   * inside this group.
   */
  @NonNull
  public final LinearLayout discountGroup;

  @NonNull
  public final TextView discountText;

  private PremiumScreen3MonthsPricingCardBinding(@NonNull FrameLayout root,
      @NonNull MaterialCardView cardView, @NonNull TextView titleText,
      @NonNull TextView regularPriceText, @NonNull TextView priceText,
      @NonNull LinearLayout discountGroup, @NonNull TextView discountText) {
    this.root = root;
    this.cardView = cardView;
    this.titleText = titleText;
    this.regularPriceText = regularPriceText;
    this.priceText = priceText;
    this.discountGroup = discountGroup;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumScreen3MonthsPricingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumScreen3MonthsPricingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_screen_3_months_pricing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumScreen3MonthsPricingCardBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: card_view, discount_group, discount_text, price_text, regular_price_text,
    // title_text. Each null breaks out with id still set, so the report names the first missing
    // one.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.discount_group;
      LinearLayout discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.regular_price_text;
      TextView regularPriceText = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor takes titleText, regularPriceText and priceText in a row, unlike the
      // lookup order. They share a type, so a swap would compile and bind the wrong text. The root
      // must be a FrameLayout or the cast throws.
      return new PremiumScreen3MonthsPricingCardBinding((FrameLayout) rootView, cardView, titleText,
          regularPriceText, priceText, discountGroup, discountText);
    }
    // Resolves the failing id to its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
