package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Contract for a query that is being executed on the {@link SupportDatabase}.
 *
 * @see SimpleSQLiteQuery
 */
public interface SupportQuery {
    /**
     * Returns the SQL string that will be used to compile the statement.
     *
     * @return SQL statement.
     */
    String getSql();

    /**
     * Called before the query is executed to bind the arguments to the given statement.
     *
     * @param statement The statement to bind parameters.
     */
    void bindTo(SupportSQLiteProgram statement);
}
