/*
 * Looks up at most one RestrictedApp with a bound Room query and returns it, or null when no row
 * matches.
 */
package app.restriction;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FindAppCallable implements Callable {

    public final RestrictedAppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FindAppCallable(RestrictedAppDaoImpl database, RoomSQLiteQuery statement) {
        this.dao = database;
        this.query = statement;
    }

    @Override
    public final RestrictedApp call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);

        RestrictedApp found;
        try {
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overrideRestrictionLevel");
            RestrictedApp app;
            // Only the first row is read, which matches the LIMIT 1 query that getApp builds; an
            // empty cursor yields null rather than an exception.
            if (cursor.moveToFirst()) {
                final String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                final long levelValue = cursor.getLong(levelIndex);

                final RestrictionLevel level = Converters.toRestrictionLevel(levelValue);
                app = new RestrictedApp(packageName, level);
            } else
                app = null;

            found = app;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled statement
            // even when a column lookup throws.
            cursor.close();
            query.release();
        }

        return found;
    }
}
