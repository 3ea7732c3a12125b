package app.db;

import java.io.Closeable;

/**
 * Represents a generic SQLite program to which values can be bound.
 */
public interface SupportProgram extends Closeable {
    /**
     * Bind a long value to this statement.
     *
     * @param index The 1-based index to bind at
     * @param value The value to bind
     */
    void bindLong(int index, long value);

    /**
     * Bind a BLOB value to this statement.
     *
     * @param value The value to bind
     * @param index The 1-based index to bind at
     */
    void bindBlob(byte[] value, int index);

    /**
     * Bind a null value to this statement.
     *
     * @param index The 1-based index to bind at
     */
    void bindNull(int index);

    /**
     * Bind a String value to this statement.
     *
     * @param index The 1-based index to bind at
     * @param value The value to bind
     */
    void bindString(int index, String value);
}
