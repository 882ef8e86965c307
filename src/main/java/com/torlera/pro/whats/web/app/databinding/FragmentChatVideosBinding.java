/*
 * Binds fragment_chat_videos into named fields: the FrameLayout root, an enclosing
 * ConstraintLayout, a SwipeRefreshLayout, a RecyclerView and a ConstraintLayout empty view. It
 * uses the same four child ids as FragmentChatOthersBinding but inflates a different layout
 * resource. The inflate overloads delegate to bind, which resolves all four children before
 * constructing and otherwise throws with the first missing id's name.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of fragment_chat_videos: the refreshable list and the empty view.
 */
public final class FragmentChatVideosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout noMediaFoundLayout;

  /**
   * constraintLayout and noMediaFoundLayout share a type, so only argument position ties each to
   * its id.
   */
  private FragmentChatVideosBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout noMediaFoundLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.noMediaFoundLayout = noMediaFoundLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the addView below does the attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_chat_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatVideosBinding bind(@NonNull View rootView) {
    int id;
    // Checked as constraint_layout, no_media_found_layout, recycler_view, swipe_refresh; if
    // recycler_view is the first one absent, the message names recycler_view and swipe_refresh is
    // never looked up.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.no_media_found_layout;
      ConstraintLayout noMediaFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMediaFoundLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's return type.
      return new FragmentChatVideosBinding((FrameLayout) rootView, constraintLayout, swipeRefresh,
          recyclerView, noMediaFoundLayout);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
