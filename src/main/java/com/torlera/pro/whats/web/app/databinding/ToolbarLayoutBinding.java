package com.torlera.pro.whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlera.pro.whats.web.app.R;

import unnamed.ErrorReporter;
import unnamed.ViewLookup;

/**
 * Same check-only binding as the subscription layout, but the root must be a Toolbar or the cast
 * throws.
 */
public final class ToolbarLayoutBinding {
    public static ToolbarLayoutBinding bind(final View view) {
        int id;
        // Every required child must exist; otherwise the first missing ID is reported
        lookup: {
            id = R.id.ads_free_image_view;
            if ((ImageView)ViewLookup.find(R.id.ads_free_image_view, view) == null) {
                break lookup;
            }
            id = R.id.back_button_layout;
            // back_button_layout is looked up as a TextView, so the layout must declare it as one.
            if ((TextView)ViewLookup.find(R.id.back_button_layout, view) == null) {
                break lookup;
            }
            id = R.id.help_image_view;
            if ((ImageView)ViewLookup.find(R.id.help_image_view, view) == null) {
                break lookup;
            }
            id = R.id.tab_number_layout;
            if ((ConstraintLayout)ViewLookup.find(R.id.tab_number_layout, view) == null) {
                break lookup;
            }
            id = R.id.tab_number_textView;
            if ((TextView)ViewLookup.find(R.id.tab_number_textView, view) == null) {
                break lookup;
            }
            final Toolbar toolbar = (Toolbar)view;
            return new ToolbarLayoutBinding();
        }
        // Reports only the first missing ID; the caller receives null.
        ErrorReporter.reportMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
    
    public static ToolbarLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated without a parent, so a caller must attach the toolbar itself.
        return bind(layoutInflater.inflate(R.layout.toolbar_layout, null, false));
    }
}
