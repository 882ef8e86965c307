/*
 * Gives typed access to the app_bar_privacy layout: its CoordinatorLayout root, its toolbar and a
 * nested binding for the content_privacy child. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child, binds the nested layout through
 * ContentPrivacyBinding.bind, and either returns a full instance or throws naming the first id it
 * could not find.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class AppBarPrivacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentPrivacyBinding contentPrivacy;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it only calls this once every
   * child has been found.
   */
  private AppBarPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentPrivacyBinding contentPrivacy, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentPrivacy = contentPrivacy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the layout_ attributes on the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater returns the
    // parent rather than the layout root once it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.app_bar_privacy, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_privacy;
      View contentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (contentPrivacy == null) {
        break missingId;
      }
      // ContentPrivacyBinding.bind can itself throw for a view missing inside content_privacy, and
      // it does so before the toolbar is checked.
      ContentPrivacyBinding binding_contentPrivacy = ContentPrivacyBinding.bind(contentPrivacy);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new AppBarPrivacyBinding((CoordinatorLayout) rootView, binding_contentPrivacy,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
