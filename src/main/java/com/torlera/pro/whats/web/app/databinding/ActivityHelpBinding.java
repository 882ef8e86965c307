/*
 * Holds the help screen's app bar binding, QR code image, redirect text and native ad view, plus
 * the root. bind checks six ids in order, including adLayout and help_scroll_view, which it does
 * not keep. It then wraps app_bar_help in AppBarHelpBinding. inflate feeds bind a freshly
 * inflated, unparented layout. Any absent id ends binding with a NullPointerException that names
 * that id.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHelpBinding {
  /**
   * Child binding for the app_bar_help view. It is built only after every lookup in bind has
   * passed.
   */
  @NonNull
  public final AppBarHelpBinding appBarHelp;

  @NonNull
  public final ImageView helpQrCode;

  @NonNull
  public final TextView helpRedirect;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Does no checks of its own. bind supplies views it has already verified.
   */
  public ActivityHelpBinding(@NonNull ConstraintLayout root, @NonNull AppBarHelpBinding appBarHelp,
      @NonNull ImageView helpQrCode,
      @NonNull TextView helpRedirect, @NonNull NativeAdTemplateView nativeAdTemplateView) {
    this.root = root;
    this.appBarHelp = appBarHelp;
    this.helpQrCode = helpQrCode;
    this.helpRedirect = helpRedirect;
    this.nativeAdTemplateView = nativeAdTemplateView;
  }

  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_help, null, false));
  }

  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Records the current lookup's id for the failure message.
    int id;
    missingId: {
      id = R.id.adLayout;
      // adLayout must exist for bind to succeed, though only its null check uses it.
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_help;
      // Kept as a plain View until the final step wraps it in AppBarHelpBinding.
      View appBarHelp = ViewBindings.findChildViewById(rootView, id);
      if (appBarHelp == null) {
        break missingId;
      }

      id = R.id.help_qr_code;
      ImageView helpQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpQrCode == null) {
        break missingId;
      }

      id = R.id.help_redirect;
      TextView helpRedirect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpRedirect == null) {
        break missingId;
      }

      id = R.id.help_scroll_view;
      ScrollView helpScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (helpScrollView == null) {
        break missingId;
      }

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new ActivityHelpBinding((ConstraintLayout) rootView,
          AppBarHelpBinding.bind(appBarHelp), helpQrCode, helpRedirect,
          nativeAdTemplateView);
    }
    // If help_scroll_view is absent, for example, id is R.id.help_scroll_view and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
