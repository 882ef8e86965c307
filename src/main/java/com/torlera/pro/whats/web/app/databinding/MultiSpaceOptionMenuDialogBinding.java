/*
 * Binds multi_space_option_menu_dialog, a LinearLayout whose entries are seven text views, an
 * ImageButton and a LinearLayout theme entry, plus a theme ImageView. inflate creates the tree and
 * calls bind, which must find all ten children by id before it builds the object. The first id not
 * found ends the search and becomes the exception message. The object keeps only these references.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of multi_space_option_menu_dialog: the eight menu entries, the purchase button and the
 * theme entry with its icon.
 */
public final class MultiSpaceOptionMenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstMenuItem;

  @NonNull
  public final TextView secondMenuItem;

  /**
   * An ImageButton, unlike the numbered text entries. There is no third text field; this view sits
   * between secondMenuItem and fourthMenuItem in the constructor.
   */
  @NonNull
  public final ImageButton purchaseButton;

  @NonNull
  public final TextView fourthMenuItem;

  @NonNull
  public final TextView fifthMenuItem;

  @NonNull
  public final TextView sixthMenuItem;

  @NonNull
  public final TextView seventhMenuItem;

  @NonNull
  public final TextView eighthMenuItem;

  /**
   * themeIcon is found from rootView by its own id, so bind does not check that it lies inside
   * this entry.
   */
  @NonNull
  public final LinearLayout themeMenuItem;

  @NonNull
  public final ImageView themeIcon;

  private MultiSpaceOptionMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstMenuItem, @NonNull TextView secondMenuItem,
      @NonNull ImageButton purchaseButton, @NonNull TextView fourthMenuItem,
      @NonNull TextView fifthMenuItem, @NonNull TextView sixthMenuItem,
      @NonNull TextView seventhMenuItem, @NonNull TextView eighthMenuItem,
      @NonNull LinearLayout themeMenuItem, @NonNull ImageView themeIcon) {
    this.rootView = rootView;
    this.firstMenuItem = firstMenuItem;
    this.secondMenuItem = secondMenuItem;
    this.purchaseButton = purchaseButton;
    this.fourthMenuItem = fourthMenuItem;
    this.fifthMenuItem = fifthMenuItem;
    this.sixthMenuItem = sixthMenuItem;
    this.seventhMenuItem = seventhMenuItem;
    this.eighthMenuItem = eighthMenuItem;
    this.themeMenuItem = themeMenuItem;
    this.themeIcon = themeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSpaceOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSpaceOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself when asked, so a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.multi_space_option_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSpaceOptionMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the ids' names (eighth, fifth, first, fourth, purchase, second,
    // seventh, sixth, theme_icon, theme_menu_item), not menu order. With several views absent, the
    // error names the first in this order.
    missingId: {
      id = R.id.eighth_menu_item;
      TextView eighthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthMenuItem == null) {
        break missingId;
      }

      id = R.id.fifth_menu_item;
      TextView fifthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenuItem == null) {
        break missingId;
      }

      id = R.id.first_menu_item;
      TextView firstMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuItem == null) {
        break missingId;
      }

      id = R.id.fourth_menu_item;
      TextView fourthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuItem == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      ImageButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.second_menu_item;
      TextView secondMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuItem == null) {
        break missingId;
      }

      id = R.id.seventh_menu_item;
      TextView seventhMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhMenuItem == null) {
        break missingId;
      }

      id = R.id.sixth_menu_item;
      TextView sixthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthMenuItem == null) {
        break missingId;
      }

      id = R.id.theme_icon;
      ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.theme_menu_item;
      LinearLayout themeMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (themeMenuItem == null) {
        break missingId;
      }

      // Arguments return to menu order here. Seven of them are TextViews, so swapping two would
      // compile and silently bind the wrong entries.
      return new MultiSpaceOptionMenuDialogBinding((LinearLayout) rootView, firstMenuItem,
          secondMenuItem, purchaseButton, fourthMenuItem, fifthMenuItem, sixthMenuItem,
          seventhMenuItem, eighthMenuItem, themeMenuItem, themeIcon);
    }
    // The id left by the break is resolved to its name for the message; only one missing view is
    // ever reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
