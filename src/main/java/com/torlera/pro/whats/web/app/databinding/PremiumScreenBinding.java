/*
 * Binds premium_screen, whose timer is a nested layout bound through PremiumScreenTimerBinding.
 * bind finds the close button, the pricing RecyclerView, the purchase Button and the timer root by
 * id, then binds the timer's own children, so a failure can come from either level. The result
 * exposes the nested binding rather than the timer's root view.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlera.pro.whats.web.app.R;

/**
 * Views of premium_screen: close button, offer timer, pricing cards and the purchase button.
 */
public final class PremiumScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Nested binding; its getRoot is the view found under timer_layout.
   */
  @NonNull
  public final PremiumScreenTimerBinding timerLayout;

  @NonNull
  public final RecyclerView pricingList;

  @NonNull
  public final Button purchaseButton;

  private PremiumScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull PremiumScreenTimerBinding timerLayout, @NonNull RecyclerView pricingList,
      @NonNull Button purchaseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.timerLayout = timerLayout;
    this.pricingList = pricingList;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; addView below attaches when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pricing_list;
      RecyclerView pricingList = ViewBindings.findChildViewById(rootView, id);
      if (pricingList == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      // Found as a plain View because the nested class binds its children and casts it to
      // LinearLayout itself.
      View timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }
      // Runs after the null check, so a missing timer_layout is reported by this method. A missing
      // hours, minutes or seconds text inside it throws from the nested bind with that inner id,
      // and nothing here catches it.
      PremiumScreenTimerBinding binding_timerLayout = PremiumScreenTimerBinding.bind(timerLayout);

      return new PremiumScreenBinding((ConstraintLayout) rootView, closeButton, binding_timerLayout,
          pricingList, purchaseButton);
    }
    // Names only ids of this layout's direct lookups; nested failures never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
