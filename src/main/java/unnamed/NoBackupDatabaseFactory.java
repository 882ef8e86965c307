/*
 * Builds SQLite database handles from a config's name and options, and rejects a missing or empty
 * name through FailureHelper.fail.
 */
package unnamed;

import android.content.Context;

public final class NoBackupDatabaseFactory implements DatabaseFactory {
    public final Context context;

    public NoBackupDatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public DatabaseHandle create(DatabaseConfig config) {
        String name = (String) config.name;
        DatabaseOptions options = (DatabaseOptions) config.options;
        // A null options value throws here, before the name is checked.
        options.getClass();
        if (name != null && name.length() != 0) {
            return new SqliteDatabaseImpl(this.context, name, options, true, true);
        } else {
            FailureHelper.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            // This line is reached only if fail returns instead of throwing.
            return null;
        }
    }
}
