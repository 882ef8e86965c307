/*
 * Binds the activity_player layout, keeping its root, a ProgressBar and a media3 PlayerView. bind
 * looks up exo_progressbar and then player_view, and throws a NullPointerException naming the
 * first missing id. The root is cast to ConstraintLayout only after both children are found.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlayerBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar exoProgressbar;

  public final PlayerView playerView;

  public ActivityPlayerBinding(ConstraintLayout rootView,
      ProgressBar exoProgressbar, PlayerView playerView) {
    this.rootView = rootView;
    this.exoProgressbar = exoProgressbar;
    this.playerView = playerView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach rootView.
   */
  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_player, null, false));
  }

  /**
   * id is set before each lookup, so the failing step leaves its id for the error message. If both
   * views are missing, only exo_progressbar is named.
   */
  public static ActivityPlayerBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exo_progressbar;
      ProgressBar exoProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgressbar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((ConstraintLayout) rootView, exoProgressbar, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
