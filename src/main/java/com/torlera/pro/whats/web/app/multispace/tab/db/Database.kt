/*
 * Room database holding tabs, built lazily as one shared instance for the process. When the
 * database file is first created, a callback inserts a default "Multi Space" tab with
 * processNumber 0.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db

import android.content.Context

import java.util.concurrent.Executors

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Callback
import androidx.sqlite.SQLiteConnection as DbConnection

abstract class Database : RoomDatabase() {
    abstract fun tabDao(): Dao

    companion object {
        private var instance: Database? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Database {
            if (instance == null) {
                val builder = Room.databaseBuilder(context.applicationContext, Database::class.java, "multi_space_tab_database")
                builder.addCallback(roomCallBack)
                instance = builder.build()
            }
            return instance!!
        }

        private val roomCallBack: Callback = object : Callback() {
            override fun onCreate(db: DbConnection) {
                // Inserts the default tab off the calling thread
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { instance!!.tabDao().insert(Tab("Multi Space", 0)) }
                executor.shutdown()
            }
        }
    }
}
