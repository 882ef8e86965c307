/*
 * Binds the views of the fragment_status layout. inflate builds the view tree and hands its root
 * to bind, which looks up six required children by id and stops at the first one it cannot find,
 * naming it in the exception. The constructor then stores each found view under several public
 * field names, so the fields in each group hold one object, and a change made through one field
 * shows through the others. The instance holds view references only and keeps no other state.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of fragment_status, shared by the recent and saved status lists. Its three users name
 * the same views differently, so each view is also kept under the other users' names.
 */
public final class FragmentStatusBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constriantLayoutRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView statusImages;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView imagesTab;

  @NonNull
  public final TextView statusVideos;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final TextView videosTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recylerViewFragmentStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final ConstraintLayout noMediaFoundLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  private FragmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constriantLayoutRoot, @NonNull TextView statusImages,
      @NonNull TextView statusVideos, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView recylerViewFragmentStatus,
      @NonNull ConstraintLayout noMediaFoundLayout) {
    // Each later assignment copies a reference, not a view. constraintLayout and statusContainer
    // point at constriantLayoutRoot, tvImages and imagesTab at statusImages, tvVideos and
    // videosTab at statusVideos, swipeRefresh at swipeRefreshLayout, recyclerView and
    // statusRecyclerView at recylerViewFragmentStatus, and emptyView at noMediaFoundLayout.
    this.rootView = rootView;
    this.constriantLayoutRoot = constriantLayoutRoot;
    this.constraintLayout = constriantLayoutRoot;
    this.statusContainer = constriantLayoutRoot;
    this.statusImages = statusImages;
    this.tvImages = statusImages;
    this.imagesTab = statusImages;
    this.statusVideos = statusVideos;
    this.tvVideos = statusVideos;
    this.videosTab = statusVideos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefresh = swipeRefreshLayout;
    this.recylerViewFragmentStatus = recylerViewFragmentStatus;
    this.recyclerView = recylerViewFragmentStatus;
    this.statusRecyclerView = recylerViewFragmentStatus;
    this.noMediaFoundLayout = noMediaFoundLayout;
    this.emptyView = noMediaFoundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was not
    // found. Lookups run in the order of the ids' names, so when several views are absent only the
    // first in that order is reported.
    missingId: {
      id = R.id.constriant_layout_root;
      ConstraintLayout constriantLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constriantLayoutRoot == null) {
        break missingId;
      }

      id = R.id.no_media_found_layout;
      ConstraintLayout noMediaFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMediaFoundLayout == null) {
        break missingId;
      }

      id = R.id.recyler_view_fragment_status;
      RecyclerView recylerViewFragmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewFragmentStatus == null) {
        break missingId;
      }

      id = R.id.status_images;
      TextView statusImages = ViewBindings.findChildViewById(rootView, id);
      if (statusImages == null) {
        break missingId;
      }

      id = R.id.status_videos;
      TextView statusVideos = ViewBindings.findChildViewById(rootView, id);
      if (statusVideos == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStatusBinding((ConstraintLayout) rootView, constriantLayoutRoot,
          statusImages, statusVideos, swipeRefreshLayout, recylerViewFragmentStatus,
          noMediaFoundLayout);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message, for
    // example ending in id/status_images when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
