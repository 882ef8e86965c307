package unnamed

/**
 * Reads a value through [DataStoreImpl] and pairs it with an int that is taken from
 * [DataStoreImpl.backoffPolicy] when `failed` is set, else the given `attemptNumber`.
 */
internal object ResultWrapCoroutine {
    /** Reads the value via [DataStoreImpl.loadValue] and wraps it with its hash code. */
    suspend fun wrapValue(
        delegate: DataStoreImpl,
        attemptNumber: Int,
        failed: Boolean,
    ): DataStoreState {
        val attempt = delegate.loadValue()
        // When failed, the int comes from the backoff policy's awaitDelay(), which may suspend.
        // Otherwise attemptNumber passes through unchanged.
        val interval = if (failed) delegate.backoffPolicy().awaitDelay() else attemptNumber
        // A null value gets hash 0.
        return DataStoreState(attempt?.hashCode() ?: 0, interval, attempt)
    }

    /** Reads via [DataStoreImpl.loadValueWithFlag]; any throwable is turned into an [AttemptResult.FailedAttempt]. */
    suspend fun wrapWithFlag(
        delegate: DataStoreImpl,
        attemptNumber: Int,
        failed: Boolean,
    ): Pair2<AttemptResult, Boolean> {
        // A throwing load is not rethrown. It becomes a FailedAttempt carrying the same int rule
        // as wrapValue. The flag returned is always the given failed.
        val attempt = try {
            delegate.loadValueWithFlag(failed)
        } catch (t: Throwable) {
            AttemptResult.FailedAttempt(
                t,
                if (failed) delegate.backoffPolicy().awaitDelay() else attemptNumber,
            )
        }
        return Pair2(attempt, failed)
    }
}
