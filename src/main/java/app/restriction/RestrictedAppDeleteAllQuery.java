/*
 * A reusable shared statement that deletes every row of RestrictedApp, compiled from createQuery.
 */
package app.restriction;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RestrictedAppDeleteAllQuery extends SharedSQLiteStatement {
    public RestrictedAppDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RestrictedApp";
    }
}
