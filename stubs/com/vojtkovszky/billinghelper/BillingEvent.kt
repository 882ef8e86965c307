package com.vojtkovszky.billinghelper

/**
 * Stand-in for the events of com.vojtkovszky.billinghelper (not served by any package). The code
 * tells some events apart by ordinal (0 connected, 5 owned purchases queried, 9 cancelled,
 * 10 acknowledged, 11 acknowledge failed), so the order of the constants is kept.
 */
enum class BillingEvent {
    BILLING_CONNECTED,
    BILLING_CONNECTION_FAILED,
    BILLING_DISCONNECTED,
    QUERY_PRODUCT_DETAILS_COMPLETE,
    QUERY_PRODUCT_DETAILS_FAILED,
    QUERY_OWNED_PURCHASES_COMPLETE,
    QUERY_OWNED_PURCHASES_FAILED,
    PURCHASE_COMPLETE,
    PURCHASE_FAILED,
    PURCHASE_CANCELLED,
    PURCHASE_ACKNOWLEDGE_SUCCESS,
    PURCHASE_ACKNOWLEDGE_FAILED
}
