/*
 * Gives typed access to the banner_layout view tree: its root ConstraintLayout and the
 * call-to-action Button. Both inflate overloads build the tree from the layout resource and pass
 * the root to bind. bind looks the button up by id and returns a new instance, or throws if the
 * button is absent.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * banner_layout: the banner in the scanner screen, with its call-to-action button.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button adCallToAction;

  private BannerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button adCallToAction) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only shapes the layout params and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and leaving id set to
    // the failed lookup for the message below.
    missingId: {
      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      return new BannerLayoutBinding((ConstraintLayout) rootView, adCallToAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
