/*
 * Gives typed access to the content_help layout: a RelativeLayout root with two ConstraintLayout
 * containers, an ImageView and two TextView children. inflate builds the tree detached, attaches
 * it only when asked, and hands the root to bind. bind finds each child in declaration order and
 * either returns an instance with every field set or throws naming the first missing id.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class ContentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ImageView helpQrCode;

  @NonNull
  public final TextView helpRedirect;

  @NonNull
  public final TextView nativeLoading;

  /**
   * Private. bind reaches this only after all five lookups succeed, so each field refers to a real
   * view.
   */
  private ContentHelpBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout adFrame,
      @NonNull ConstraintLayout adLayout, @NonNull ImageView helpQrCode,
      @NonNull TextView helpRedirect, @NonNull TextView nativeLoading) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adLayout = adLayout;
    this.helpQrCode = helpQrCode;
    this.helpRedirect = helpRedirect;
    this.nativeLoading = nativeLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate returns the layout root. Attaching is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.content_help, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // R.id.adFrame is a different id from R.id.ad_frame, which ContentDirectChatBinding looks
      // up. A layout using one will not satisfy a bind that expects the other.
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

      id = R.id.help_qr_code;
      ImageView helpQrCode = ViewBindings.findChildViewById(rootView, id);
      if (helpQrCode == null) {
        break missingId;
      }

      id = R.id.help_redirect;
      TextView helpRedirect = ViewBindings.findChildViewById(rootView, id);
      if (helpRedirect == null) {
        break missingId;
      }

      id = R.id.nativeLoading;
      TextView nativeLoading = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ContentHelpBinding((RelativeLayout) rootView, adFrame, adLayout, helpQrCode,
          helpRedirect, nativeLoading);
    }
    // If nativeLoading alone is missing, id equals R.id.nativeLoading when control breaks out, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
