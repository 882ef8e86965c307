package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.utils.CountdownForegroundService;

/**
 * The countdown service's update loop: once a second it posts the time left as notification 1
 * (during the last 31 minutes); when the offer has ended it removes the notification and stops
 * the service.
 */
public final class TimerUpdateRunnable implements Runnable {
    public final CountdownForegroundService service;

    public TimerUpdateRunnable(CountdownForegroundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        long endTime = service.getPrefs().getLong(service.getString(R.string.timer_shared_preferences_end_time_key), 0L);
        long remaining = endTime - System.currentTimeMillis();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (remaining <= 0L) {
            service.setUpdating(false);
            manager.cancel(1);
            service.stopForeground(true);
            service.stopSelf();
            return;
        }
        if (remaining <= 1860000L) {
            long totalSeconds = remaining / 1000L;
            manager.notify(1, service.buildNotification((int) (totalSeconds / 60L), (int) (totalSeconds % 60L)));
        }
        service.getHandler().postDelayed(this, 1000L);
    }
}
