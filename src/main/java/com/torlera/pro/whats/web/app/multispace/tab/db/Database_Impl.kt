package com.torlera.pro.whats.web.app.multispace.tab.db

import kotlin.reflect.KClass

import unnamed.ColumnInfo
import unnamed.DatabaseConnection
import unnamed.ForeignKey
import unnamed.Index
import unnamed.InvalidationTracker
import unnamed.Migration
import unnamed.OpenDelegate
import unnamed.SqlExecutor
import unnamed.TableInfo
import unnamed.TableInfoReader
import unnamed.ThreadUtil
import unnamed.ValidationResult

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Database_Impl : Database() {
  /**
   * One Dao_Impl per database, created on first tabDao() call.
   */
  private val _dao: Lazy<Dao> = lazy {
    Dao_Impl(this)
  }

  public override fun createOpenDelegate(): OpenDelegate {
    // Version 1; the first hash must match the one written into room_master_table below.
    val _openDelegate: OpenDelegate = object : OpenDelegate(1, "007fb26e37adeec39dd391c36c5906a6",
        "00f47b0167aad9f83aee7bc0a8c3a797") {
      public override fun createAllTables(connection: DatabaseConnection) {
        // AUTOINCREMENT keeps deleted ids from being reused, which getAllTabs relies on for
        // ordering.
        SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `multi_space_tab_table` (`title` TEXT NOT NULL, `processNumber` INTEGER NOT NULL, `tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            connection)
        SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // Fixed row id 42 with OR REPLACE keeps exactly one identity row.
        SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '007fb26e37adeec39dd391c36c5906a6')",
            connection)
      }

      public override fun dropAllTables(connection: DatabaseConnection) {
        SqlExecutor.execute("DROP TABLE IF EXISTS `multi_space_tab_table`", connection)
      }

      public override fun onCreate(connection: DatabaseConnection) {
      }

      public override fun onOpen(connection: DatabaseConnection) {
        // Starting the tracker on open is what lets getAllTabs flows see later writes.
        this@Database_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: DatabaseConnection) {
        ThreadUtil.prepareMigration(connection)
      }

      public override fun onPostMigrate(connection: DatabaseConnection) {
      }

      // Compares the expected table shape with the one on disk; a mismatch returns false with both
      // descriptions.
      public override fun onValidateSchema(connection: DatabaseConnection): ValidationResult {
        val _columnsMultiSpaceTabTable: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsMultiSpaceTabTable.put("title", ColumnInfo(0, "title", "TEXT", null, true, 1))
        _columnsMultiSpaceTabTable.put("processNumber", ColumnInfo(0, "processNumber", "INTEGER",
            null, true, 1))
        // tabId is the only column given 1 as its first argument, matching its primary-key role.
        _columnsMultiSpaceTabTable.put("tabId", ColumnInfo(1, "tabId", "INTEGER", null, true, 1))
        val _foreignKeysMultiSpaceTabTable: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesMultiSpaceTabTable: MutableSet<Index> = mutableSetOf<Index>()
        val _infoMultiSpaceTabTable: TableInfo = TableInfo("multi_space_tab_table",
            _columnsMultiSpaceTabTable, _foreignKeysMultiSpaceTabTable, _indicesMultiSpaceTabTable)
        val _existingMultiSpaceTabTable: TableInfo = TableInfoReader.read("multi_space_tab_table",
            connection)
        if (!_infoMultiSpaceTabTable.equals(_existingMultiSpaceTabTable)) {
          return ValidationResult(false,
              """
              |multi_space_tab_table(com.torlera.pro.whats.web.app.multispace.tab.db.Tab).
              | Expected:
              |""".trimMargin() + _infoMultiSpaceTabTable + """
              |
              | Found:
              |""".trimMargin() + _existingMultiSpaceTabTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tab table is tracked; there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "multi_space_tab_table")
  }

  public override fun clearAllTables() {
    // Clears only the tab table; room_master_table is left alone.
    performClear(false, "multi_space_tab_table")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(Dao::class, Dao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<Any>> =
        mutableSetOf<KClass<Any>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<Any>,
      Any>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun tabDao(): Dao = _dao.value
}
