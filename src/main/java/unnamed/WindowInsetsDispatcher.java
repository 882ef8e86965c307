package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
        // Reads a static field so that WindowInsetsState is initialized first.
        int state = WindowInsetsState.state;
        return view.dispatchApplyWindowInsets(insets);
    }
}
