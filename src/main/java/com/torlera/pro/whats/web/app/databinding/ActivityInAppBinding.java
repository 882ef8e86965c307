/*
 * Holds typed references to the twelve id-bearing child views of activity_in_app, looked up once
 * so callers need no findViewById. The inflate methods build the layout detached, add it to a
 * parent only when asked, and pass the root to bind. bind finds each required child in turn. It
 * builds the holder only when all are present and otherwise throws, naming the first id it could
 * not find.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of activity_in_app: the three plans with their check marks, the pay and continue-with-ads
 * buttons, and the policy text.
 */
public final class ActivityInAppBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind assumes it is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout oneMonthConstraintLayout;

  @NonNull
  public final TextView oneMonthTextView;

  @NonNull
  public final ImageView oneMonthCheckImageView;

  @NonNull
  public final ConstraintLayout oneYearConstraintLayout;

  @NonNull
  public final TextView oneYearTextView;

  @NonNull
  public final ImageView oneYearCheckImageView;

  @NonNull
  public final ConstraintLayout oneTimeConstraintLayout;

  @NonNull
  public final TextView oneTimeTextView;

  @NonNull
  public final ImageView oneTimeCheckImageView;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final Button loveAdsButton;

  @NonNull
  public final TextView policyTextView;

  /**
   * Private, so bind is the only way to build one, and every field is therefore non-null.
   */
  private ActivityInAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout oneMonthConstraintLayout, @NonNull TextView oneMonthTextView,
      @NonNull ImageView oneMonthCheckImageView, @NonNull ConstraintLayout oneYearConstraintLayout,
      @NonNull TextView oneYearTextView, @NonNull ImageView oneYearCheckImageView,
      @NonNull ConstraintLayout oneTimeConstraintLayout, @NonNull TextView oneTimeTextView,
      @NonNull ImageView oneTimeCheckImageView, @NonNull Button payNowButton,
      @NonNull Button loveAdsButton, @NonNull TextView policyTextView) {
    this.rootView = rootView;
    this.oneMonthConstraintLayout = oneMonthConstraintLayout;
    this.oneMonthTextView = oneMonthTextView;
    this.oneMonthCheckImageView = oneMonthCheckImageView;
    this.oneYearConstraintLayout = oneYearConstraintLayout;
    this.oneYearTextView = oneYearTextView;
    this.oneYearCheckImageView = oneYearCheckImageView;
    this.oneTimeConstraintLayout = oneTimeConstraintLayout;
    this.oneTimeTextView = oneTimeTextView;
    this.oneTimeCheckImageView = oneTimeCheckImageView;
    this.payNowButton = payNowButton;
    this.loveAdsButton = loveAdsButton;
    this.policyTextView = policyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent. The root is then
    // added by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup first stores its id in id, so a failed lookup breaks out with id
    // naming the missing view.
    missingId: {
      // Lookups run in id-name order, not field order, and only the first missing view is
      // reported.
      id = R.id.love_ads_button;
      Button loveAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (loveAdsButton == null) {
        break missingId;
      }

      id = R.id.one_month_check_image_view;
      ImageView oneMonthCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthCheckImageView == null) {
        break missingId;
      }

      id = R.id.one_month_constraint_layout;
      ConstraintLayout oneMonthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_month_text_view;
      TextView oneMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthTextView == null) {
        break missingId;
      }

      id = R.id.one_time_check_image_view;
      ImageView oneTimeCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCheckImageView == null) {
        break missingId;
      }

      id = R.id.one_time_constraint_layout;
      ConstraintLayout oneTimeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_time_text_view;
      TextView oneTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeTextView == null) {
        break missingId;
      }

      id = R.id.one_year_check_image_view;
      ImageView oneYearCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneYearCheckImageView == null) {
        break missingId;
      }

      id = R.id.one_year_constraint_layout;
      ConstraintLayout oneYearConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneYearConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_year_text_view;
      TextView oneYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneYearTextView == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityInAppBinding((ConstraintLayout) rootView, oneMonthConstraintLayout,
          oneMonthTextView, oneMonthCheckImageView, oneYearConstraintLayout, oneYearTextView,
          oneYearCheckImageView, oneTimeConstraintLayout, oneTimeTextView, oneTimeCheckImageView,
          payNowButton, loveAdsButton, policyTextView);
    }
    // getResourceName returns package:type/entry, so a missing pay button is reported as the
    // package name followed by ":id/pay_now_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
