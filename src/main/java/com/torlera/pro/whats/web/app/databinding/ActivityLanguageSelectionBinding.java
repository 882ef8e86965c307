/*
 * Holds the language-selection screen's back button, confirm button, close container card and
 * language list, plus the root. bind looks up six ids in order. It also requires cv_search_bar and
 * ll_hero_section, though it keeps neither. It throws a NullPointerException naming the first id
 * it cannot find. inflate inflates the layout unparented and binds it.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageSelectionBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Holds the view with id cv_close_container.
   */
  @NonNull
  public final MaterialCardView closeContainer;

  /**
   * Holds the view with id rv_languages.
   */
  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the references as given. bind is where each one is checked for presence.
   */
  public ActivityLanguageSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialCardView closeContainer, @NonNull RecyclerView languagesList) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.closeContainer = closeContainer;
    this.languagesList = languagesList;
  }

  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_language_selection, null, false));
  }

  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The cast throws ClassCastException if the view with this id is not an ImageButton.
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_close_container;
      MaterialCardView closeContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.cv_search_bar;
      // Required only as a presence check. The result is not used after this test.
      MaterialCardView cvSearchBar = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearchBar == null) {
        break missingId;
      }

      id = R.id.ll_hero_section;
      LinearLayout llHeroSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeroSection == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView languagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      // The root is cast after every lookup, so missing children are reported first.
      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          closeContainer, languagesList);
    }
    // For example, a missing ll_hero_section leaves id at R.id.ll_hero_section, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
