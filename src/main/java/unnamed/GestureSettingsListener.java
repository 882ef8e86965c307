/*
 * Params handler with two modes chosen by kind. Kind 0 reads the "gesture" entry and sets the
 * manager's gesture. Any other kind reads "test_mode_enabled" and sets test mode. A missing or
 * empty value leaves the manager unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class GestureSettingsListener implements ParamsHandler {
    public final int kind;
    public final GestureSettings manager;

    public GestureSettingsListener(final GestureSettings manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void handleParams(final HashMap hashMap) {
        switch (this.kind) {
            default: {
                final String testMode = (String) hashMap.get("test_mode_enabled");
                if (!TextUtils.isEmpty(testMode)) {
                    // Only the exact string "true" enables test mode; any other non-empty value,
                    // such as TRUE or 1, disables it.
                    this.manager.setTestModeEnabled(testMode.equals("true"));
                    return;
                }
                break;
            }
            case 0: {
                final String gesture = (String) hashMap.get("gesture");
                if (!TextUtils.isEmpty(gesture)) {
                    // The hash comparison is only a fast filter; equals confirms the word, so a
                    // different string with the same hash still ends up at NONE.
                    final int hashCode = gesture.hashCode();
                    noMatch: {
                        if (hashCode != 97520651) {
                            if (hashCode != 109399814 || !gesture.equals("shake")) {
                                break noMatch;
                            }
                            this.manager.setGesture(GestureType.SHAKE, true);
                        }
                        else {
                            if (!gesture.equals("flick")) {
                                break noMatch;
                            }
                            this.manager.setGesture(GestureType.FLICK, true);
                        }
                        return;
                    }
                    // Any non-empty value other than shake or flick, for example swipe, sets NONE,
                    // so the gesture is switched off rather than left as it was.
                    this.manager.setGesture(GestureType.NONE, true);
                    return;
                }
                break;
            }
        }
    }
}
