/*
 * Binds the app_help_1 slide, a GifImageView inside a slide container under a ConstraintLayout
 * root. inflate creates the layout detached, optionally attaches it, and passes the root to bind.
 * bind looks up help_gif and slide_layout and throws, naming whichever it finds missing first.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;
import unnamed.GifImageView;

/**
 * app_help_1: the first help slide, an animation with its text.
 */
public final class AppHelp1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout slideLayout;

  /**
   * Looked up by help_gif; a view of another class under that id fails in bind.
   */
  @NonNull
  public final GifImageView helpGif;

  /**
   * Private, so bind builds every instance and both children are non-null.
   */
  private AppHelp1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout slideLayout,
      @NonNull GifImageView helpGif) {
    this.rootView = rootView;
    this.slideLayout = slideLayout;
    this.helpGif = helpGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself, since attachToRoot is false; attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_help_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHelp1Binding bind(@NonNull View rootView) {
    int id;
    // help_gif is checked before slide_layout, so when both are missing the message names
    // help_gif.
    missingId: {
      id = R.id.help_gif;
      GifImageView helpGif = ViewBindings.findChildViewById(rootView, id);
      if (helpGif == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      ConstraintLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout must have as its root.
      return new AppHelp1Binding((ConstraintLayout) rootView, slideLayout, helpGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
