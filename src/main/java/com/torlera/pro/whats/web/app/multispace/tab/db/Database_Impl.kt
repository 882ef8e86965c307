/*
 * Concrete Room database for the version 1 tab schema. On first open its open delegate creates the
 * tab table and Room's master table and stores the identity hash. On every open it checks that the
 * live table matches the expected columns, and on mismatch it fails with both descriptions. The
 * Dao is created lazily once per database object. The invalidation tracker watches the tab table
 * so that getAllTabs flows emit again after writes. No converters, auto-migrations or migration
 * specs are registered.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db

import kotlin.reflect.KClass

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate as OpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.sqlite.execSQL

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Database_Impl : Database() {
  /**
   * The first tabDao() call builds Dao_Impl; later calls return that same object, and the lazy
   * initialisation is synchronized by default.
   */
  private val _dao: Lazy<Dao> = lazy {
    Dao_Impl(this)
  }

  public override fun createOpenDelegate(): OpenDelegate {
    // The first hash is the identity hash also written into room_master_table below; Room compares
    // the stored value with it when opening.
    val _openDelegate: OpenDelegate = object : OpenDelegate(1, "007fb26e37adeec39dd391c36c5906a6",
        "00652d80a1f0a56c3a85f581a64293c1") {
      public override fun createAllTables(connection: DatabaseConnection) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted tabs, and it works with the
        // nullif(?, 0) in the insert statement.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `multi_space_tab_table` (`title` TEXT NOT NULL, `processNumber` INTEGER NOT NULL, `tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE overwrites the single hash row rather than adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '007fb26e37adeec39dd391c36c5906a6')")
      }

      public override fun dropAllTables(connection: DatabaseConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `multi_space_tab_table`")
      }

      public override fun onCreate(connection: DatabaseConnection) {
      }

      public override fun onOpen(connection: DatabaseConnection) {
        // Without this the tracker would not learn of writes, and Flow observers would not be told
        // about them.
        this@Database_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: DatabaseConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: DatabaseConnection) {
      }

      public override fun onValidateSchema(connection: DatabaseConnection): ValidationResult {
        val _columnsMultiSpaceTabTable: MutableMap<String, ColumnInfo> = mutableMapOf()
        // Argument order is name, SQL type, notNull, primary-key position (0 means not in the
        // key), default value, and origin.
        _columnsMultiSpaceTabTable.put("title", ColumnInfo("title", "TEXT", true, 0, null, 1))
        _columnsMultiSpaceTabTable.put("processNumber", ColumnInfo("processNumber", "INTEGER",
            true, 0, null, 1))
        // tabId is the only column given 1 as its primary-key position, matching its primary-key role.
        _columnsMultiSpaceTabTable.put("tabId", ColumnInfo("tabId", "INTEGER", true, 1, null, 1))
        // Both sets are empty, so a live table with any foreign key or index fails validation.
        val _foreignKeysMultiSpaceTabTable: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesMultiSpaceTabTable: MutableSet<Index> = mutableSetOf<Index>()
        val _infoMultiSpaceTabTable: TableInfo = TableInfo("multi_space_tab_table",
            _columnsMultiSpaceTabTable, _foreignKeysMultiSpaceTabTable, _indicesMultiSpaceTabTable)
        val _existingMultiSpaceTabTable: TableInfo = TableInfo.read(connection,
            "multi_space_tab_table")
        // Compares the columns, foreign keys and indices of the two tables; for example, a
        // nullable title column in the existing table fails. A false result makes Room throw with
        // this message.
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
    // No shadow tables or views, so only the tab table itself is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "multi_space_tab_table")
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys to handle while the tab table's rows are deleted.
    performClear(false, "multi_space_tab_table")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // The Dao needs no type converters.
    _typeConvertersMap.put(Dao::class, Dao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
        mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun tabDao(): Dao = _dao.value
}
