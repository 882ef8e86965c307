package unnamed

// Recoge los bloques y los ejecuta todos; la primera excepción se lanza con las demás suprimidas
suspend fun <T> List<T>.invokeAll(m: ScopeRunner) {
    val collected = ArrayList<suspend () -> Unit>()
    // Blocks are only collected here; none run until the loop below.
    m.run(CollectBlock(this, collected, null))

    var exception: Throwable? = null
    // Blocks run one after another, not in parallel; later blocks still run after one fails.
    collected.forEach {
        try {
            it.invoke()
        } catch (e: Throwable) {
            when (exception) {
                null -> exception = e
                else -> exception!!.addSuppressed(e)
            }
        }
    }
    exception?.let { throw it }
}
