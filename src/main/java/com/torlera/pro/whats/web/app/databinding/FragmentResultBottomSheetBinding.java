/*
 * Binds fragment_result_bottom_sheet: a LinearLayout root, an included header bound through
 * SheetHeaderBinding, two ImageViews, three TextViews, an AppCompatEditText and a Button. The
 * constructor takes nine arguments but fills twelve fields, because check, copyResult and
 * resultText are each stored a second time under another name. The inflate overloads build the
 * tree and call bind, which resolves all eight children, binds the header view, and builds the
 * instance or throws with the first missing id's name.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of fragment_result_bottom_sheet, shared by the scan result sheet and the older result
 * sheet: each of check, copy_result and result_text is also kept under the older sheet's name.
 */
public final class FragmentResultBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a view; its views are reached through this object.
   */
  @NonNull
  public final SheetHeaderBinding header;

  @NonNull
  public final ImageView check;

  /**
   * Holds the same ImageView object as check, so a listener set through either name applies to the
   * one view.
   */
  @NonNull
  public final ImageView imgVBackPressedResultFrag;

  @NonNull
  public final ImageView copyResult;

  /**
   * Same object as copyResult.
   */
  @NonNull
  public final ImageView imgCopyResult;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView resultText;

  /**
   * Same TextView as resultText; setting text through either field changes the one view.
   */
  @NonNull
  public final TextView txtvResultRawData;

  @NonNull
  public final AppCompatEditText edtxtAssignLabel;

  @NonNull
  public final Button actionButton;

  private FragmentResultBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull SheetHeaderBinding header, @NonNull ImageView check, @NonNull ImageView copyResult,
      @NonNull TextView typeText, @NonNull TextView sourceText, @NonNull TextView resultText,
      @NonNull AppCompatEditText edtxtAssignLabel, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.header = header;
    this.check = check;
    // Alias assignment: no second lookup happens, so both fields always point at the view found
    // for R.id.check.
    this.imgVBackPressedResultFrag = check;
    this.copyResult = copyResult;
    this.imgCopyResult = copyResult;
    this.typeText = typeText;
    this.sourceText = sourceText;
    this.resultText = resultText;
    this.txtvResultRawData = resultText;
    this.edtxtAssignLabel = edtxtAssignLabel;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching is done below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_result_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is action_button, check, copy_result, edtxt_assign_label, header, result_text,
    // source_text, type_text; the first null stops the chain with its id kept.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.copy_result;
      ImageView copyResult = ViewBindings.findChildViewById(rootView, id);
      if (copyResult == null) {
        break missingId;
      }

      id = R.id.edtxt_assign_label;
      AppCompatEditText edtxtAssignLabel = ViewBindings.findChildViewById(rootView, id);
      if (edtxtAssignLabel == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as plain View because only its root is needed here; it is checked for null before
      // being handed to SheetHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found, and before the last three lookups, so its
      // result exists before result_text, source_text and type_text are checked.
      SheetHeaderBinding binding_header = SheetHeaderBinding.bind(header);

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Passes each aliased view once; the constructor copies check, copyResult and resultText
      // into their second fields.
      return new FragmentResultBottomSheetBinding((LinearLayout) rootView, binding_header, check,
          copyResult, typeText, sourceText, resultText, edtxtAssignLabel, actionButton);
    }
    // Reached only by a break, so id is the first missing child; the header's own inner views are
    // not part of this check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
