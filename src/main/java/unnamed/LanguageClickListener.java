/*
 * Handles the language screen's two buttons. Confirming posts a TaskRunner of kind 18 to the
 * activity's handler instead of running it inside the click.
 */
package unnamed;

import android.view.View;

import com.torlera.pro.whats.web.app.features.language.LanguageActivity;

/** Buttons of the language screen: 0 confirms the selected language, 1 goes back. */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The post defers the work until after this click returns, and the runner is only
            // created when the posted action runs.
            activity.handler.post(() -> new TaskRunner(18, activity).invoke());
        } else {
            activity.finish();
        }
    }
}
