/*
 * Checks the activity_splash_screen layout without keeping any of its views. bind requires
 * splash_icon, splash_loading_text, splash_progress_bar and splash_progress_container, in that
 * order, plus a ConstraintLayout root.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashScreenBinding {
  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash_screen, null, false));
  }

  /**
   * A missing id throws a NullPointerException naming it, and a view that is present but of the
   * wrong type throws ClassCastException at its cast.
   */
  public static ActivitySplashScreenBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.splash_icon;
      ImageView splashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.splash_loading_text;
      TextView splashLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingText == null) {
        break missingId;
      }

      id = R.id.splash_progress_bar;
      ProgressBar splashProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splash_progress_container;
      LinearLayout splashProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashProgressContainer == null) {
        break missingId;
      }

      // This cast enforces the root type only after all four children are found. The returned
      // instance has no fields, so neither the root nor any child can be reached through it.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivitySplashScreenBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
