package app.db;

import android.annotation.SuppressLint;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple query implementation which can take a fixed query string and bind parameters.
 */
public final class SimpleSQLiteQuery implements SupportQuery {
    public final String query;
    public final Object[] bindArgs;

    /**
     * Creates a new query with the given SQL and no bind arguments.
     *
     * @param query The SQL query to execute.
     */
    public SimpleSQLiteQuery(String query) {
        this(query, null);
    }

    /**
     * Creates a new query with the given SQL and the bind arguments.
     * <p>
     * Each bind argument is bound according to its type; any other type
     * causes an {@link IllegalArgumentException} when binding.
     *
     * @param query    The SQL query to execute. Can include bind arguments.
     * @param bindArgs The list of bind arguments to bind to the query.
     */
    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        // The array is kept by reference, so changing it before bindTo changes what gets bound.
        this.bindArgs = bindArgs;
    }

    @Override
    public final String getSql() {
        return query;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        ArgBinder.bindArguments(program, bindArgs);
    }

    public static final class ArgBinder {
        @SuppressLint("SyntheticAccessor")
        public static void bindArguments(SupportSQLiteProgram statement, Object[] bindArgs) {
            // No arguments: null or an empty array binds nothing.
            if (bindArgs == null) {
                return;
            }
            for (int i = 0, size = bindArgs.length; i < size; ) {
                Object arg = bindArgs[i];
                // SQLite parameters are 1-based: bindArgs[0] binds at index 1, bindArgs[2] at 3.
                final int index = ++i;
                if (arg == null) {
                    statement.bindNull(index);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    statement.bindDouble(index, (Float) arg);
                } else if (arg instanceof Double) {
                    statement.bindDouble(index, (Double) arg);
                } else if (arg instanceof Long) {
                    // Long, Integer, Short and Byte all go through the same call.
                    statement.bindLong(index, (Long) arg);
                } else if (arg instanceof Integer) {
                    statement.bindLong(index, (Integer) arg);
                } else if (arg instanceof Short) {
                    statement.bindLong(index, (Short) arg);
                } else if (arg instanceof Byte) {
                    statement.bindLong(index, (Byte) arg);
                } else if (arg instanceof String) {
                    statement.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    // Booleans are bound as 1 or 0.
                    statement.bindLong(index, ((Boolean) arg) ? 1 : 0);
                } else {
                    // Arguments before the bad one are already bound when this throws, e.g. a
                    // Character third leaves indexes 1 and 2 bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index"
                            + " " + index + " Supported types: Null, ByteArray, Float,"
                            + " Double, Long, Int, Short, Byte, String");
                }
            }
        }
    }
}
