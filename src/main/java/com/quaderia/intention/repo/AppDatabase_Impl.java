/*
 * Sets up the app's SQLite database through Room with four tables: ScreenAction, UserAction,
 * RestrictedApp and AppLaunch. createOpenHelper builds a callback that creates, drops, opens and
 * checks those tables, then hands it to the configured open-helper factory.
 * createInvalidationTracker names the same four tables so that observers are told when they
 * change. Each DAO getter builds its DAO once, on first use, and passes this database to it.
 * clearAllTables empties every table in one transaction and then shrinks the file.
 */
package com.quaderia.intention.repo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import applaunch.AppLaunchDao;
import app.restriction.RestrictedAppDao;
import app.restriction.RestrictedAppDaoImpl;
import screenaction.ScreenActionDao_Impl;
import screenaction.UsageDao;
import app.repo.useraction.SettingsDao;
import app.repo.useraction.UserActionDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is null until its getter first runs. They are volatile so that a DAO stored
     * inside a getter's synchronized block is seen by the unlocked fast-path read on other
     * threads.
     */
    public volatile ScreenActionDao_Impl screenActionDao;
    public volatile UserActionDao_Impl userActionDao;
    public volatile RestrictedAppDaoImpl restrictedAppDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1. RoomOpenHelper compares the two hash strings
        // passed after it with what is stored in the file, so a change to any CREATE statement
        // below must change the version, these hashes and the hash inserted into room_master_table
        // together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL. AUTOINCREMENT ids come from SQLite's sequence table,
                // so the id of a deleted row is not handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMillis` INTEGER NOT NULL, `screenActionEvent` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMillis` INTEGER NOT NULL, `durationOfConsentSeconds` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `chooseToOpen` INTEGER NOT NULL, `appPausedMillis` INTEGER NOT NULL, `breathingDurationSeconds` INTEGER NOT NULL, `cooldownDurationSeconds` INTEGER NOT NULL)");
                // RestrictedApp has no generated id and is keyed by packageName, so it holds at
                // most one row per package.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RestrictedApp` (`packageName` TEXT NOT NULL, `overrideRestrictionLevel` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppLaunch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `instant` INTEGER NOT NULL, `packageName` TEXT NOT NULL)");
                // room_master_table holds a single row under the fixed id 42. INSERT OR REPLACE
                // overwrites that row instead of adding a second one, and its hash must equal the
                // identity hash passed to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '141e9a9007e4931966719db72b015269')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The order of the drops does not matter, because validation expects no foreign
                // keys between these tables.
                _db.execSQL("DROP TABLE IF EXISTS `ScreenAction`");
                _db.execSQL("DROP TABLE IF EXISTS `UserAction`");
                _db.execSQL("DROP TABLE IF EXISTS `RestrictedApp`");
                _db.execSQL("DROP TABLE IF EXISTS `AppLaunch`");
                // mCallbacks is null when no callback was registered, so each loop is guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // only a null check remains for each registered callback
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle is recorded and the invalidation tracker is set up on it before
                // any user callback's onOpen runs, so callbacks see a ready database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Any full-text-search sync triggers are removed before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table's expected layout is built and compared with what TableInfo.read
                // finds in the file, and the first mismatch returns a failure that shows both. In
                // each Column, true means NOT NULL, the next number is the position in the primary
                // key (1 for id, 0 for other columns), there is no default, and the last number is
                // the form in which the column was created.
                HashMap _columnsScreenAction = new HashMap(3);
                _columnsScreenAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScreenAction.put("eventMillis", new TableInfo.Column("eventMillis", "INTEGER", true, 0, null, 1));
                _columnsScreenAction.put("screenActionEvent", new TableInfo.Column("screenActionEvent", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                HashSet _foreignKeysScreenAction = new HashSet(0);
                HashSet _indicesScreenAction = new HashSet(0);
                TableInfo _infoScreenAction = new TableInfo("ScreenAction", _columnsScreenAction, _foreignKeysScreenAction, _indicesScreenAction);
                TableInfo _existingScreenAction = TableInfo.read(_db, "ScreenAction");
                if (!_infoScreenAction.equals(_existingScreenAction)) {
                    return new RoomOpenHelper.ValidationResult(false, "ScreenAction(com.quaderia.intention.repo.screenaction.ScreenAction).\n Expected:\n" + _infoScreenAction + "\n Found:\n" + _existingScreenAction);
                }
                HashMap _columnsUserAction = new HashMap(8);
                _columnsUserAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserAction.put("eventMillis", new TableInfo.Column("eventMillis", "INTEGER", true, 0, null, 1));
                _columnsUserAction.put("durationOfConsentSeconds", new TableInfo.Column("durationOfConsentSeconds", "INTEGER", true, 0, null, 1));
                _columnsUserAction.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsUserAction.put("chooseToOpen", new TableInfo.Column("chooseToOpen", "INTEGER", true, 0, null, 1));
                _columnsUserAction.put("appPausedMillis", new TableInfo.Column("appPausedMillis", "INTEGER", true, 0, null, 1));
                _columnsUserAction.put("breathingDurationSeconds", new TableInfo.Column("breathingDurationSeconds", "INTEGER", true, 0, null, 1));
                _columnsUserAction.put("cooldownDurationSeconds", new TableInfo.Column("cooldownDurationSeconds", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysUserAction = new HashSet(0);
                HashSet _indicesUserAction = new HashSet(0);
                TableInfo _infoUserAction = new TableInfo("UserAction", _columnsUserAction, _foreignKeysUserAction, _indicesUserAction);
                TableInfo _existingUserAction = TableInfo.read(_db, "UserAction");
                if (!_infoUserAction.equals(_existingUserAction)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAction(com.quaderia.intention.repo.useraction.UserAction).\n Expected:\n" + _infoUserAction + "\n Found:\n" + _existingUserAction);
                }
                HashMap _columnsRestrictedApp = new HashMap(2);
                // packageName gets primary-key position 1, which matches PRIMARY
                // KEY(`packageName`) in the CREATE statement.
                _columnsRestrictedApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsRestrictedApp.put("overrideRestrictionLevel", new TableInfo.Column("overrideRestrictionLevel", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRestrictedApp = new HashSet(0);
                HashSet _indicesRestrictedApp = new HashSet(0);
                TableInfo _infoRestrictedApp = new TableInfo("RestrictedApp", _columnsRestrictedApp, _foreignKeysRestrictedApp, _indicesRestrictedApp);
                TableInfo _existingRestrictedApp = TableInfo.read(_db, "RestrictedApp");
                if (!_infoRestrictedApp.equals(_existingRestrictedApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "RestrictedApp(com.quaderia.intention.repo.restrictedapp.RestrictedApp).\n Expected:\n" + _infoRestrictedApp + "\n Found:\n" + _existingRestrictedApp);
                }
                HashMap _columnsAppLaunch = new HashMap(3);
                _columnsAppLaunch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppLaunch.put("instant", new TableInfo.Column("instant", "INTEGER", true, 0, null, 1));
                _columnsAppLaunch.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysAppLaunch = new HashSet(0);
                HashSet _indicesAppLaunch = new HashSet(0);
                TableInfo _infoAppLaunch = new TableInfo("AppLaunch", _columnsAppLaunch, _foreignKeysAppLaunch, _indicesAppLaunch);
                TableInfo _existingAppLaunch = TableInfo.read(_db, "AppLaunch");
                if (!_infoAppLaunch.equals(_existingAppLaunch)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppLaunch(com.quaderia.intention.repo.applaunch.AppLaunch).\n Expected:\n" + _infoAppLaunch + "\n Found:\n" + _existingAppLaunch);
                }
                // All four tables matched, so the open can go ahead with no error message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "141e9a9007e4931966719db72b015269", "1065293b56ab720d4e0b949f9cbe711b");
        // A null configuration.name gives an in-memory database, not a file.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the four base tables are tracked, and
        // their names must match those in the CREATE statements.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScreenAction", "UserAction", "RestrictedApp", "AppLaunch");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed when the database
        // was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs commit together. If one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ScreenAction`");
            _db.execSQL("DELETE FROM `UserAction`");
            _db.execSQL("DELETE FROM `RestrictedApp`");
            _db.execSQL("DELETE FROM `AppLaunch`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the logged pages back to
            // the main file. VACUUM runs only when no outer transaction is still open, because
            // SQLite refuses to VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, so none of them needs a type converter.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(UsageDao.class, Collections.emptyList());
        _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(RestrictedAppDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppLaunchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty, so any version change has to be covered by migrations supplied
        // elsewhere.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.quaderia.intention.repo.AppDatabase
    public final RestrictedAppDao getRestrictedAppDao() {
        RestrictedAppDaoImpl dao;
        if (this.restrictedAppDao != null) {
            return this.restrictedAppDao;
        }
        synchronized (this) {
            if (this.restrictedAppDao == null) {
                this.restrictedAppDao = new RestrictedAppDaoImpl(this);
            }
            dao = this.restrictedAppDao;
        }
        return dao;
    }

    @Override // com.quaderia.intention.repo.AppDatabase
    public final UsageDao getUsageDao() {
        ScreenActionDao_Impl dao;
        if (this.screenActionDao != null) {
            return this.screenActionDao;
        }
        synchronized (this) {
            if (this.screenActionDao == null) {
                this.screenActionDao = new ScreenActionDao_Impl(this);
            }
            dao = this.screenActionDao;
        }
        return dao;
    }

    @Override // com.quaderia.intention.repo.AppDatabase
    public final SettingsDao getSettingsDao() {
        UserActionDao_Impl dao;
        if (this.userActionDao != null) {
            return this.userActionDao;
        }
        synchronized (this) {
            if (this.userActionDao == null) {
                this.userActionDao = new UserActionDao_Impl(this);
            }
            dao = this.userActionDao;
        }
        return dao;
    }
}
