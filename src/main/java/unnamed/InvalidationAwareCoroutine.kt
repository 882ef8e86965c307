/*
 * Runs a database block on a connection, optionally inside a transaction. Read-only work uses a
 * deferred transaction and writes use an immediate one, which in SQLite takes the write lock when
 * the transaction begins. For writes, when isActive() reports false, the invalidation tracker is
 * awaited before the transaction. After it, an asynchronous refresh is started with the tracker's
 * scheduled and completed callbacks.
 */
package unnamed

class InvalidationAwareCoroutine(
    private val database: Database,
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val block: (ConnectionProvider) -> Any?,
) {
    suspend fun TransactionScope.execute(): Any? {
        if (!inTransaction) return block(getConnection())

        val transactionType =
            if (isReadOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE

        // Writes outside a running transaction sync the invalidation tracker first
        if (!isReadOnly) {
            if (!isActive()) {
                database.invalidationTracker.awaitInvalidation()
            }
        }

        val result = withTransaction(transactionType, TransactionRunnable(null, block, 0))

        // ...and schedule a refresh afterwards
        if (!isReadOnly) {
            if (!isActive()) {
                val invalidationTracker = database.invalidationTracker
                invalidationTracker.implementation.refreshAsync(
                    invalidationTracker.onRefreshScheduled,
                    invalidationTracker.onRefreshCompleted
                )
            }
        }

        return result
    }
}
