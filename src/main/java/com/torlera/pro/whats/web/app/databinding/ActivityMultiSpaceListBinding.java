/*
 * Holds the multi-space list screen's add-tab button, native ad view and a nested
 * RecyclerviewDefaultItemBinding, plus the root. bind checks six ids in order. It requires
 * ad_frame, bottom_constraint_layout and tabs_recycler_view, although it stores none of them. It
 * binds the cardViewID view as the default item as soon as that view is found. The first absent id
 * ends binding with a NullPointerException carrying its resource name. inflate inflates the layout
 * without a parent and binds it.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMultiSpaceListBinding {
  /**
   * Holds the view with id add_new_tab_floating_action_button.
   */
  @NonNull
  public final FloatingActionButton addTabButton;

  /**
   * Child binding for the view with id cardViewID.
   */
  @NonNull
  public final RecyclerviewDefaultItemBinding defaultItem;

  @NonNull
  public final NativeAdTemplateView nativeAdTemplateView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the references unchecked. bind has already verified them.
   */
  public ActivityMultiSpaceListBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton addTabButton, @NonNull RecyclerviewDefaultItemBinding defaultItem,
      @NonNull NativeAdTemplateView nativeAdTemplateView) {
    this.root = root;
    this.addTabButton = addTabButton;
    this.defaultItem = defaultItem;
    this.nativeAdTemplateView = nativeAdTemplateView;
  }

  public static ActivityMultiSpaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_multi_space_list, null, false));
  }

  public static ActivityMultiSpaceListBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id for the failure message.
    int id;
    missingId: {
      id = R.id.ad_frame;
      ConstraintLayout adFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.add_new_tab_floating_action_button;
      FloatingActionButton addTabButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addTabButton == null) {
        break missingId;
      }

      id = R.id.bottom_constraint_layout;
      ConstraintLayout bottomConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardViewID;
      // Looked up as a plain View because only the child binding built from it is kept.
      View cardViewID = ViewBindings.findChildViewById(rootView, id);
      if (cardViewID == null) {
        break missingId;
      }
      // Built as soon as cardViewID is found, before native_ad_template_view and
      // tabs_recycler_view are checked. This child binding is therefore created even when a later
      // lookup fails and the method throws.
      RecyclerviewDefaultItemBinding binding_defaultItem = RecyclerviewDefaultItemBinding.bind(cardViewID);

      id = R.id.native_ad_template_view;
      NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplateView == null) {
        break missingId;
      }

      id = R.id.tabs_recycler_view;
      // Checked for presence only. The list is not stored, so callers cannot reach it through this
      // holder.
      RecyclerView tabsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tabsRecyclerView == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a missing child is reported before a wrong root
      // type.
      return new ActivityMultiSpaceListBinding((ConstraintLayout) rootView, addTabButton,
          binding_defaultItem, nativeAdTemplateView);
    }
    // For example, a missing tabs_recycler_view leaves id at R.id.tabs_recycler_view, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
