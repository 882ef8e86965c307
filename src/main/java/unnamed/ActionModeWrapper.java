/*
 * Abstract contract for an action mode: subclasses supply finishing, menu and inflater access, a
 * custom view, title and subtitle as text or resource id, invalidation and the title-optional
 * hint.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {

    /**
     * Free slot that callers can attach any object to; nothing in this class reads it.
     */
    public Object tag;
    /**
     * Plain field; isTitleOptional is abstract, so each subclass decides whether to report this
     * value.
     */
    public boolean titleOptional;


    public abstract void finish();

    public abstract View getCustomView();

    public abstract qn1 getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(final View p0);

    public abstract void setSubtitleResource(final int p0);

    public abstract void setSubtitle(final CharSequence p0);

    public abstract void setTitleResource(final int p0);

    public abstract void setTitle(final CharSequence p0);

    public abstract void setTitleOptionalHint(final boolean p0);
}
