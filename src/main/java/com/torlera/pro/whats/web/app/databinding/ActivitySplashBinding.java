/*
 * Binds the splash screen layout into final fields for its download text, progress bar and icon.
 * inflate creates the tree from R.layout.activity_splash, optionally adds it to a parent, and
 * passes the root to bind. bind checks the three children in a fixed order and builds the binding
 * only once all three are found.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadingTxt;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView splashIcon;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadingTxt, @NonNull ProgressBar progressBar2,
      @NonNull ImageView splashIcon) {
    this.rootView = rootView;
    this.downloadingTxt = downloadingTxt;
    this.progressBar2 = progressBar2;
    this.splashIcon = splashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false still resolves layout parameters against it
    // without adding the view. The addView below is the only step that attaches it, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. For example, with progressBar2 absent: downloadingTxt is found, id becomes
    // R.id.progressBar2, the lookup returns null and the block exits, so splash_icon is never
    // checked.
    missingId: {
      id = R.id.downloadingTxt;
      TextView downloadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadingTxt == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The root must also be a
      // RelativeLayout, or the cast throws.
      return new ActivitySplashBinding((RelativeLayout) rootView, downloadingTxt, progressBar2,
          splashIcon);
    }
    // The numeric ID is turned into its resource name for the message. A layout that lacks a
    // required view therefore fails at bind time with a readable name, not later on first use of
    // the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
