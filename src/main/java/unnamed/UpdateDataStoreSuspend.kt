/*
 * updateCounter copies store.i() and store.g().a() into the two refs, falling back to store.j when
 * f30 is thrown. updateDataStore transforms state.b through py6.e and saves the result only when
 * it changed.
 */
package unnamed

suspend fun updateCounter(dataRef: IntRefA, store: g70, versionRef: Counter) {
    try {
        dataRef.value = store.i()
        versionRef.value = store.g().a()
    } catch (e: f30) {
        versionRef.value = store.j(dataRef.value, true)
    }
}
suspend fun updateDataStore(store: g70, context: q20, transform: FoldOperation): Any? {
    val state = g70.f(store, true)
    val newData = py6.e(context) { transform.invoke(state.b) }
    val data = state.b
    // Null data hashes to 0. A hash that no longer equals state.c is treated as mutation and
    // throws.
    val hash = if (data != null) data.hashCode() else 0
    return if (hash == state.c) {
        if (state.b != newData) {
            store.j(newData, true)
        }
        newData
    } else {
        throw IllegalStateException(
            "Data in DataStore was mutated but DataStore is only"
                    + " compatible with Immutable types."
        )
    }
}
