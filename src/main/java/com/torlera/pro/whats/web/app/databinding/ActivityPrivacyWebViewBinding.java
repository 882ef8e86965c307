/*
 * Binds the activity_privacy_web_view layout to its FrameLayout root, a ProgressBar and a WebView.
 * It throws a NullPointerException naming the first missing id.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyWebViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progressBar;

  /**
   * This is the same reference as rootView; no separate container view is looked up.
   */
  public final FrameLayout containerLayout;

  public final WebView webView;

  public ActivityPrivacyWebViewBinding(FrameLayout rootView,
      ProgressBar progressBar, FrameLayout containerLayout,
      WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.webView = webView;
  }

  public static ActivityPrivacyWebViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_privacy_web_view, null, false));
  }

  public static ActivityPrivacyWebViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as the container. This cast sits between the two lookups, so a
      // missing progressBar is reported before a wrong root type, while a root that is not a
      // FrameLayout throws ClassCastException before webView is checked.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // containerLayout is passed twice, so the rootView and containerLayout fields refer to one
      // object.
      return new ActivityPrivacyWebViewBinding(containerLayout, progressBar, containerLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
