package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.R;

import unnamed.BindingErrorReporter;
import unnamed.ViewFinder;

/**
 * Exposes no views. bind only verifies that activity_temp_help contains all eight ids and that its
 * root is a ConstraintLayout.
 */
public final class ActivityTempHelpBinding {
  public static ActivityTempHelpBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_temp_help, null, false));
  }

  public static ActivityTempHelpBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.consdt;
      ConstraintLayout consdt = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (consdt == null) {
        break missingId;
      }

      id = R.id.dont_show_check_box;
      // dont_show_check_box must be a CheckBox, and no_button and yes_button must be
      // AppCompatButtons. Another view type under these ids throws ClassCastException instead of
      // being reported.
      CheckBox dontShowCheckBox = (CheckBox) ViewFinder.findChildViewById(id, rootView);
      if (dontShowCheckBox == null) {
        break missingId;
      }

      id = R.id.help_title_text_view;
      TextView helpTitleTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (helpTitleTextView == null) {
        break missingId;
      }

      id = R.id.native_ad_placement;
      ConstraintLayout nativeAdPlacement = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (nativeAdPlacement == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewFinder.findChildViewById(id, rootView);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.no_button;
      AppCompatButton noButton = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yes_button;
      AppCompatButton yesButton = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (yesButton == null) {
        break missingId;
      }

      // The root cast runs after the lookups and its result is discarded. It still throws for a
      // root that is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityTempHelpBinding();
    }
    // The message names the first absent id in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
