/*
 * Gives typed access to the ad frame and the two buttons of activity_new_splash. The inflate
 * methods create the layout detached, optionally attach it, then call bind. bind looks up the
 * three ids and throws, naming the first that is absent.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of activity_new_splash: the start and remove-ads buttons, and the native ad frame. The
 * progress bar is looked up by id by its activity.
 */
public final class ActivityNewSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from a generic lookup, so a view of another class under this id fails in bind.
   */
  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final Button inAppButton;

  @NonNull
  public final ConstraintLayout adFrame;

  private ActivityNewSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton getStartedButton, @NonNull Button inAppButton,
      @NonNull ConstraintLayout adFrame) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.inAppButton = inAppButton;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself. It is added to parent only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSplashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the thrown message names the first missing view.
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      AppCompatButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.in_app_button;
      Button inAppButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppButton == null) {
        break missingId;
      }

      // All three children are found by this point; the root is cast to ConstraintLayout.
      return new ActivityNewSplashBinding((ConstraintLayout) rootView, getStartedButton,
          inAppButton, adFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
