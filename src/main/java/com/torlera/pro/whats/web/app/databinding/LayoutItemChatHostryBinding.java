/*
 * Binds a layout_item_chat_hostry row. inflate builds it from XML, and bind fetches three text
 * views and one image view by id, failing on the first one missing. The resulting object holds
 * only these views and their ConstraintLayout root; callers set their content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * A row of the scan history list: its label, the scanned text, its time and the options icon.
 */
public final class LayoutItemChatHostryBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtvChatHistoryTitle;

  @NonNull
  public final TextView txtvChatHistoryMsg;

  @NonNull
  public final TextView txtviewTimestampOfChat;

  @NonNull
  public final ImageView imgChtHistoryMoreItems;

  private LayoutItemChatHostryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtvChatHistoryTitle, @NonNull TextView txtvChatHistoryMsg,
      @NonNull TextView txtviewTimestampOfChat, @NonNull ImageView imgChtHistoryMoreItems) {
    this.rootView = rootView;
    this.txtvChatHistoryTitle = txtvChatHistoryTitle;
    this.txtvChatHistoryMsg = txtvChatHistoryMsg;
    this.txtviewTimestampOfChat = txtviewTimestampOfChat;
    this.imgChtHistoryMoreItems = imgChtHistoryMoreItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChatHostryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChatHostryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens through addView, which fails on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_chat_hostry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChatHostryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_cht_history_more_items, txtv_chat_history_title, txtv_chat_history_msg,
    // txtview_timestamp_of_chat. A null result leaves the block with id naming the view that was
    // not found.
    missingId: {
      id = R.id.img_cht_history_more_items;
      ImageView imgChtHistoryMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (imgChtHistoryMoreItems == null) {
        break missingId;
      }

      id = R.id.txtv_chat_history_title;
      TextView txtvChatHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvChatHistoryTitle == null) {
        break missingId;
      }

      id = R.id.txtv_chat_history_msg;
      TextView txtvChatHistoryMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtvChatHistoryMsg == null) {
        break missingId;
      }

      id = R.id.txtview_timestamp_of_chat;
      TextView txtviewTimestampOfChat = ViewBindings.findChildViewById(rootView, id);
      if (txtviewTimestampOfChat == null) {
        break missingId;
      }

      // The constructor takes the three TextViews in a different order than they were looked up.
      // Because they share a type, a swapped argument would still compile and would bind the wrong
      // view. The cast needs a ConstraintLayout root.
      return new LayoutItemChatHostryBinding((ConstraintLayout) rootView, txtvChatHistoryTitle,
          txtvChatHistoryMsg, txtviewTimestampOfChat, imgChtHistoryMoreItems);
    }
    // Converts the id that ended the search into its resource name, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
