/*
 * Gives typed access to the content_main layout: a RelativeLayout root, a no-internet TextView and
 * LinearLayout, and a LollipopFixedWebView. inflate builds the tree detached, adds it to a parent
 * only on request, and passes the root to bind. bind takes the container from the root itself,
 * looks up the other three children in order, and either fills every field or throws naming the
 * first missing id.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.utils.LollipopFixedWebView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final LinearLayout noInternetTextView;

  /**
   * Typed as the app's LollipopFixedWebView, so a plain WebView with this id would fail the cast
   * in bind.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView noInternet, @NonNull LinearLayout noInternetTextView,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.noInternet = noInternet;
    this.noInternetTextView = noInternetTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The container is the root itself cast, not a looked-up child, so it can never take the
      // missing-view path. A root that is not a RelativeLayout throws ClassCastException here,
      // before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.noInternetTextView;
      LinearLayout noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts the found view to LollipopFixedWebView, so a view of another class
      // with this id throws ClassCastException.
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again, so container and rootView end up holding the same reference.
      return new ContentMainBinding((RelativeLayout) rootView, container, noInternet,
          noInternetTextView, webView);
    }
    // id holds the last id assigned before the break, so the message names the first child that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
