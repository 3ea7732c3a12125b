package app.db;

/**
 * A compiled SQL statement.
 */
public interface SupportStatement extends SupportProgram {
    /**
     * Execute this SQL statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();

    /**
     * Execute this SQL statement and return the last inserted row ID.
     *
     * @return the last inserted row ID.
     */
    long executeInsert();
}
