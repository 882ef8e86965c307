/*
 * Binds the help screen's app bar layout. It pairs a Toolbar with an included help content section
 * under a CoordinatorLayout root. inflate builds R.layout.app_bar_help and hands the root to bind.
 * bind resolves the included section through ContentHelpBinding.bind before it looks up the
 * toolbar.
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

public final class AppBarHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding for the included help content, reached through this field instead of
   * direct view fields.
   */
  @NonNull
  public final ContentHelpBinding contentHelp;

  @NonNull
  public final Toolbar toolbar;

  private AppBarHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentHelpBinding contentHelp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentHelp = contentHelp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout parameters. The
    // addView below does the attaching and dereferences the parent.
    View root = inflater.inflate(R.layout.app_bar_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_help;
      // The included content's root is looked up by the include's ID and then handed to the nested
      // bind.
      View contentHelp = ViewBindings.findChildViewById(rootView, id);
      if (contentHelp == null) {
        break missingId;
      }
      // This call happens before the toolbar is searched for. A failure inside the nested binding
      // surfaces here first, even if the toolbar is also missing.
      ContentHelpBinding binding_contentHelp = ContentHelpBinding.bind(contentHelp);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast needs the layout root to be a CoordinatorLayout.
      return new AppBarHelpBinding((CoordinatorLayout) rootView, binding_contentHelp, toolbar);
    }
    // The reported name is content_help or toolbar, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
