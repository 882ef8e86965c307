/*
 * Talks to the multi-process preferences content provider through the application's
 * ContentResolver. URIs are built from a key and a type name by the provider's own companion
 * builder. Values go in with one insert. Each value comes back from a query whose URI names its
 * key and type, as a single-column cursor. Deletion clears the store for every key.
 */
package com.torlera.pro.whats.web.app.multispace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferencesCompanion;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private Uri uri(String key, String type) {
        // buildUri is reached through PreferencesCompanion, with MultiProcessPreferences.Companion
        // passed as the first argument, followed by the key and the type name.
        return PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, context, key, type);
    }

    @Test
    public void insertedValuesAreReadBackUnderTheirTypePaths() {
        ContentValues values = new ContentValues();
        values.put("multi_space_tab_count", 3);
        values.put("multi_space_title", "Work");
        values.put("multi_space_enabled", true);
        // All three entries are stored by one insert. The key and type in this URI are not the
        // ones the queries below use.
        resolver.insert(uri("key", "type"), values);

        try (Cursor cursor = resolver.query(uri("multi_space_tab_count", "integer"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The value sits in column 0 of the first row.
            assertEquals(3, cursor.getInt(0));
        }
        try (Cursor cursor = resolver.query(uri("multi_space_title", "string"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Work", cursor.getString(0));
        }
        try (Cursor cursor = resolver.query(uri("multi_space_enabled", "boolean"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // A stored boolean reads back as an int, 1 for true.
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void missingKeyGivesNoRowUnknownTypeGivesNoCursorAndDeleteClearsAll() {
        ContentValues values = new ContentValues();
        values.put("multi_space_title", "Work");
        resolver.insert(uri("key", "type"), values);

        try (Cursor cursor = resolver.query(uri("absent", "string"), null, null, null, null)) {
            // An unknown key yields an empty cursor, not null, so the try block still has a cursor
            // to close.
            assertFalse(cursor.moveToFirst());
        }
        // A type name the provider does not handle gives no cursor at all.
        assertNull(resolver.query(uri("multi_space_title", "double"), null, null, null, null));

        resolver.delete(uri("key", "type"), null, null);
        try (Cursor cursor = resolver.query(uri("multi_space_title", "string"), null, null, null, null)) {
            // After the delete, even a key that was stored before has no row.
            assertFalse(cursor.moveToFirst());
        }
    }
}
