/*
 * Runs single-value SQLite queries on a connection and closes each statement on both the success
 * and failure paths.
 */
package unnamed;

public abstract class SqliteUtils {
   public static final long lastInsertRowId(DatabaseConnection connection) {
      // If changes() reports 0 rows, this returns -1 without querying last_insert_rowid.
      if(changedRowCount(connection) == 0) {
         return -1L;
      } else {
         SqliteStatement statement = connection.prepare("SELECT last_insert_rowid()");
         long rowId;
         try {
            statement.step();
            rowId = statement.getLong(0);
         } catch (Throwable error) {
            try {
               // The original error propagates, and the finally block still closes the statement
               // with that error.
               throw error;
            } finally {
               CloseableUtils.closeFinally(statement, error);
            }
         }

         CloseableUtils.closeFinally(statement, null);
         return rowId;
      }
   }

   public static final int changedRowCount(DatabaseConnection connection) {
      connection.getClass();
      // changes() reports the rows modified by the most recent completed statement on this
      // connection.
      SqliteStatement statement = connection.prepare("SELECT changes()");
      long changes;
      try {
         statement.step();
         changes = statement.getLong(0);
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            CloseableUtils.closeFinally(statement, error);
         }
      }

      CloseableUtils.closeFinally(statement, null);
      return (int)changes;
   }
}
