/*
 * Binds the views of the fragment_download_status layout to typed fields: a SwipeRefreshLayout, a
 * RecyclerView, an ImageView, two TextViews and two ConstraintLayouts. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks each required child in a fixed
 * order and throws on the first one absent. rootConstriantDownloadedMedia is the root itself
 * rather than a looked-up child, so that field and getRoot return the same object.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class FragmentDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final ConstraintLayout noMediaFoundLayout;

  @NonNull
  public final RecyclerView recyclerViewDownloadedStatus;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it, so
   * there is no lookup and no missing-view error for this field.
   */
  @NonNull
  public final ConstraintLayout rootConstriantDownloadedMedia;

  @NonNull
  public final TextView statusImages;

  @NonNull
  public final TextView statusVideos;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDownloadedStatus;

  private FragmentDownloadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lottieAnimationView, @NonNull ConstraintLayout noMediaFoundLayout,
      @NonNull RecyclerView recyclerViewDownloadedStatus,
      @NonNull ConstraintLayout rootConstriantDownloadedMedia, @NonNull TextView statusImages,
      @NonNull TextView statusVideos, @NonNull SwipeRefreshLayout swipeRefreshLayoutDownloadedStatus) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.noMediaFoundLayout = noMediaFoundLayout;
    this.recyclerViewDownloadedStatus = recyclerViewDownloadedStatus;
    this.rootConstriantDownloadedMedia = rootConstriantDownloadedMedia;
    this.statusImages = statusImages;
    this.statusVideos = statusVideos;
    this.swipeRefreshLayoutDownloadedStatus = swipeRefreshLayoutDownloadedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root and not the
    // parent; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_download_status, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadStatusBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names the missing view for the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, e.g. lottieAnimationView before status_videos.
      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.no_media_found_layout;
      ConstraintLayout noMediaFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMediaFoundLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_downloaded_status;
      RecyclerView recyclerViewDownloadedStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloadedStatus == null) {
        break missingId;
      }

      // No lookup and no break here: a root that is not a ConstraintLayout fails with a
      // ClassCastException at this cast, before status_images is checked.
      ConstraintLayout rootConstriantDownloadedMedia = (ConstraintLayout) rootView;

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

      id = R.id.swipe_refresh_layout_downloaded_status;
      SwipeRefreshLayout swipeRefreshLayoutDownloadedStatus = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDownloadedStatus == null) {
        break missingId;
      }

      // Reached only when all six looked-up views were found.
      return new FragmentDownloadStatusBinding((ConstraintLayout) rootView, lottieAnimationView,
          noMediaFoundLayout, recyclerViewDownloadedStatus, rootConstriantDownloadedMedia,
          statusImages, statusVideos, swipeRefreshLayoutDownloadedStatus);
    }
    // Converts the failing ID to its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
