/*
 * Binds the app_help_2 slide, using the same two ids as app_help_1 but storing them in fields a, b
 * and c. inflate creates the layout detached, optionally attaches it, and calls bind. bind fills c
 * from help_gif and b from slide_layout, casts the root into a, and throws naming the first id not
 * found.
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
 * app_help_2: the second help slide, an animation with its text. Its fragment reads the root as
 * a, the slide as b and the animation as c.
 */
public final class AppHelp2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final GifImageView c;

  /**
   * Private: a is the root, b the view with id slide_layout and c the view with id help_gif.
   */
  private AppHelp2Binding(@NonNull ConstraintLayout a, @NonNull ConstraintLayout b,
      @NonNull GifImageView c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns a, the cast root view.
    return a;
  }

  @NonNull
  public static AppHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_help_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHelp2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order matches app_help_1, so help_gif is reported first when both views are
      // missing.
      id = R.id.help_gif;
      GifImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      ConstraintLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // a takes the root, cast to ConstraintLayout.
      return new AppHelp2Binding((ConstraintLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
