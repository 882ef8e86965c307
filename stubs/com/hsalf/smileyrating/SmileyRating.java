package com.hsalf.smileyrating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SmileyRating view (com.hsalf.smileyrating, not served): a row of the five
 * ratings; tapping one reports its {@link Type} to the listener. Only the members the app calls.
 */
public class SmileyRating extends LinearLayout {
    /** The five ratings, lowest first. */
    public enum Type {
        TERRIBLE, BAD, OKAY, GOOD, GREAT
    }

    /** Told which rating was picked. */
    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    private OnSmileySelectedListener listener;

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (Type type : Type.values()) {
            TextView smiley = new TextView(context);
            smiley.setText(type.name());
            smiley.setGravity(Gravity.CENTER);
            smiley.setPadding(8, 16, 8, 16);
            smiley.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSmileySelected(type);
                }
            });
            addView(smiley, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }
}
