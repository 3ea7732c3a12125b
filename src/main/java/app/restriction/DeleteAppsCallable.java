package app.restriction;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DeleteAppsCallable implements Callable {

    public final RestrictedAppDaoImpl dao;
    public final List packageNames;

    /**
     * Creates a callable that deletes the given apps from the database.
     *
     * @param dao The {@link RestrictedAppDaoImpl} instance associated with this callable.
     * @param packageNames list to delete
     */
    public DeleteAppsCallable(RestrictedAppDaoImpl dao, ArrayList packageNames) {
        this.dao = dao;
        this.packageNames = packageNames;
    }

    @Override
    public final Unit call() {
        /*
            Creates deletion query on the fly
            DELETE FROM xyz WHERE packageName IN (?, ?, ?, ?...)
        */
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM RestrictedApp WHERE packageName IN (");

        // A comma follows every placeholder except the last, so three names give (?,?,?).
        int i = 0;
        for (Object ignored : packageNames) {
            sb.append("?");

            if (i++ < packageNames.size() - 1) {
                sb.append(",");
            }
        }

        // An empty list gives IN (), which SQLite accepts and which matches no rows.
        sb.append(")");

        String query = sb.toString();


        SupportSQLiteStatement statement = dao.database.compileStatement(query);

        // Placeholders are numbered from 1 in list order. A null entry binds SQL NULL, which the
        // IN test never matches.
        int counter = 1;

        for (Object item : packageNames) {
            String packageName = (String) item;
            if (packageName == null) {
                statement.bindNull(counter++);
            } else {
                statement.bindString(counter++, packageName);
            }
        }

        // Compiling and binding happen before the transaction begins; only the execute runs inside
        // it.
        dao.database.beginTransaction();

        Unit unit;

        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }

        return unit;

    }
}
