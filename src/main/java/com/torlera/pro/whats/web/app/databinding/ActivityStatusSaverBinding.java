/*
 * Binds the activity_status_saver layout, keeping the root, a native ad template view, a TabLayout
 * and a ViewPager2. bind checks six ids in order and stops at the first one missing. ad_frame,
 * cons_main and view_pager_container must exist but are not kept. Missing views end in a
 * NullPointerException naming the id, and views of the wrong type end in a ClassCastException.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.material.tabs.TabLayout;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStatusSaverBinding {
  public final ConstraintLayout rootView;

  public final NativeAdTemplateView nativeAdTemplateView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager2;

  public ActivityStatusSaverBinding(ConstraintLayout rootView,
      NativeAdTemplateView nativeAdTemplateView, TabLayout tabLayout,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.nativeAdTemplateView = nativeAdTemplateView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must attach rootView.
   */
  public static ActivityStatusSaverBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_status_saver, null, false));
  }

  /**
   * For a layout that lacks both tab_layout and view_pager2, the exception names tab_layout,
   * because it is checked first.
   */
  public static ActivityStatusSaverBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cons_main;
      ConstraintLayout consMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      ConstraintLayout viewPagerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // The root is cast after all six lookups, so a missing child is reported before a root that
      // is not a ConstraintLayout.
      return new ActivityStatusSaverBinding((ConstraintLayout) rootView, nativeAdTemplateView,
          tabLayout, viewPager2);
    }
    // getResourceName gives the full resource name. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
