/*
 * Gives typed access to the content_qr_code layout under a ConstraintLayout root. It holds seven
 * child views, among them a FloatingActionButton, a RecyclerView and two TextView elements, plus a
 * nested BannerLayoutBinding. inflate builds the tree detached, attaches it only when asked, and
 * passes the root to bind. bind resolves the eight ids in a fixed order, wraps banner_layout in
 * its own binding, and either returns an instance with every field set or throws naming the first
 * id it could not find.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlera.pro.whats.web.app.R;

public final class ContentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFrame;

  /**
   * A separate view from bannerLayout: this is looked up by banner_ad_qr_scanner, while
   * bannerLayout wraps the banner_layout child.
   */
  @NonNull
  public final ConstraintLayout bannerAdQrScanner;

  /**
   * A binding for the banner_layout child rather than a view. Its views are reached through this
   * object.
   */
  @NonNull
  public final BannerLayoutBinding bannerLayout;

  @NonNull
  public final FloatingActionButton floatingButtonScanQr;

  @NonNull
  public final TextView nativeTvLoading;

  /**
   * The field keeps the spelling of its id, recyler_view_scanner_history. Renaming one without the
   * other breaks callers or the lookup.
   */
  @NonNull
  public final RecyclerView recylerViewScannerHistory;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final TextView tvNoScanResult;

  /**
   * Private. bind calls it only after all eight lookups succeed, so no public field is null.
   */
  private ContentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFrame, @NonNull ConstraintLayout bannerAdQrScanner,
      @NonNull BannerLayoutBinding bannerLayout,
      @NonNull FloatingActionButton floatingButtonScanQr, @NonNull TextView nativeTvLoading,
      @NonNull RecyclerView recylerViewScannerHistory, @NonNull ConstraintLayout topConstraint,
      @NonNull TextView tvNoScanResult) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bannerAdQrScanner = bannerAdQrScanner;
    this.bannerLayout = bannerLayout;
    this.floatingButtonScanQr = floatingButtonScanQr;
    this.nativeTvLoading = nativeTvLoading;
    this.recylerViewScannerHistory = recylerViewScannerHistory;
    this.topConstraint = topConstraint;
    this.tvNoScanResult = tvNoScanResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.content_qr_code, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error message. For example, if adFrame and tv_no_scan_result
      // were both missing, only adFrame would be reported.
      id = R.id.adFrame;
      ConstraintLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.banner_ad_qr_scanner;
      ConstraintLayout bannerAdQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdQrScanner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      // Fetched as a plain View because BannerLayoutBinding.bind, not this class, decides how it
      // is wrapped.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so the banner binding is built even if a later
      // check fails.
      BannerLayoutBinding binding_bannerLayout = BannerLayoutBinding.bind(bannerLayout);

      id = R.id.floating_button_scan_qr;
      // The typed assignment casts the found view, so a non-FloatingActionButton with this id
      // throws ClassCastException rather than breaking out.
      FloatingActionButton floatingButtonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonScanQr == null) {
        break missingId;
      }

      id = R.id.nativeTvLoading;
      TextView nativeTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (nativeTvLoading == null) {
        break missingId;
      }

      id = R.id.recyler_view_scanner_history;
      RecyclerView recylerViewScannerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewScannerHistory == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.tv_no_scan_result;
      TextView tvNoScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScanResult == null) {
        break missingId;
      }

      // Reached only once every lookup has passed. The root cast assumes a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ContentQrCodeBinding((ConstraintLayout) rootView, adFrame, bannerAdQrScanner,
          binding_bannerLayout, floatingButtonScanQr, nativeTvLoading, recylerViewScannerHistory,
          topConstraint, tvNoScanResult);
    }
    // id still holds the id of the failed check. getResourceName converts it to the full resource
    // name, and the NullPointerException goes to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
