/*
 * Runs a maintenance block inside an immediate transaction, syncing the invalidation tracker first
 * when response() returns false. Unless a second response() call returns true, it then checkpoints
 * the write-ahead log, vacuums, and asynchronously refreshes the tracker.
 */
package unnamed

suspend fun TransactionScope.databaseMaintenance(
    database: Database,
    forceRefresh: Boolean,
    tableNames: Array<String>,
) {
    val retry = response()
    if (!retry) {
        database.invalidationTracker.sync()
    }

    transaction(TransactionType.IMMEDIATE) {
        maintenanceBlock(forceRefresh, tableNames)
    }

    // Checkpoint and vacuum only when no outer transaction is still open
    val retrySecond = response()
    if (retrySecond) {
        return
    }

    SqlStatements.execute(this, "PRAGMA wal_checkpoint(FULL)")
    SqlStatements.execute(this, "VACUUM")

    val invalidationTracker = database.invalidationTracker
    invalidationTracker.implementation.refreshAsync(
        invalidationTracker.onRefreshScheduled,
        invalidationTracker.onRefreshCompleted
    )
}
