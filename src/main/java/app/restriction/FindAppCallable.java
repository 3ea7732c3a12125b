package app.restriction;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads at most one row for the query built in getApp and returns null when no row matches.
 */
public final class FindAppCallable implements Callable {

    public final RestrictedAppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FindAppCallable(RestrictedAppDaoImpl database, RoomSQLiteQuery statement) {
        this.dao = database;
        this.query = statement;
    }

    @Override
    public final RestrictedApp call() {
        Cursor c2 = DBUtil.query(dao.database, query, false, null);

        Object found;
        try {
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(c2, "packageName");
            final int levelIndex = CursorUtil.getColumnIndexOrThrow(c2, "overrideRestrictionLevel");
            RestrictedApp app;
            // The query has LIMIT 1, so only the first row is read.
            if (c2.moveToFirst()) {
                final String packageName = c2.isNull(packageNameIndex) ? null : c2.getString(packageNameIndex);
                final long levelValue = c2.getLong(levelIndex);

                final RestrictionLevel level = Converters.toRestrictionLevel(levelValue);
                app = new RestrictedApp(packageName, level);
            } else
                app = null;

            found = app;
        } finally {
            c2.close();
            query.release();
        }

        return (RestrictedApp)found;
    }
}
