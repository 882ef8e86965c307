/*
 * Binds the main screen layout. inflate builds the activity_new_main tree with no parent and
 * passes it to bind. bind looks up forty-six required child views by id in a fixed order and stops
 * at the first one that is missing. Only nineteen of those children, plus the root, are kept in
 * final fields; the rest only have to exist. A missing view ends in a NullPointerException that
 * names its resource, and a view of the wrong type ends in a ClassCastException at its cast.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.WrapContentHeightViewPager;
import com.torlera.pro.whats.web.app.utils.views.SafeNestedScrollView;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewMainBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. No getRoot method is declared here,
   * so this field is the only way to reach the root from the binding.
   */
  public final ConstraintLayout rootLayout;

  public final FrameLayout adView;

  public final ConstraintLayout bottomNavHelp;

  public final ConstraintLayout bottomNavMoreApps;

  public final ConstraintLayout bottomNavPrivacy;

  public final ConstraintLayout bottomNavRateUs;

  public final ConstraintLayout bottomNavShare;

  /**
   * Holds the view whose id is const_appbar; no id matching this field's name is looked up.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the view with id ctl, which bind also checks for presence in its fixed order.
   */
  public final ConstraintLayout ctlContainer;

  public final ConstraintLayout homeNavQrScanner;

  public final ConstraintLayout homeNavStatusSaver;

  public final ConstraintLayout homeNavWhatsweb;

  public final ConstraintLayout homeNaveBusinessStatus;

  public final ConstraintLayout homeNaveDirectChat;

  /**
   * The layout element at native_ad_template_view must be this library class or a subclass, or the
   * cast in bind throws.
   */
  public final NativeAdTemplateView nativeAdTemplateView;

  public final SafeNestedScrollView nestedScrollView;

  public final ProgressBar sliderProgressBar;

  /**
   * WrapContentHeightViewPager is a project class, and bind's cast requires the view_pager element
   * to be of that type.
   */
  public final WrapContentHeightViewPager viewPager;

  /**
   * bind looks this view up first, although it is passed next to last to the constructor.
   */
  public final ConstraintLayout adFrame;

  public final ImageView imgRemoveAd;

  /**
   * Stores each reference as given, with no null checks. bind calls this only after every required
   * lookup has returned non-null, so a binding obtained through bind has no null fields.
   */
  public ActivityNewMainBinding(ConstraintLayout rootLayout,
      FrameLayout adView, ConstraintLayout bottomNavHelp,
      ConstraintLayout bottomNavMoreApps, ConstraintLayout bottomNavPrivacy,
      ConstraintLayout bottomNavRateUs, ConstraintLayout bottomNavShare,
      CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout ctlContainer, ConstraintLayout homeNavQrScanner,
      ConstraintLayout homeNavStatusSaver, ConstraintLayout homeNavWhatsweb,
      ConstraintLayout homeNaveBusinessStatus,
      ConstraintLayout homeNaveDirectChat,
      NativeAdTemplateView nativeAdTemplateView,
      SafeNestedScrollView nestedScrollView, ProgressBar sliderProgressBar,
      WrapContentHeightViewPager viewPager, ConstraintLayout adFrame, ImageView imgRemoveAd) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.bottomNavHelp = bottomNavHelp;
    this.bottomNavMoreApps = bottomNavMoreApps;
    this.bottomNavPrivacy = bottomNavPrivacy;
    this.bottomNavRateUs = bottomNavRateUs;
    this.bottomNavShare = bottomNavShare;
    this.collapsingToolbar = collapsingToolbar;
    this.ctlContainer = ctlContainer;
    this.homeNavQrScanner = homeNavQrScanner;
    this.homeNavStatusSaver = homeNavStatusSaver;
    this.homeNavWhatsweb = homeNavWhatsweb;
    this.homeNaveBusinessStatus = homeNaveBusinessStatus;
    this.homeNaveDirectChat = homeNaveDirectChat;
    this.nativeAdTemplateView = nativeAdTemplateView;
    this.nestedScrollView = nestedScrollView;
    this.sliderProgressBar = sliderProgressBar;
    this.viewPager = viewPager;
    this.adFrame = adFrame;
    this.imgRemoveAd = imgRemoveAd;
  }

  /**
   * With a null parent and attachToRoot false, no parent applies the root element's layout_
   * attributes. The returned tree is also not attached anywhere, so the caller has to attach
   * rootLayout itself.
   */
  public static ActivityNewMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_new_main, null, false));
  }

  /**
   * Before each search the step stores its id in id, so when a check breaks out of the labeled
   * block, id names the view that failed. For example, if ad_frame is present and ad_view is
   * absent, the second check breaks with id equal to R.id.ad_view, and the exception names that
   * resource. Because the order is fixed, only the first missing view is reported when several are
   * absent.
   */
  public static ActivityNewMainBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return and lands on the exception code below. The block itself always ends
    // in return, so control never falls out of it normally.
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Views such as this app bar are checked and then dropped. A layout without one still makes
      // bind throw, even though the binding never exposes it.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_const;
      ConstraintLayout bottomMenuConst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuConst == null) {
        break missingId;
      }

      id = R.id.bottom_nav_help;
      ConstraintLayout bottomNavHelp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHelp == null) {
        break missingId;
      }

      id = R.id.bottom_nav_more_apps;
      ConstraintLayout bottomNavMoreApps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMoreApps == null) {
        break missingId;
      }

      id = R.id.bottom_nav_privacy;
      ConstraintLayout bottomNavPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavPrivacy == null) {
        break missingId;
      }

      id = R.id.bottom_nav_rate_us;
      ConstraintLayout bottomNavRateUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavRateUs == null) {
        break missingId;
      }

      id = R.id.bottom_nav_share;
      ConstraintLayout bottomNavShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavShare == null) {
        break missingId;
      }

      id = R.id.business_saver;
      TextView businessSaver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (businessSaver == null) {
        break missingId;
      }

      id = R.id.clearner;
      TextView clearner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearner == null) {
        break missingId;
      }

      id = R.id.cons_main;
      ConstraintLayout consMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.const_appbar;
      // The cast to CollapsingToolbarLayout means a view of another type under this id throws
      // ClassCastException here, not the missing-view exception.
      CollapsingToolbarLayout constAppbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (constAppbar == null) {
        break missingId;
      }

      id = R.id.const_one;
      ConstraintLayout constOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constOne == null) {
        break missingId;
      }

      id = R.id.const_two;
      ConstraintLayout constTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constTwo == null) {
        break missingId;
      }

      id = R.id.constfour;
      ConstraintLayout constfour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constfour == null) {
        break missingId;
      }

      id = R.id.ctl;
      // The ConstraintLayout found here goes into the ctlContainer field.
      ConstraintLayout ctl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.home_nav_qr_scanner;
      ConstraintLayout homeNavQrScanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNavQrScanner == null) {
        break missingId;
      }

      id = R.id.home_nav_status_saver;
      ConstraintLayout homeNavStatusSaver = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNavStatusSaver == null) {
        break missingId;
      }

      id = R.id.home_nav_whatsweb;
      ConstraintLayout homeNavWhatsweb = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNavWhatsweb == null) {
        break missingId;
      }

      id = R.id.home_nave_business_status;
      ConstraintLayout homeNaveBusinessStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNaveBusinessStatus == null) {
        break missingId;
      }

      id = R.id.home_nave_direct_chat;
      ConstraintLayout homeNaveDirectChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNaveDirectChat == null) {
        break missingId;
      }

      // This lookup, like most ImageView lookups in this method, only validates that the view is
      // present.
      id = R.id.i_th;
      ImageView ithImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ithImageView == null) {
        break missingId;
      }

      id = R.id.im_help;
      ImageView imHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imHelp == null) {
        break missingId;
      }

      id = R.id.im_more;
      ImageView imMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_pp;
      ImageView imPp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imPp == null) {
        break missingId;
      }

      id = R.id.img_remove_ad;
      // There is no explicit cast because findChildViewById has a generic return that is inferred
      // as ImageView. The assignment still throws ClassCastException if the view is of another
      // type.
      ImageView imgRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAd == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_five;
      ImageView imgFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.img_four;
      ImageView imgFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_three;
      ImageView imgThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // The cast requires the nested_scroll_view element to be declared as SafeNestedScrollView or
      // a subclass of it.
      SafeNestedScrollView nestedScrollView = (SafeNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.qrscanner;
      TextView qrscanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrscanner == null) {
        break missingId;
      }

      id = R.id.slider_progress_bar;
      ProgressBar sliderProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sliderProgressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      // top_view must exist as a CoordinatorLayout even though it is not kept.
      CoordinatorLayout topView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pp;
      TextView tvPp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // viewPager is the last view kept. The whats lookup after it only validates presence.
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.whats;
      TextView whats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whats == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup. So a missing child is reported
      // before a root that is not a ConstraintLayout. constAppbar fills the collapsingToolbar
      // field and ctl fills ctlContainer.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, adView, bottomNavHelp,
          bottomNavMoreApps, bottomNavPrivacy, bottomNavRateUs, bottomNavShare, constAppbar, ctl,
          homeNavQrScanner, homeNavStatusSaver, homeNavWhatsweb, homeNaveBusinessStatus,
          homeNaveDirectChat, nativeAdTemplateView, nestedScrollView, sliderProgressBar, viewPager,
          adFrame, imgRemoveAd);
    }
    // getResourceName turns the int id into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so it never hands back a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
