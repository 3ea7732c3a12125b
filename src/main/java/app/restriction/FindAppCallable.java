package app.restriction;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import c6.DbUtil;
import q5.NavigationHelper;
import w3.CoroutineUtils;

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
        Cursor c2 = DbUtil.query(dao.database, query);

        Object found;
        try {
            int packageNameIndex = NavigationHelper.getColumnIndex(c2, "packageName");
            final int levelIndex = NavigationHelper.getColumnIndex(c2, "overrideRestrictionLevel");
            RestrictedApp app;
            // The query has LIMIT 1, so only the first row is read.
            if (c2.moveToFirst()) {
                final String packageName = c2.isNull(packageNameIndex) ? null : c2.getString(packageNameIndex);
                final long levelValue = c2.getLong(levelIndex);

                final RestrictionLevel level = CoroutineUtils.toRestrictionLevel(levelValue);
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
