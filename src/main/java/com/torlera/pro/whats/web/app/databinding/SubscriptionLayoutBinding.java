/*
 * Checks that an inflated subscription screen contains each required child view before it returns
 * a binding object. inflate builds the layout from its resource with no parent and passes the
 * result to bind. bind looks up the children one by one in a fixed order and stops at the first
 * one that is absent. A complete tree yields a new binding, while an incomplete one raises an
 * exception naming the missing view, so callers must only use this on trees built from the
 * matching layout.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionLayoutBinding {
    public static SubscriptionLayoutBinding bind(final View view) {
        // Holds the ID being checked; after a break it still names the view whose lookup failed,
        // and that is the ID the exception message reports.
        int id;
        // Every required child must exist; otherwise the first missing ID is reported
        lookup: {
            // Each ID is assigned before its lookup so the break carries it out of the block;
            // swapping these two steps would report the previous, present view instead. Example:
            // if buttonContinue exists but closeButton does not, id ends as R.id.closeButton.
            id = R.id.buttonContinue;
            if ((Button)ViewBindings.findChildViewById(view, R.id.buttonContinue) == null) {
                break lookup;
            }
            id = R.id.closeButton;
            if ((ImageButton)ViewBindings.findChildViewById(view, R.id.closeButton) == null) {
                break lookup;
            }
            id = R.id.for_life_time_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.for_life_time_text_view) == null) {
                break lookup;
            }
            id = R.id.life_time_price_constraint_layout;
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.life_time_price_constraint_layout) == null) {
                break lookup;
            }
            id = R.id.life_time_price_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.life_time_price_text_view) == null) {
                break lookup;
            }
            id = R.id.monthly_price_constraint_layout;
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.monthly_price_constraint_layout) == null) {
                break lookup;
            }
            id = R.id.monthly_price_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.monthly_price_text_view) == null) {
                break lookup;
            }
            id = R.id.per_month_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.per_month_text_view) == null) {
                break lookup;
            }
            id = R.id.per_year_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.per_year_text_view) == null) {
                break lookup;
            }
            id = R.id.privacy_policy_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.privacy_policy_text_view) == null) {
                break lookup;
            }
            id = R.id.radio1;
            if ((RadioButton)ViewBindings.findChildViewById(view, R.id.radio1) == null) {
                break lookup;
            }
            id = R.id.radio2;
            if ((RadioButton)ViewBindings.findChildViewById(view, R.id.radio2) == null) {
                break lookup;
            }
            id = R.id.radio3;
            if ((RadioButton)ViewBindings.findChildViewById(view, R.id.radio3) == null) {
                break lookup;
            }
            id = R.id.rgRight;
            if ((RadioGroup)ViewBindings.findChildViewById(view, R.id.rgRight) == null) {
                break lookup;
            }
            id = R.id.tv_ad_terms;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.tv_ad_terms) == null) {
                break lookup;
            }
            id = R.id.tv_popular;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.tv_popular) == null) {
                break lookup;
            }
            id = R.id.yearly_price_constraint_layout;
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.yearly_price_constraint_layout) == null) {
                break lookup;
            }
            id = R.id.yearly_price_text_view;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.yearly_price_text_view) == null) {
                break lookup;
            }
            // The cast requires the root itself to be a ConstraintLayout, so any other root type
            // throws ClassCastException here even when every child was found.
            final ConstraintLayout root = (ConstraintLayout)view;
            return new SubscriptionLayoutBinding();
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static SubscriptionLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // unattached, so the caller must add it to a hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.subscription_layout, null, false));
    }
}
