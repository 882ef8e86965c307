package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * A status tile of status_items_layout: thumbnail, play-or-save icon and options button, also
 * under the older status adapter's names.
 */
public final class StatusItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final ImageButton actionIcon;

  @NonNull
  public final ImageButton playOrDownloadBtn;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final ImageButton statusOptions;

  private StatusItemsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageButton actionIcon, @NonNull ImageButton optionButton) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.statusImageView = thumbnail;
    this.actionIcon = actionIcon;
    this.playOrDownloadBtn = actionIcon;
    this.optionButton = optionButton;
    this.statusOptions = optionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageButton actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new StatusItemsLayoutBinding((ConstraintLayout) rootView, thumbnail, actionIcon,
          optionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
