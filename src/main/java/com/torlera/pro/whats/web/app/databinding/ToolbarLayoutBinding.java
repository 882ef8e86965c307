/*
 * Verifies that an inflated toolbar layout holds its five required children, using the same
 * assign-then-check-then-break pattern as the other bindings. It returns a binding only when all
 * five are present and the root is a Toolbar.
 */
package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding {
    public static ToolbarLayoutBinding bind(final View view) {
        int id;
        // Every required child must exist; otherwise the first missing ID is reported
        lookup: {
            id = R.id.ads_free_image_view;
            if ((ImageView)ViewBindings.findChildViewById(view, R.id.ads_free_image_view) == null) {
                break lookup;
            }
            id = R.id.back_button_layout;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.back_button_layout) == null) {
                break lookup;
            }
            id = R.id.help_image_view;
            if ((ImageView)ViewBindings.findChildViewById(view, R.id.help_image_view) == null) {
                break lookup;
            }
            id = R.id.tab_number_layout;
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.tab_number_layout) == null) {
                break lookup;
            }
            id = R.id.tab_number_textView;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.tab_number_textView) == null) {
                break lookup;
            }
            // The root view must be a Toolbar, so a different root type fails here with
            // ClassCastException after the child checks have passed.
            final Toolbar toolbar = (Toolbar)view;
            return new ToolbarLayoutBinding();
        }
        // Example: a layout lacking help_image_view breaks with id set to that ID, so the message
        // names it rather than the ads-free or back views checked earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ToolbarLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned root is detached until the caller adds it.
        return bind(layoutInflater.inflate(R.layout.toolbar_layout, null, false));
    }
}
