package app.restriction;

import androidx.room.EntityAdapter;

import e8.Intrinsics;
import app.db.SupportStatement;
import t7.Unit;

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
        // All inserts commit together. If any insert throws, no success mark is set and none of
        // the rows are kept.
        dao.database.beginTransaction();

        try {
            EntityAdapter adapter = dao.insertAdapter;
            Iterable items = entities;
            Intrinsics.checkNotNullParameter(items, "entities");
            // One compiled statement serves every item. Each bind overwrites both parameters, and
            // the statement is released once after the loop.
            SupportStatement stmt = adapter.acquire();
            try {
                for (Object item : items) {
                    adapter.bind(stmt, item);
                    stmt.executeInsert();
                }
            } finally {
                adapter.release(stmt);
            }
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
