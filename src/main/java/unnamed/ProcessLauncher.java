package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Maps a process number to its tab screen: process n runs MultiSpaceProcess$MultiSpace{n}, each
 * declared in its own process.
 */
public final class ProcessLauncher {

    public static Intent createIntent(Context context, int processNumber) {
        return new Intent().setClassName(context,
                "com.torlera.pro.whats.web.app.multispace.MultiSpaceProcess$MultiSpace" + processNumber);
    }
}
