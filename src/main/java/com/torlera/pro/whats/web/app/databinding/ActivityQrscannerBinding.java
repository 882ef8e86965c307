/*
 * Binds activity_qrscanner, whose only required child is an included layout. bind finds the root
 * of that layout by id and wraps it with QrScannerLayoutBinding, so callers reach the scanner's
 * views through qrScannerLayout.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * activity_qrscanner: the scanner screen, whose toolbar and content are in the included
 * qr_scanner_layout.
 */
public final class ActivityQrscannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested holder for the included layout, built by its own bind.
   */
  @NonNull
  public final QrScannerLayoutBinding qrScannerLayout;

  private ActivityQrscannerBinding(@NonNull LinearLayout rootView,
      @NonNull QrScannerLayoutBinding qrScannerLayout) {
    this.rootView = rootView;
    this.qrScannerLayout = qrScannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qr_scanner_layout;
      View qrScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerLayout == null) {
        break missingId;
      }
      // An include's id lands on the included root, and any check on views inside it is left to
      // QrScannerLayoutBinding.bind.
      QrScannerLayoutBinding binding_qrScannerLayout = QrScannerLayoutBinding.bind(qrScannerLayout);

      return new ActivityQrscannerBinding((LinearLayout) rootView, binding_qrScannerLayout);
    }
    // Only the include itself can be reported missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
