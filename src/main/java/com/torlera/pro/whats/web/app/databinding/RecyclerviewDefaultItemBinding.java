/*
 * Wraps the CardView root of recyclerview_default_item; it binds no children, so bind only rejects
 * null and casts.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torlera.pro.whats.web.app.R;

/**
 * recyclerview_default_item: the card of the default tab above the tab list.
 */
public final class RecyclerviewDefaultItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  private RecyclerviewDefaultItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params; addView attaches it when requested, so
    // a null parent then fails.
    View root = inflater.inflate(R.layout.recyclerview_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDefaultItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let null through and getRoot would then
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a CardView.
    return new RecyclerviewDefaultItemBinding((CardView) rootView);
  }
}
