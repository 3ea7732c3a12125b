package app.restriction;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionBlock;
import androidx.room.TransactionElement;
import androidx.room.TransactionRunnable;

import c6.DbUtil;
import e8.Intrinsics;
import app.db.SupportStatement;
import q5.NavigationHelper;
import t7.Unit;
import coroutines.CancellableContinuationImpl;
import w3.CoroutineUtils;
import w7.Continuation;
import w7.ContinuationInterceptor;
import w7.CoroutineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

/**
 * Data access for the RestrictedApp table. Each write runs inside a database transaction, and each
 * read gets its own cancellation signal.
 */
@SuppressWarnings("unchecked")
public final class RestrictedAppDaoImpl implements RestrictedAppDao {
    public final RoomDatabase database;

    public final CoroutineUtils converters = new CoroutineUtils();

    public final EntityAdapter insertAdapter;

    public final EntityAdapter updateAdapter;

    /**
     * Creates the DAO for the given database and sets up its insert, update and delete-all statements.
     *
     * @param database The {@code RoomDatabase} instance that this DAO interacts with.
     */
    public RestrictedAppDaoImpl(RoomDatabase database) {
        this.database = database;

        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing, so
        // inserting an existing app replaces its level.
        insertAdapter = new EntityAdapter(database, 1) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `RestrictedApp` (`packageName`,`overrideRestrictionLevel`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportStatement stmt, Object value) {
                RestrictedApp entity = (RestrictedApp)value;
                String packageName = entity.packageName;
                if (packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, packageName);
                }

                RestrictionLevel level = entity.overrideRestrictionLevel;
                // The level is stored as its numeric value, from -1 for UNSET to 2 for HIGH, so
                // stored rows depend on those numbers rather than on constant names.
                Intrinsics.checkNotNullParameter(level, "level");
                stmt.bindLong(2, level.value);
            }
        };
        updateAdapter = new EntityAdapter(database, 0) {
            @Override
            public final String createQuery() {
                // Rows are matched on packageName, so this path cannot rename a package. OR ABORT
                // undoes only this statement on a constraint failure.
                return "UPDATE OR ABORT `RestrictedApp` SET `packageName` = ?,`overrideRestrictionLevel` = ? WHERE `packageName` = ?";
            }

            @Override
            public final void bind(SupportStatement stmt, Object value) {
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
                // Parameter 3 is the WHERE key and is bound from the same package name as
                // parameter 1.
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
    public final Object insertApps(ArrayList apps, y7.ContinuationImpl continuation) {

        return NavigationHelper.executeTransaction(this.database, new InsertAllCallable(this, apps), continuation);
    }

    /**
     * Changes only the row whose packageName matches; nothing is inserted when no row matches.
     */
    @Override
    public final Object updateApp(RestrictedApp app, Continuation<? super Unit> continuation) {
        Callable updateCallable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                // If the update throws, endTransaction runs without the success mark and the
                // change is rolled back. The statement is released in either case.
                database.beginTransaction();

                try {
                    SupportStatement stmt = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(stmt, app);
                        stmt.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(stmt);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        };

        return NavigationHelper.executeTransaction(this.database, updateCallable, continuation);
    }


    @Override
    public final Object getApp(String packageName, GetSeverityContinuation continuation) {
        // The first argument is the placeholder count, which is one here. FindAppCallable releases
        // the statement after the read.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM RestrictedApp WHERE packageName = ? LIMIT 1");
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }

        CancellationSignal signal = new CancellationSignal();

        Callable findCallable = new FindAppCallable(this, _statement);

        return NavigationHelper.executeWithSignal(this.database, signal, findCallable, continuation);
    }

    @Override
    public final Object getAllApps(Continuation<? super List<RestrictedApp>> continuation) {

        // There are no arguments, so the count is 0. The callable closes the cursor and then
        // releases the statement in its finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(0, "SELECT * FROM RestrictedApp");

        CancellationSignal sign = new CancellationSignal();

        Callable<List<RestrictedApp>> queryCallable = new Callable<List<RestrictedApp>>() {
            @Override
            public final List call() {
                Cursor c2 = DbUtil.query(database, statement);

                List apps;
                try {
                    int indexPackageName = NavigationHelper.getColumnIndex(c2, "packageName");
                    final int indexSeverity = NavigationHelper.getColumnIndex(c2, "overrideRestrictionLevel");
                    // Sized to the row count. An empty table gives an empty list, never null.
                    final ArrayList result = new ArrayList(c2.getCount());

                    while (c2.moveToNext()) {
                        String packageName = c2.isNull(indexPackageName) ? null : c2.getString(indexPackageName);
                        final long levelValue = c2.getLong(indexSeverity);

                        final RestrictionLevel level = CoroutineUtils.toRestrictionLevel(levelValue);
                        result.add(new RestrictedApp(packageName, level));
                    }

                    apps = result;
                } finally {
                    c2.close();
                    statement.release();
                }

                return apps;
            }
        };

        return NavigationHelper.executeWithSignal(this.database, sign, queryCallable, continuation);
    }


    /**
     * Runs updateApps inside a transaction. It joins the caller's transaction if one is active and
     * otherwise runs on the database's transaction executor.
     */
    @Override
    public final Object upsertApps(ArrayList apps, SetListContinuation continuation) {
        UpdateAppsLambda lambda = new UpdateAppsLambda(this, apps);

        // Reuse the dispatcher of a running transaction if there is one, else start a new transaction thread
        ContinuationInterceptor transactionDispatcher = null;
        RoomDatabase db;
        TransactionBlock block = new TransactionBlock(db = this.database, lambda, null);
        // A TransactionElement in the context means a transaction is already open. Reusing its
        // dispatcher keeps the work on the thread that owns that transaction.
        TransactionElement element = continuation.getContext().get(TransactionElement.Key);
        if (element != null) {
            transactionDispatcher = element.transactionDispatcher;
        }
        Object result;
        if (transactionDispatcher != null) {
            result = DbUtil.withContext(transactionDispatcher, block, continuation);
        } else {
            CoroutineContext context = continuation.getContext();
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, NavigationHelper.intercepted(continuation));
            cancellable.initCancellability();
            try {
                db.getTransactionExecutor().execute(new TransactionRunnable(context, cancellable, db, block));
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, the caller is cancelled with an
                // IllegalStateException instead of waiting for a resume that never comes.
                cancellable.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }
            result = cancellable.getResult();
        }
        return result;
    }

    @Override
    public final Object deleteApps(ArrayList packageNames, UpdateAppsContinuation continuation) {
        return NavigationHelper.executeTransaction(this.database, new DeleteAppsCallable(this, packageNames), continuation);
    }
}
