/*
 * Borrows a connection with the read-only flag and runs the block on it through
 * InvalidationAwareCoroutine. In compatibility mode, when the database already reports an open
 * transaction, the block runs without opening a nested one.
 */
package unnamed

class UseConnectionCoroutine(
    private val database: Database,
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val block: (ConnectionProvider) -> Any?,
) {
    suspend fun execute(): Any? {
        val runInTransaction =
            if (database.inCompatibilityMode() && database.inTransaction()) false else inTransaction
        val transactionRunnable = InvalidationAwareCoroutine(database, runInTransaction, isReadOnly, block)
        return database.useConnection(isReadOnly) {
            with(transactionRunnable){
                it.execute()
            }
        }
    }
}
