/*
 * Gives typed access to the content_privacy layout: a ConstraintLayout root with two
 * ConstraintLayout containers, a nested PrivacyPolicyBinding and a loading TextView. inflate
 * builds the tree detached and passes its root to bind. bind finds each child in order, wraps the
 * privacy_policy view through PrivacyPolicyBinding.bind, and either returns a full instance or
 * throws naming the first missing id. AppBarPrivacyBinding.bind calls this bind on its
 * content_privacy child, so a missing view here makes that outer bind fail as well.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class ContentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * Holds the binding for the privacy_policy child, not the view itself. That view is reached
   * through this binding.
   */
  @NonNull
  public final PrivacyPolicyBinding privacyPolicy;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private. Instances come only from bind, after every lookup has passed.
   */
  private ContentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFrame, @NonNull ConstraintLayout adLayout,
      @NonNull PrivacyPolicyBinding privacyPolicy, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adLayout = adLayout;
    this.privacyPolicy = privacyPolicy;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.content_privacy, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adFrame;
      ConstraintLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      // Found as a plain View because it is wrapped in a binding below. Only a null result leads
      // to the missing-id path.
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      // Runs before tvLoading is looked up, so the nested binding is built even when the last
      // check later fails.
      PrivacyPolicyBinding binding_privacyPolicy = PrivacyPolicyBinding.bind(privacyPolicy);

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout. Any other class throws
      // ClassCastException.
      return new ContentPrivacyBinding((ConstraintLayout) rootView, adFrame, adLayout,
          binding_privacyPolicy, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
