/*
 * Binds the views of the qr_scanner_layout: a Toolbar and an included content view that gets its
 * own ContentQrCodeBinding. bind finds the included view and binds it, then finds the toolbar. It
 * throws naming the first required ID that is missing.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

public final class QrScannerLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included content, built by ContentQrCodeBinding.bind on the view found
   * under content_qr_code.
   */
  @NonNull
  public final ContentQrCodeBinding contentQrCode;

  @NonNull
  public final Toolbar toolbar;

  private QrScannerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentQrCodeBinding contentQrCode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentQrCode = contentQrCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout root for bind; the parent, if any,
    // is added to below only on request.
    View root = inflater.inflate(R.layout.qr_scanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_qr_code;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View contentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (contentQrCode == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any failure it raises comes ahead of this method's own
      // check for the toolbar.
      ContentQrCodeBinding binding_contentQrCode = ContentQrCodeBinding.bind(contentQrCode);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new QrScannerLayoutBinding((CoordinatorLayout) rootView, binding_contentQrCode,
          toolbar);
    }
    // id still holds whichever lookup failed, so the message names content_qr_code or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
