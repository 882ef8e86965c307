/*
 * Tab storage contract: blocking insert, update and delete, plus a Flow of all tabs.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db

import kotlinx.coroutines.flow.Flow

interface Dao {
    fun insert(tab: Tab): Long

    fun update(tab: Tab)

    fun delete(tab: Tab)

    fun getAllTabs(): Flow<MutableList<Tab>>
}
