/*
 * Checks the activity_temp_help layout. bind requires eight child views, among them a CheckBox,
 * two AppCompatButtons and a native ad template view, plus a ConstraintLayout root, and then
 * returns an instance that holds no references. The first missing id ends in a
 * NullPointerException naming it, and a view of the wrong type ends in a ClassCastException.
 */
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

import androidx.viewbinding.ViewBindings;

public final class ActivityTempHelpBinding {
  /**
   * Inflates with a null parent and without attaching. The inflated tree is not stored in the
   * returned object, so it cannot be reached through the binding.
   */
  public static ActivityTempHelpBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_temp_help, null, false));
  }

  /**
   * id is reassigned before every lookup, so a break leaves the id of the failing view for the
   * message after the block.
   */
  public static ActivityTempHelpBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.consdt;
      ConstraintLayout consdt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consdt == null) {
        break missingId;
      }

      id = R.id.dont_show_check_box;
      CheckBox dontShowCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (dontShowCheckBox == null) {
        break missingId;
      }

      id = R.id.help_title_text_view;
      TextView helpTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTextView == null) {
        break missingId;
      }

      id = R.id.native_ad_placement;
      ConstraintLayout nativeAdPlacement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlacement == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.no_button;
      AppCompatButton noButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yes_button;
      AppCompatButton yesButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // This cast enforces a ConstraintLayout root only once all eight children are found. The
      // returned binding exposes none of them, so the caller gets no view references from it.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityTempHelpBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
