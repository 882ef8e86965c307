/*
 * Holds the main screen's WebView, incognito icon and no-internet layout, along with the root.
 * bind casts the root first, then checks incognito, no_internet, noInternetTextView and webView in
 * that order. It throws a NullPointerException naming the first absent id. inflate inflates the
 * layout unparented and passes it in.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  /**
   * Same object as root. bind passes the root view for both, and no container id is looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView incognitoIcon;

  /**
   * Holds the LinearLayout found under R.id.noInternetTextView, not the no_internet TextView,
   * which bind only checks for presence.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WebView webView;

  public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull ImageView incognitoIcon, @NonNull LinearLayout noInternetLayout,
      @NonNull WebView webView) {
    this.root = root;
    this.container = container;
    this.incognitoIcon = incognitoIcon;
    this.noInternetLayout = noInternetLayout;
    this.webView = webView;
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.incognito;
      ImageView incognitoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incognitoIcon == null) {
        break missingId;
      }

      id = R.id.no_internet;
      // Checked for presence only. This view is not stored.
      TextView noInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.noInternetTextView;
      LinearLayout noInternetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // root is passed twice, once for root and once for container.
      return new ActivityMainBinding(root, root, incognitoIcon, noInternetLayout, webView);
    }
    // id names whichever lookup failed. For example, R.id.webView is reported if the WebView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
