/*
 * Database lifecycle callbacks in two overload sets. Each DatabaseConnection overload unwraps a
 * DbDelegate and passes its connection to the matching DbConnection overload, which does nothing
 * unless a subclass overrides it.
 */
package unnamed;

public abstract class MigrationCallback
{
	public MigrationCallback()
	{
	}

	public void onCreate(DatabaseConnection database)
	{
		// A connection that is not a DbDelegate is ignored, so the DbConnection hook is not called
		// for it.
		if(!(database instanceof DbDelegate)) return;
		onCreate(((DbDelegate)database).connection);
	}

	public void onDestructiveMigration(DatabaseConnection database)
	{
		if(!(database instanceof DbDelegate)) return;
		onDestructiveMigration(((DbDelegate)database).connection);
	}

	public void onOpen(DatabaseConnection database)
	{
		if(!(database instanceof DbDelegate)) return;
		onOpen(((DbDelegate)database).connection);
	}

	public void onCreate(DbConnection db) {}

	public void onDestructiveMigration(DbConnection db) {}

	public void onOpen(DbConnection db) {}
}
