/*
 * Sets or clears a view's tooltip. API 26 and above hand the text to PlatformCompat; older
 * versions use TooltipHandler together with the view's long-click and hover listeners.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltip(View view, CharSequence charSequence) {
        TooltipHandler activeHandler;
        if (Build.VERSION.SDK_INT >= 26) {
            PlatformCompat.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler pendingHandler = TooltipHandler.pending;
        // Before any change, a pending handler for this same view is dropped, and when the text is
        // being cleared a handler already showing on the view is hidden.
        if (pendingHandler != null && pendingHandler.anchor == view) {
            TooltipHandler.setPending(null);
        }
        if (TextUtils.isEmpty(charSequence) && (activeHandler = TooltipHandler.active) != null && activeHandler.anchor == view) {
            activeHandler.hide();
        }
        // Null or empty text removes the long-click and hover listeners, so the view stops
        // reacting to either.
        if (TextUtils.isEmpty(charSequence)) {
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHandler(view, charSequence);
    }
}
