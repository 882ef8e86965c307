/*
 * Defines a closed set of two status categories, RECENT and SAVED.
 */
package com.torlera.pro.whats.web.app.statussaver.adapt;

public enum StatusType {
    RECENT,
    SAVED
}
