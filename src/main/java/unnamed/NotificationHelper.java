/*
 * Builds and posts an auto-cancelling notification under a fixed id, so a new reminder replaces
 * the previous one rather than stacking.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torlera.pro.whats.web.app.R;

/**
 * Posts the scheduled reminder notification: the message picked from the remote list is its
 * text, and a tap opens the app.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "REMINDERS";
    public static final int NOTIFICATION_ID = 178;

    public static void show(Context context, Object message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel. Creating a channel whose id already
            // exists does not duplicate it, so this runs on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String text = String.valueOf(message);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
        // This is null when the package has no launcher activity; the notification is then posted
        // with no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // The notification id doubles as the request code. FLAG_UPDATE_CURRENT replaces the
            // extras of a matching pending intent, and FLAG_IMMUTABLE stops receivers from
            // changing it.
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
