package unnamed

/** The callback that AdMaintenanceCoroutine.notifyCallback forwards a count to, when one is set. */
object CallbackRegistry {
    var callback: ((Int) -> Unit)? = null
}
