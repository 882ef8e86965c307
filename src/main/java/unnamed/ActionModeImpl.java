/*
 * Action mode backed by an ActionBarContextView. Title, subtitle and custom-view calls go straight
 * to that view, while finish, invalidate and menu-item events go to the callback. The public
 * fields are assigned by the creator and are used without null checks, so they must be set before
 * any call.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends w3 implements on1 {
    public WeakReference customViewRef;
    public boolean finished;
    public ActionBarContextView actionBarContextView;
    public Context context;
    public ResponseHandler callback;
    public qn1 menu;

    @Override
    public final void a() {
        // The flag turns repeated a() calls into no-ops, so callback.b hears about the finish only
        // once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.b(this);
    }

    @Override
    public final View b() {
        WeakReference weakReference;
        if (this.customViewRef != null && (weakReference = this.customViewRef) != null) {
            return (View)weakReference.get();
        }
        return null;
    }

    @Override
    public final qn1 c() {
        return this.menu;
    }

    @Override
    public final MenuInflater d() {
        return new au2(this.actionBarContextView.getContext());
    }

    @Override
    public final CharSequence e() {
        return this.actionBarContextView.getSubtitle();
    }

    @Override
    public final CharSequence f() {
        return this.actionBarContextView.getTitle();
    }

    @Override
    public final void g() {
        this.callback.e(this, this.menu);
    }

    @Override
    public final boolean h() {
        return this.actionBarContextView.J;
    }

    @Override
    public final void i(qn1 menuBuilder) {
        // Refreshes the menu through the callback first, then asks the view's presenter, if there
        // is one, to update.
        this.g();
        r3 presenter = this.actionBarContextView.u;
        if (presenter != null) {
            presenter.l();
        }
    }

    @Override
    public final void j(View view) {
        this.actionBarContextView.setCustomView(view);
        // Only a weak reference is kept, so b() returns null once the view is collected or after
        // j(null).
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final boolean k(qn1 menuBuilder, MenuItem menuItem) {
        return ((v3)this.callback.s).a(this, menuItem);
    }

    @Override
    public final void l(int resId) {
        this.m(this.context.getString(resId));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.actionBarContextView.setSubtitle(charSequence);
    }

    @Override
    public final void n(int resId) {
        this.o(this.context.getString(resId));
    }

    @Override
    public final void o(CharSequence charSequence) {
        this.actionBarContextView.setTitle(charSequence);
    }

    @Override
    public final void p(boolean titleOptional) {
        // Stores the flag in the inherited field as well as passing it to the view.
        this.s = titleOptional;
        this.actionBarContextView.setTitleOptional(titleOptional);
    }
}
