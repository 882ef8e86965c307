/*
 * Immutable value holding a notification id, the notification and a foreground service type, with
 * equality, hashing and text output over all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ForegroundInfo.class != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (mForegroundServiceType != that.mForegroundServiceType) return false;
        // The notification is compared by its own equals, so this side must hold a non-null
        // notification.
        return mNotification.equals(that.mNotification);

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash, consistent with equals: id 1 and type 2 give 31*1+2 = 33,
        // then 31*33 = 1023 plus the notification's hash, wrapping on int overflow.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{" +
                "mNotificationId=" + mNotificationId +
                ", mForegroundServiceType=" + mForegroundServiceType +
                ", mNotification=" + mNotification +
                '}';
    }
}
