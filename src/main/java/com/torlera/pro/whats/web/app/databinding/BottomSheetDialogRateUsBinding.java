/*
 * Binds bottom_sheet_dialog_rate_us into single-letter fields: the LinearLayout root, a close
 * ImageButton, a FrameLayout banner container, five star ImageViews and a submit Button. The
 * inflate overloads inflate the layout and pass it to bind. bind resolves all eight children and
 * wires them by position into the constructor, throwing with the first missing id's name
 * otherwise.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of bottom_sheet_dialog_rate_us. Its sheet reads the root as a, the close button as b,
 * the banner container as c, the five stars as e to i and the submit button as j.
 */
public final class BottomSheetDialogRateUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final Button j;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageButton b;

  @NonNull
  public final FrameLayout c;

  /**
   * Parameter order is j, e, f, g, h, i, b, c rather than alphabetical, and the call in bind must
   * follow it exactly, since the five ImageView parameters would accept each other silently.
   */
  private BottomSheetDialogRateUsBinding(@NonNull LinearLayout a, @NonNull Button j,
      @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h,
      @NonNull ImageView i, @NonNull ImageButton b, @NonNull FrameLayout c) {
    this.a = a;
    this.j = j;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static BottomSheetDialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; getRoot() is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is banner_container, submit_button, star_1 to star_5, close_button; the first
    // null stops the chain and leaves its id for the message.
    missingId: {
      id = R.id.banner_container;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // star_1 to star_5 are bound to e, f, g, h, i in that order, so star_3 ends up in g.
      id = R.id.star_1;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Positional mapping: j is submit_button, e to i are star_1 to star_5, b is close_button and
      // c is banner_container.
      return new BottomSheetDialogRateUsBinding((LinearLayout) rootView, j, e, f, g, h, i, b, c);
    }
    // Only break paths reach here; id holds the failed lookup, e.g. star_4 if the first three
    // stars were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
