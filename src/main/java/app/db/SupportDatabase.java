package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Interface to wrap functionality for a SQLite database.
 */
public interface SupportDatabase extends Closeable {
    /**
     * Compiles the given SQL into a reusable statement.
     *
     * @param sql The query to compile.
     * @return A compiled statement wrapper.
     */
    SupportStatement compileStatement(String sql);

    /**
     * Begins a transaction in EXCLUSIVE mode.
     */
    void beginTransaction();

    /**
     * Begins a transaction in IMMEDIATE mode.
     */
    void beginTransactionNonExclusive();

    /**
     * Ends a transaction.
     */
    void endTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Returns true if the current thread has a transaction pending.
     *
     * @return True if the current thread is in a transaction.
     */
    boolean inTransaction();

    /**
     * Executes a raw SQL statement.
     *
     * @param sql The SQL statement to be executed.
     */
    void execSQL(String sql);

    /**
     * Returns whether database is in opened state.
     */
    boolean isOpen();

    /**
     * Query the given SQL string and return the resulting {@link Cursor}.
     *
     * @param sql The SQL query to be executed.
     * @return {@link Cursor} from the query execution.
     */
    Cursor query(String sql);

    /**
     * Query the given {@link SupportQuery} and return the resulting {@link Cursor}.
     *
     * @param query the SQL query object to execute.
     * @return {@link Cursor} from the query execution.
     */
    Cursor query(SupportQuery query);

    /**
     * Query the given {@link SupportQuery} and return the resulting {@link Cursor}.
     *
     * @param query the SQL query object to execute.
     * @param cancellationSignal A signal to cancel the operation in progress.
     * @return {@link Cursor} from the query execution.
     */
    Cursor query(SupportQuery query, CancellationSignal cancellationSignal);

    /**
     * Whether write-ahead-logging is enabled for the database.
     *
     * @return true if write-ahead-logging is enabled, false otherwise.
     */
    boolean isWriteAheadLogging();
}
