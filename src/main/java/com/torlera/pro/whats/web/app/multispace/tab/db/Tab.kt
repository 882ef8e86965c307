/*
 * Tab row; tabId is outside the constructor, so equals and copy ignore it.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db

data class Tab(val title: String, val processNumber: Int) {
    var tabId: Long = 0
}
