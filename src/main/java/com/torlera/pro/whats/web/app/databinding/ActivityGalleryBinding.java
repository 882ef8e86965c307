/*
 * Binds the gallery layout's ad frame, native ad view, tab strip and ViewPager2 into one object
 * that also implements ViewBinding. bind looks up the four children by id in order. It stops at
 * the first absent one and throws a NullPointerException with that id's resource name. inflate
 * inflates the layout unparented and passes it to bind. The root field is private and is reached
 * through getRoot.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.material.tabs.TabLayout;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_gallery. All four listed views must exist, and the returned instance stores
 * them along with the root.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which the ViewBinding interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, and every stored view has passed its null check
   * there.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFrame, @NonNull NativeAdTemplateView nativeAdTemplateView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.nativeAdTemplateView = nativeAdTemplateView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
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
      ViewPager2 viewPager2View = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The root is kept
      // in the binding.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityGalleryBinding(root, adFrame, nativeAdTemplateView, tabLayout,
          viewPager2View);
    }
    // Reached only through a break. For example, if tab_layout is missing, id is R.id.tab_layout
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach the root itself.
    return bind(inflater.inflate(R.layout.activity_gallery, null, false));
  }
}
