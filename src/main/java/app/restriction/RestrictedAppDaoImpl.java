/*
 * Implements RestrictedAppDao over a Room database. Each RestrictedApp is stored as a packageName
 * plus the numeric value of its level. insertApps, updateApp and deleteApps run their callables
 * through CoroutinesRoom.execute with the transaction flag set, and each callable opens its own
 * transaction. getApp and getAllApps acquire a RoomSQLiteQuery, bind it and pass it to a callable
 * that maps the cursor rows and then releases the query. upsertApps goes through withTransaction
 * instead.
 */
package app.restriction;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RestrictedAppDaoImpl implements RestrictedAppDao {
    /**
     * InsertAllCallable, DeleteAppsCallable and FindAppCallable read this field through the DAO to
     * compile statements and open transactions.
     */
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    /**
     * Built once in the constructor and used by InsertAllCallable. It compiles the INSERT from
     * createQuery and calls bind for each entity.
     */
    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Creates the DAO for the given database and sets up its insert, update and delete-all statements.
     *
     * @param database The {@code RoomDatabase} instance that this DAO interacts with.
     */
    public RestrictedAppDaoImpl(RoomDatabase database) {
        this.database = database;

        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that conflicts is deleted and the new one inserted, so
                // the insert does not fail.
                return "INSERT OR REPLACE INTO `RestrictedApp` (`packageName`,`overrideRestrictionLevel`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                RestrictedApp entity = (RestrictedApp)value;
                String packageName = entity.packageName;
                if (packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, packageName);
                }

                RestrictionLevel level = entity.overrideRestrictionLevel;
                Intrinsics.checkNotNullParameter(level, "level");
                // The level is stored as its value field, not its ordinal or name. MID is written
                // as 1 and UNSET as -1, and reads turn the long back through
                // Converters.toRestrictionLevel.
                stmt.bindLong(2, level.value);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // Parameters 1 and 3 both take packageName. Parameter 1 is the new value and
                // parameter 3 picks the row in WHERE, so an update cannot rename an app. OR ABORT
                // undoes the statement's change on a constraint conflict.
                return "UPDATE OR ABORT `RestrictedApp` SET `packageName` = ?,`overrideRestrictionLevel` = ? WHERE `packageName` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                RestrictedApp entity = (RestrictedApp)value;
                String packageName = entity.packageName;
                if (packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, packageName);
                }

                RestrictionLevel level = entity.overrideRestrictionLevel;
                Intrinsics.checkNotNullParameter(level, "level");
                stmt.bindLong(2, level.value);
                packageName = entity.packageName;
                if (packageName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, packageName);
                }

            }
        };

        new RestrictedAppDeleteAllQuery(database);
    }

    @Override
    public final Object insertApps(ArrayList<RestrictedApp> apps, Continuation<? super Unit> continuation) {

        // The true flag asks Room to run the callable on its transaction executor unless the
        // coroutine is already inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, apps), continuation);
    }

    @Override
    public final Object updateApp(RestrictedApp app, Continuation<? super Unit> continuation) {
        Callable updateCallable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                database.beginTransaction();

                try {
                    // handle binds the entity and runs the UPDATE. endTransaction runs in finally,
                    // so a throw before setTransactionSuccessful rolls the change back.
                    updateAdapter.handle(app);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        };

        return CoroutinesRoom.execute(this.database, true, updateCallable, continuation);
    }


    @Override
    public final Object getApp(String packageName, Continuation<? super RestrictedApp> continuation) {
        // The second argument is the placeholder count, which is one here. FindAppCallable releases
        // the statement after the read.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RestrictedApp WHERE packageName = ? LIMIT 1", 1);
        // A null name is bound as SQL NULL. Because = never matches NULL, no row comes back and
        // the result is null.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }

        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();

        Callable findCallable = new FindAppCallable(this, _statement);

        return CoroutinesRoom.execute(this.database, false, signal, findCallable, continuation);
    }

    @Override
    public final Object getAllApps(Continuation<? super List<RestrictedApp>> continuation) {

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RestrictedApp", 0);

        CancellationSignal signal = new CancellationSignal();

        Callable<List<RestrictedApp>> queryCallable = new Callable<List<RestrictedApp>>() {
            @Override
            public final List call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);

                List apps;
                try {
                    int indexPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    final int indexSeverity = CursorUtil.getColumnIndexOrThrow(cursor, "overrideRestrictionLevel");
                    // The list is sized to the row count up front, so an empty table gives an
                    // empty list, never null.
                    final ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String packageName = cursor.isNull(indexPackageName) ? null : cursor.getString(indexPackageName);
                        final long levelValue = cursor.getLong(indexSeverity);

                        final RestrictionLevel level = Converters.toRestrictionLevel(levelValue);
                        result.add(new RestrictedApp(packageName, level));
                    }

                    apps = result;
                } finally {
                    cursor.close();
                    // Releasing in finally returns the acquired query to Room's pool even when
                    // reading the cursor throws.
                    statement.release();
                }

                return apps;
            }
        };

        return CoroutinesRoom.execute(this.database, false, signal, queryCallable, continuation);
    }


    /**
     * Runs upsertApps inside a transaction. It joins the caller's transaction if one is active and
     * otherwise runs on the database's transaction executor.
     */
    @Override
    public final Object upsertApps(ArrayList<RestrictedApp> apps, Continuation<? super Unit> continuation) {
        UpdateAppsLambda lambda = new UpdateAppsLambda(this, apps);

        return RoomDatabaseKt.withTransaction(this.database, lambda, continuation);
    }

    @Override
    public final Object deleteApps(ArrayList<String> packageNames, Continuation<? super Unit> continuation) {
        // DeleteAppsCallable builds one placeholder per name and deletes all of the names in a
        // single statement and transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteAppsCallable(this, packageNames), continuation);
    }
}
