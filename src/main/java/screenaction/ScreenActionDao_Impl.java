/*
 * Writes ScreenTimeEvent rows to the ScreenAction table. The constructor builds one insertion
 * adapter that holds the SQL and the binding of an entity's fields. insert wraps the adapter call
 * in a Callable that runs inside a transaction. CoroutinesRoom.execute runs that Callable for Room
 * and suspends the caller until it returns.
 */
package screenaction;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import screentime.ScreenTimeEvent;

/**
 * Data access for the ScreenAction table. Each insert runs inside a database transaction.
 */
public final class ScreenActionDao_Impl implements UsageDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    public ScreenActionDao_Impl(RoomDatabase database) {
        this.database = database;

        // An id of 0 is sent as NULL, so SQLite assigns the next row id.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR ABORT, a constraint conflict stops the statement and throws, and the
                // table stays unchanged.
                return "INSERT OR ABORT INTO `ScreenAction` (`id`,`eventMillis`,`screenActionEvent`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                ScreenTimeEvent entity = (ScreenTimeEvent) value;
                // Bind indexes start at 1 and follow the column order in createQuery.
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.eventMillis);
                stmt.bindLong(3, entity.screenActionEvent);
            }
        };
    }

    @Override
    public final Object insert(ScreenTimeEvent event, Continuation<? super Unit> continuation) {
        Callable<Unit> insertCallable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(event);
                    // Marked successful only after the insert returns. If insert throws, the
                    // finally block ends the transaction unmarked and it rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };

        // true tells Room the Callable needs a transaction.
        return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }
}
