/*
 * Prepares SQL statements and reports closed state; closable through try-with-resources.
 */
package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    SqlStatement prepare(String query);

    boolean isClosed();
}
