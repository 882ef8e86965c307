package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Maps a process number to its tab screen: process n runs MultiSpaceProcess$MultiSpace{n}, each
 * declared in its own process. A number with no tab (such as -1, nothing stored yet) opens the
 * first one, process 0.
 */
public final class ProcessLauncher {

    public static Intent createIntent(Context context, int processNumber) {
        int process = processNumber >= 0 && processNumber <= 50 ? processNumber : 0;
        return new Intent().setClassName(context,
                "com.torlera.pro.whats.web.app.multispace.MultiSpaceProcess$MultiSpace" + process);
    }
}
