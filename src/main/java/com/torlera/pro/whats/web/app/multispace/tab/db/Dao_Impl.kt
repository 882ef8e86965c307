/*
 * Implements Dao for multi_space_tab_table through Room statement adapters. Each adapter supplies
 * SQL with placeholders and binds a Tab's fields by 1-based position. Insert, update and delete
 * run their adapter inside a blocking write transaction. getAllTabs re-runs its query each time
 * Room's invalidation tracker reports that the table changed.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement as SqliteStatement

@Suppress("UNCHECKED_CAST")
public class Dao_Impl(
  __db: RoomDatabase,
) : Dao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTab: EntityInsertionAdapter<Tab>

  private val __deleteAdapterOfTab: EntityDeleteOrUpdateAdapter<Tab>

  private val __updateAdapterOfTab: EntityDeleteOrUpdateAdapter<Tab>

  init {
    this.__db = __db
    this.__insertAdapterOfTab = object : EntityInsertionAdapter<Tab>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `multi_space_tab_table` (`title`,`processNumber`,`tabId`) VALUES (?,?,nullif(?, 0))"

      public override fun bind(statement: SqliteStatement, entity: Tab) {
        statement.bindText(1, entity.title)
        statement.bindLong(2, entity.processNumber.toLong())
        statement.bindLong(3, entity.tabId.toLong())
      }
    }
    this.__deleteAdapterOfTab = object : EntityDeleteOrUpdateAdapter<Tab>() {
      public override fun createQuery(): String =
          "DELETE FROM `multi_space_tab_table` WHERE `tabId` = ?"

      public override fun bind(statement: SqliteStatement, entity: Tab) {
        statement.bindLong(1, entity.tabId.toLong())
      }
    }
    this.__updateAdapterOfTab = object : EntityDeleteOrUpdateAdapter<Tab>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `multi_space_tab_table` SET `title` = ?,`processNumber` = ?,`tabId` = ? WHERE `tabId` = ?"

      public override fun bind(statement: SqliteStatement, entity: Tab) {
        statement.bindText(1, entity.title)
        statement.bindLong(2, entity.processNumber.toLong())
        statement.bindLong(3, entity.tabId.toLong())
        statement.bindLong(4, entity.tabId.toLong())
      }
    }
  }

  /**
   * Parameters mean not read-only and in a transaction. The call blocks, and Room rejects it on
   * the main thread because the builder does not allow main-thread queries.
   */
  public override fun insert(tab: Tab): Long = performBlocking(this.__db, false, true) { _connection ->
    val _result_: Long = __insertAdapterOfTab.insertAndReturnId(_connection, tab)
    _result_
  }

  public override fun update(tab: Tab): Unit = performBlocking(this.__db, false, true) { _connection ->
    __updateAdapterOfTab.handle(_connection, tab)
  }

  public override fun delete(tab: Tab): Unit = performBlocking(this.__db, false, true) { _connection ->
    __deleteAdapterOfTab.handle(_connection, tab)
  }

  public override fun getAllTabs(): Flow<MutableList<Tab>> {
    // Ascending tabId lists tabs in creation order, since AUTOINCREMENT keys only grow.
    val _sql: String = "SELECT * FROM multi_space_tab_table ORDER BY tabId ASC"
    val tableNames = arrayOf("multi_space_tab_table")
    // Room re-runs this block and emits a new list after every write to the table.
    return createFlow(__db, false, tableNames) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfProcessNumber: Int = getColumnIndexOrThrow(_stmt, "processNumber")
        val _columnIndexOfTabId: Int = getColumnIndexOrThrow(_stmt, "tabId")
        val _result: MutableList<Tab> = mutableListOf<Tab>()
        while (_stmt.step()) {
          val _item: Tab
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpProcessNumber: Int
          // Stored as a 64-bit integer and narrowed to Int here.
          _tmpProcessNumber = _stmt.getLong(_columnIndexOfProcessNumber).toInt()
          _item = Tab(_tmpTitle, _tmpProcessNumber)
          val _tmpTabId: Long
          _tmpTabId = _stmt.getLong(_columnIndexOfTabId)
          // tabId is set after construction because it is not a constructor parameter.
          _item.tabId = _tmpTabId
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even if a column lookup or a step throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters, since every column is plain text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
