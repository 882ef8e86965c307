/*
 * Binds premium_screen_timer, a LinearLayout with hours, minutes and seconds text views. bind may
 * run on an existing view, as PremiumScreenBinding does for its timer_layout, or through inflate,
 * which builds the tree first. Either way, all three texts must be found.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * premium_screen_timer: the offer countdown of the premium screen.
 */
public final class PremiumScreenTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView secondsText;

  private PremiumScreenTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView hoursText,
      @NonNull TextView minutesText, @NonNull TextView secondsText) {
    this.rootView = rootView;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumScreenTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumScreenTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and added with addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.premium_screen_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumScreenTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is hours_text, minutes_text, seconds_text; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.hours_text;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PremiumScreenTimerBinding((LinearLayout) rootView, hoursText, minutesText,
          secondsText);
    }
    // Turns the missing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
