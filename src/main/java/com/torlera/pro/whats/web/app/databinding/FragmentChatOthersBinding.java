/*
 * Binds fragment_chat_others into single-letter fields: the FrameLayout root a, an empty-state
 * ConstraintLayout b, a RecyclerView c, an enclosing ConstraintLayout d and a SwipeRefreshLayout
 * e. The inflate overloads inflate the layout and pass it to bind. bind finds the four children by
 * the same ids FragmentChatVideosBinding uses, then builds the instance or throws with the first
 * missing id's name.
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
 * Views of fragment_chat_others. Its fragment reads the root as a, the empty view as b, the list
 * as c, its container as d and the refresh layout as e.
 */
public final class FragmentChatOthersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final ConstraintLayout d;

  @NonNull
  public final SwipeRefreshLayout e;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final ConstraintLayout b;

  /**
   * Parameters run a, d, e, c, b; b and d are both ConstraintLayout, so swapping them in a call
   * would compile yet bind the wrong views.
   */
  private FragmentChatOthersBinding(@NonNull FrameLayout a, @NonNull ConstraintLayout d,
      @NonNull SwipeRefreshLayout e, @NonNull RecyclerView c, @NonNull ConstraintLayout b) {
    this.a = a;
    this.d = d;
    this.e = e;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static FragmentChatOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_chat_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatOthersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is constraint_layout to d, no_media_found_layout to b, recycler_view to c,
      // swipe_refresh to e; the first null breaks out with its id kept.
      id = R.id.constraint_layout;
      ConstraintLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.no_media_found_layout;
      ConstraintLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Arguments follow the constructor's a, d, e, c, b order, not the lookup order above.
      return new FragmentChatOthersBinding((FrameLayout) rootView, d, e, c, b);
    }
    // Reached only after a break, so id names the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
