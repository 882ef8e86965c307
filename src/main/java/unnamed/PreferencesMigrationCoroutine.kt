/*
 * Runs one of two jobs chosen by caseIndex. With 0, it deletes migrated keys from a
 * PrefsKeyChecker's SharedPreferences, commits synchronously and deletes the preferences file once
 * it is empty. Any other value treats input as a suspend block and returns that block's result.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesMigrationCoroutine(
    private val caseIndex: Int,
    private val input: Any
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        if (caseIndex == 0) {
            val keyChecker = input as PrefsKeyChecker
            val preferences = keyChecker.prefs
            val editor = preferences.edit()
            val keysToRemove = keyChecker.keySet
            // no key set means all keys were migrated
            if (keysToRemove == null) {
                editor.clear()
            } else {
                for (key in keysToRemove) {
                    editor.remove(key)
                }
            }
            // commit blocks and returns false when the write fails; the failure is then reported
            // and null is returned, which skips the file cleanup and the clearing of the key set.
            if (!editor.commit()) {
                Assertions.fail("Unable to delete migrated keys from SharedPreferences.")
                return null
            }
            if ((keyChecker.prefs as SharedPreferences).all.isEmpty()) {
                val c = keyChecker.context
                if (c != null) {
                    StorageCleaner.delete(c, keyChecker.prefsName)
                }
            }
            keysToRemove?.clear()
            return Unit
        } else {
            val block = input as suspend () -> Any?
            return block()
        }
    }
}
