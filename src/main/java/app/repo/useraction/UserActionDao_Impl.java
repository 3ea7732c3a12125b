/*
 * Carries out the SettingsDao queries on a Room database. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and runs it through CoroutinesRoom.execute. readAll then maps the cursor
 * to UserAction objects and returns the query to the pool. Writes use the insertion adapter or the
 * shared update statement, both created once in the constructor and reused on every call.
 */
package app.repo.useraction;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the UserAction table. Each write runs inside a database transaction, and each
 * read gets its own cancellation signal.
 */
@SuppressWarnings("unchecked")
public final class UserActionDao_Impl implements SettingsDao {
    public final RoomDatabase database;

    /**
     * Created once and shared by every insertUserAction call.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Shared by every updatePausedTime call. Each acquire must be paired with release, which
     * updatePausedTime does in its finally block.
     */
    public final SharedSQLiteStatement updatePausedTimeStatement;

    public UserActionDao_Impl(RoomDatabase database) {
        this.database = database;

        // An id of 0 is sent as NULL, so SQLite assigns the next row id.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR ABORT, a constraint conflict throws. insertUserAction then ends the
                // transaction without marking it successful, so nothing is written.
                return "INSERT OR ABORT INTO `UserAction` (`id`,`eventMillis`,`durationOfConsentSeconds`,`packageName`,`chooseToOpen`,`appPausedMillis`,`breathingDurationSeconds`,`cooldownDurationSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                UserAction entity = (UserAction) value;
                // Positions 1 to 8 must follow the column order in createQuery. Swapping two binds
                // would store values in the wrong columns without any error.
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.timeAppStarted);
                stmt.bindLong(3, entity.durationSeconds);
                stmt.bindString(4, entity.packageName);
                // The boolean is stored as 1 or 0. readAll reads it back as true for any nonzero
                // value.
                stmt.bindLong(5, entity.appUsed ? 1L : 0L);
                stmt.bindLong(6, entity.timeAppPaused);
                stmt.bindLong(7, entity.durationUsedSeconds);
                stmt.bindLong(8, entity.cooldownDurationSeconds);
            }
        };
        updatePausedTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // The subquery picks only the package's newest row, the one with the highest id.
                // If the package has no rows, it yields NULL, id = NULL matches nothing, and the
                // update changes no row.
                return "UPDATE UserAction SET appPausedMillis = ? WHERE id = (SELECT id FROM UserAction WHERE packageName = ? ORDER BY id DESC LIMIT 1)";
            }
        };
    }

    @Override
    public final Object getUserAction(String packageName, Continuation<? super UserAction> continuation) {
        // Takes a pooled query with one argument slot. readAll returns it to the pool once the
        // cursor has been read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserAction WHERE packageName = ? ORDER BY id DESC LIMIT 1", 1);
        statement.bindString(1, packageName);

        CancellationSignal signal = new CancellationSignal();

        Callable<UserAction> queryCallable = new Callable<UserAction>() {
            @Override
            public final UserAction call() {
                List<UserAction> actions = readAll(DBUtil.query(database, statement, false, null), statement);
                // LIMIT 1 returns at most one row. An empty result means the package has no stored
                // action, and the caller gets null.
                return actions.isEmpty() ? null : actions.get(0);
            }
        };

        // Passing false runs the read without a transaction. The signal is cancelled if the
        // calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, queryCallable, continuation);
    }

    @Override
    public final Object updatePausedTime(String packageName, long pausedMillis, Continuation<? super Unit> continuation) {
        Callable<Unit> updateCallable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement stmt = updatePausedTimeStatement.acquire();
                stmt.bindLong(1, pausedMillis);
                stmt.bindString(2, packageName);
                // Without a call to setTransactionSuccessful, endTransaction rolls back. This
                // happens, for example, when executeUpdateDelete throws.
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Returned in finally, so the shared statement can be acquired again even
                    // after a failed update.
                    updatePausedTimeStatement.release(stmt);
                }
            }
        };

        // Passing true runs the callable inside a transaction. Writes pass no cancellation signal.
        return CoroutinesRoom.execute(this.database, true, updateCallable, continuation);
    }

    @Override
    public final Object getUserActionsBetween(long startMillis, long endMillis, Continuation<? super List<UserAction>> continuation) {
        // BETWEEN includes both ends, so start 1000 and end 2000 match rows stamped at exactly
        // 1000 and at exactly 2000. When start is greater than end, no row matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserAction WHERE eventMillis BETWEEN ? AND ?", 2);
        statement.bindLong(1, startMillis);
        statement.bindLong(2, endMillis);

        CancellationSignal signal = new CancellationSignal();

        Callable<List<UserAction>> queryCallable = new Callable<List<UserAction>>() {
            @Override
            public final List<UserAction> call() {
                return readAll(DBUtil.query(database, statement, false, null), statement);
            }
        };

        return CoroutinesRoom.execute(this.database, false, signal, queryCallable, continuation);
    }

    @Override
    public final Object insertUserAction(UserAction userAction, Continuation<? super Unit> continuation) {
        Callable<Unit> insertCallable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                database.beginTransaction();
                try {
                    // The row id that SQLite assigns is not returned to the caller.
                    insertAdapter.insert(userAction);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };

        return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }

    /**
     * Reads every row of the cursor, then closes it and releases the statement.
     */
    public static final List<UserAction> readAll(Cursor c, RoomSQLiteQuery statement) {
        try {
            // Columns are found by name once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if any column is missing from the result.
            int indexId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int indexEventMillis = CursorUtil.getColumnIndexOrThrow(c, "eventMillis");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(c, "durationOfConsentSeconds");
            int indexPackageName = CursorUtil.getColumnIndexOrThrow(c, "packageName");
            int indexChooseToOpen = CursorUtil.getColumnIndexOrThrow(c, "chooseToOpen");
            int indexPaused = CursorUtil.getColumnIndexOrThrow(c, "appPausedMillis");
            int indexBreathing = CursorUtil.getColumnIndexOrThrow(c, "breathingDurationSeconds");
            int indexCooldown = CursorUtil.getColumnIndexOrThrow(c, "cooldownDurationSeconds");
            // The list is sized from the cursor's row count, so it does not grow while rows are
            // added.
            ArrayList<UserAction> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // The arguments follow UserAction's constructor order: id, start time, consent
                // seconds, package, opened flag, pause time, breathing seconds and cooldown
                // seconds.
                result.add(new UserAction(c.getLong(indexId), c.getLong(indexEventMillis), c.getLong(indexDuration),
                        c.getString(indexPackageName), c.getInt(indexChooseToOpen) != 0, c.getLong(indexPaused),
                        c.getLong(indexBreathing), c.getLong(indexCooldown)));
            }
            return result;
        } finally {
            // Runs even when a row fails to map, so the cursor is always closed and the query
            // returned to the pool. The caller must not use the statement afterwards.
            c.close();
            statement.release();
        }
    }
}
