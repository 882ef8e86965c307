package com.torlera.pro.whats.web.app.multispace.tab.db

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import unnamed.DbOperation
import unnamed.HandlerTask
import unnamed.TabRepository
import java.util.concurrent.Executors

/**
 * Holds the tab list as LiveData and sends each write to a worker thread through the repository's
 * dao, so callers never block on the database.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: TabRepository = TabRepository(application)
    val allTabs: LiveData<MutableList<Tab?>?> = repository.allTabs

    private companion object {
        // One thread for every write, so writes run in the order they are submitted.
        val writeExecutor = Executors.newSingleThreadExecutor()
    }

    fun insert(tab: Tab) {
        val repository = this.repository
        val handler = Handler(Looper.getMainLooper())
        // Writes share one single-thread executor, so the write may finish after this method
        // returns, but writes run in the order they are called.
        val executor = writeExecutor
        val dao = repository.dao
        // 1 selects the insert operation
        val operation = DbOperation(1)
        operation.dao = dao
        operation.tab = tab
        // If the pool refuses the task, the exception is caught and ignored, and the caller gets
        // no sign the write never ran.
        try {
            executor.execute(HandlerTask(handler, 19, operation))
        } catch (e: Exception) {
        }
    }

    fun delete(tab: Tab) {
        val repository = this.repository
        val handler = Handler(Looper.getMainLooper())
        val executor = writeExecutor
        val dao = repository.dao
        // 0 selects the delete operation
        val operation = DbOperation(0)
        operation.dao = dao
        operation.tab = tab
        try {
            executor.execute(HandlerTask(handler, 19, operation))
        } catch (e: Exception) {
        }
    }

    fun update(tab: Tab) {
        val repository = this.repository
        val handler = Handler(Looper.getMainLooper())
        val executor = writeExecutor
        val dao = repository.dao
        // 2 selects the update operation
        val operation = DbOperation(2)
        operation.dao = dao
        operation.tab = tab
        try {
            executor.execute(HandlerTask(handler, 19, operation))
        } catch (e: Exception) {
        }
    }
}
