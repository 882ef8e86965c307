package com.torlera.pro.whats.web.app.utils.notification

/** The older service's click receiver: the same as the one of common.notification. */
class OnClickNotificationBroadcastReceiver :
    com.torlera.pro.whats.web.app.common.notification.OnClickNotificationBroadcastReceiver()
