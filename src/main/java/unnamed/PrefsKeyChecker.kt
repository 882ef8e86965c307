/*
 * Decides whether a value counts. The condition must accept it, and the named SharedPreferences
 * file must then hold one of the watched keys, or any key at all when PrefsKeySets.ALL_KEYS was
 * passed.
 */
package unnamed

import android.content.Context

class PrefsKeyChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val condition: PrefsCondition,
    val onConditionMet: PrefsObserver
) {

    /**
     * The file is not opened until matchesCondition first gets past the condition.
     */
    val prefs by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    // null = cualquier clave
    val keySet: MutableSet<String>? = if (keys === PrefsKeySets.ALL_KEYS) null else keys.toMutableSet()

    suspend fun matchesCondition(value: Any?): Boolean {
        if (!condition.invoke(value)) return false

        return when (val selectedKeys = keySet) {
            null -> prefs.all.isNotEmpty() // Existe al menos una clave
            else -> {
                val sharedPrefs = prefs
                // An empty key set never matches.
                selectedKeys.isNotEmpty() && selectedKeys.any { sharedPrefs.contains(it) }
            }
        }
    }


}
