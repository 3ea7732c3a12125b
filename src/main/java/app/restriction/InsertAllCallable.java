/*
 * Inserts a list of RestrictedApp entities through the DAO's shared insert adapter, all inside one
 * database transaction.
 */
package app.restriction;

import androidx.room.EntityInsertionAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InsertAllCallable implements Callable {

    public final RestrictedAppDaoImpl dao;
    public final List entities;

    public InsertAllCallable(RestrictedAppDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit call() {
        dao.database.beginTransaction();

        try {
            EntityInsertionAdapter adapter = dao.insertAdapter;
            Iterable items = entities;
            Intrinsics.checkNotNullParameter(items, "entities");
            adapter.insert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Because endTransaction runs in finally, a throw before setTransactionSuccessful
            // rolls back every insert in the list.
            dao.database.endTransaction();
        }
    }
}
