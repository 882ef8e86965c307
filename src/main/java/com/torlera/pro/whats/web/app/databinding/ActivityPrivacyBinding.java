/*
 * Binds the activity_privacy layout, whose two required children are bound by their own binding
 * classes. bind casts the root, checks app_bar_privacy and then privacy_policy, and after that
 * binds privacy_policy before app_bar_privacy. Unlike most bindings here, it exposes the root
 * through getRoot.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyBinding {
  public final ConstraintLayout rootView;

  public final PrivacyPolicyBinding privacyPolicy;

  public final AppBarPrivacyBinding appBarPrivacy;

  public ActivityPrivacyBinding(ConstraintLayout rootView,
      PrivacyPolicyBinding privacyPolicy, AppBarPrivacyBinding appBarPrivacy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.appBarPrivacy = appBarPrivacy;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_privacy, null, false));
  }

  public static ActivityPrivacyBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.app_bar_privacy;
      View appBarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (appBarPrivacy == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      // The nested binds run only after both ids are found. Any exception they throw propagates
      // out of this method unchanged.
      PrivacyPolicyBinding binding_privacyPolicy = PrivacyPolicyBinding.bind(privacyPolicy);

      return new ActivityPrivacyBinding(root, binding_privacyPolicy,
          AppBarPrivacyBinding.bind(appBarPrivacy));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
