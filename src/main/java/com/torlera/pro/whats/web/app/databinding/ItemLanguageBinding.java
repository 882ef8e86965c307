/*
 * Binds an item_language row. inflate creates the row and passes its root to bind, which finds the
 * card, the check icon and three text views by id and throws if any is absent. The FrameLayout
 * root and the five children are held in final fields for the caller to fill in.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torlera.pro.whats.web.app.R;

/**
 * A row of the language list: code, name and subtitle in a card, with a check on the chosen one.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView checkIcon;

  private ItemLanguageBinding(@NonNull FrameLayout root, @NonNull MaterialCardView card,
      @NonNull TextView codeText, @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull ImageView checkIcon) {
    this.root = root;
    this.card = card;
    this.codeText = codeText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater uses parent only for layout params; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the block with id still set to it, so the message names the first one
    // absent in this order: card, check_icon, code_text, name_text, subtitle_text.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ItemLanguageBinding((FrameLayout) rootView, card, codeText, nameText, subtitleText,
          checkIcon);
    }
    // The failing id becomes its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
