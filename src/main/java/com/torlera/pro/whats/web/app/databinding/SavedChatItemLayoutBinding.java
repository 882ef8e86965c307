/*
 * Binds saved_chat_item_layout, a ConstraintLayout with a thumbnail ImageView and two
 * ImageButtons. inflate builds the tile and bind finds the three children by id, throwing with the
 * name of the first one missing. The object only holds these references for the caller.
 */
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
 * A tile of the chat gallery: thumbnail, play button and options button.
 */
public final class SavedChatItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton moreButton;

  private SavedChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnail, @NonNull ImageButton playButton,
      @NonNull ImageButton moreButton) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.playButton = playButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.saved_chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedChatItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order more_button, play_button, thumbnail; a null exits with id set to that
    // view.
    missingId: {
      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // playButton and moreButton are both ImageButtons, so swapping them would compile but bind
      // the wrong view. The cast needs a ConstraintLayout root.
      return new SavedChatItemLayoutBinding((ConstraintLayout) rootView, thumbnail, playButton,
          moreButton);
    }
    // The id left after the break is resolved to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
