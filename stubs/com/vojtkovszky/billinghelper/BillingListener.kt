package com.vojtkovszky.billinghelper

/** Stand-in for the listener of com.vojtkovszky.billinghelper (not served by any package). */
interface BillingListener {
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}
