/*
 * Holds the settings gathered for an alert dialog: texts, button and list listeners, list adapter,
 * icon and custom views, with a themed context and an inflater taken from it.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public AlertListView listView;
    public boolean cancelable;
    public CharSequence title;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener adapterListener;
    public Drawable icon;
    public View customTitleView;
    public View customView;
    /**
     * Starts at -1, a value no list position can take, so it stays apart from any real index.
     */
    public int checkedItem = -1;

    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        // The inflater comes from the themed context, so views inflated through it pick up that
        // theme.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
