/*
 * Shares the default SharedPreferences of the process hosting this provider with other processes
 * through content URIs. insert stores each ContentValues entry by its runtime type and removes
 * keys whose value is null. query reads one key as a one-column, at most one-row cursor, with the
 * type named in the URI path. delete clears every key. Each of these three dereferences the
 * companion's matcher with !!, so it must be set, which onCreate attempts through
 * PreferencesCompanion.setup, before any request arrives.
 */
package com.torlera.pro.whats.web.app.multispace

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.preference.PreferenceManager
import unnamed.Logger2
import unnamed.PreferencesCompanion

/**
 * [MultiProcessPreferences] is used to share preferences in different processes.
 *
 */
class MultiProcessPreferences : ContentProvider() {

    /**
     * Returns the same item type for every URI, whether or not the matcher recognises it.
     */
    override fun getType(uri: Uri): String {
        return "vnd.android.cursor.item/vnd.${PREFERENCE_AUTHORITY}.item"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        when (matcher!!.match(uri)) {
            MATCH_DATA -> {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context!!.applicationContext).edit()

                // All puts and removes go into one editor that is applied once after the loop; a
                // null value means delete that key.
                for ((key, value) in values!!.valueSet()) {
                    if (value == null) {
                        preferences.remove(key)
                    } else {
                        when (value) {
                            is String -> preferences.putString(key, value)
                            is Boolean -> preferences.putBoolean(key, value)
                            is Long -> preferences.putLong(key, value)
                            is Int -> preferences.putInt(key, value)
                            is Float -> preferences.putFloat(key, value)
                            else -> {
                                // Returning here skips apply, so none of the entries already put
                                // in this call are saved.
                                Logger2.logError(uri, "Unsupported type ")
                                return null
                            }
                        }
                    }
                }
                // The change is committed asynchronously, and insert returns null in every case.
                preferences.apply()
            }
            else ->

                Logger2.logError(uri, "Unsupported uri ")
        }
        return null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        when (matcher!!.match(uri)) {
            MATCH_DATA -> {
                // The first path segment is the key and the second is a type name, e.g.
                // .../volume/integer; fewer than two segments throws.
                val key = uri.pathSegments[0]
                val type = uri.pathSegments[1]

                // The cursor's single column is named after the key itself.
                val cursor = MatrixCursor(arrayOf(key))

                val preferences = PreferenceManager.getDefaultSharedPreferences(context!!.applicationContext)
                // A missing key yields an empty cursor, so callers can tell absent from a stored
                // default such as 0 or false.
                if (!preferences.contains(key)) {
                    return cursor
                }

                val row = cursor.newRow()
                when (type) {
                    STRING_TYPE ->
                        row.add(preferences.getString(key, null))
                    BOOLEAN_TYPE ->
                        row.add(if (preferences.getBoolean(key, false)) 1 else 0)
                    LONG_TYPE ->
                        row.add(preferences.getLong(key, 0))
                    INT_TYPE ->
                        row.add(preferences.getInt(key, 0))
                    FLOAT_TYPE ->
                        row.add(preferences.getFloat(key, 0f))
                    else -> {
                        // For an unknown type name, null is returned and the row built so far is
                        // discarded with the cursor.
                        Logger2.logError(uri, "Unsupported type ")
                        return null
                    }
                }
                return cursor
            }
            else ->

                Logger2.logError(uri, "Unsupported uri ")

        }

        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // Writes go only through insert; this always throws.
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        when (matcher!!.match(uri)) {
            MATCH_DATA -> {
                // Any URI the matcher accepts wipes every stored key, and 0 is returned
                // regardless.
                PreferenceManager.getDefaultSharedPreferences(context!!.applicationContext).edit().clear().apply()
            }
            else ->

                Logger2.logError(uri, "Unsupported uri ")
        }
        return 0
    }

    override fun onCreate(): Boolean {
        // setup runs only when no matcher exists yet in this process.
        if (matcher == null)
            PreferencesCompanion.setup(context!!)
        return true
    }

    companion object : PreferencesCompanion() {
        /**
         * The code compared against matcher.match in each request method.
         */
        private const val MATCH_DATA = 65536

        @JvmField
        var BASE_URI = null as Uri?
        @JvmField
        var PREFERENCE_AUTHORITY = null as String?
        @JvmField
        var matcher = null as UriMatcher?

        private const val STRING_TYPE = "string"
        /**
         * The type names in this group must match the URI's second segment exactly; an Int uses
         * "integer".
         */
        private const val BOOLEAN_TYPE = "boolean"
        private const val LONG_TYPE = "long"
        private const val FLOAT_TYPE = "float"
        private const val INT_TYPE = "integer"
        private const val KEY = "key"
        private const val TYPE = "type"
    }
}
