/*
 * Binds the direct-chat app bar layout: a CoordinatorLayout root that holds a Toolbar and an
 * included content section. bind finds the included section's root by ID and binds it through
 * ContentDirectChatBinding.bind, so that nested binding is built as part of this one. It then
 * finds the toolbar.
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

public final class AppBarDirectChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The included content is held as its own binding, so its views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final ContentDirectChatBinding contentDirectChat;

  @NonNull
  public final Toolbar toolbar;

  private AppBarDirectChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentDirectChatBinding contentDirectChat, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentDirectChat = contentDirectChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Any attaching happens in the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_direct_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDirectChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_direct_chat;
      // The included section is first found as a plain View, because its type depends on the
      // included layout's root. Its children are resolved by the nested bind call.
      View contentDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (contentDirectChat == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. Any exception it raises propagates from
      // here, ahead of the toolbar check.
      ContentDirectChatBinding binding_contentDirectChat = ContentDirectChatBinding.bind(contentDirectChat);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new AppBarDirectChatBinding((CoordinatorLayout) rootView, binding_contentDirectChat,
          toolbar);
    }
    // On a break, id holds whichever of content_direct_chat or toolbar was being looked up, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
