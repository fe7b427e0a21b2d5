/*
 * Builds and opens the Room database, at schema version 2, that holds one user_action_show_time
 * table keyed by id with a showTime in each row. createOpenHelper supplies callbacks that create,
 * drop, validate and open the schema; on open, the database is recorded and the invalidation
 * tracker started. userActionDao lazily creates one DAO bound to this database, and clearAllTables
 * empties the table off the main thread.
 */
package com.elritix.data.useraction.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;



public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in userActionDao sees a fully built DAO.
     */
    public volatile UserActionDao_Impl dao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2; when the database opens, Room compares the hash strings passed after
        // the delegate with the one stored in room_master_table, and a mismatch means the on-disk
        // schema differs.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Both columns are NOT NULL; without AUTOINCREMENT, SQLite may reuse the ids of
                // deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Each time tables are created, the fixed row is replaced, not duplicated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a56e8b508394433412e6b8a2cda1f0b')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Used on destructive rebuilds, so all stored show times are lost.
                db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        // the registered callbacks have no work here; each is only null-checked
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        // the registered callbacks have no work here; each is only null-checked
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Recorded before the tracker starts and before the callbacks run, so work through
                // this instance sees the open database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any full-text-search sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsUserActionShowTime = new HashMap<String, TableInfo.Column>(2);
                // id is not-null and first in the primary key, matching the CREATE statement.
                _columnsUserActionShowTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // showTime is not-null and outside the key; the helper returns the table's empty
                // foreign-key set.
                HashSet _foreignKeysUserActionShowTime = putColumn(_columnsUserActionShowTime, "showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1), 0);
                // No indices are expected, so an index found on disk would fail validation.
                Set _indicesUserActionShowTime = new HashSet(0);
                TableInfo _infoUserActionShowTime = new TableInfo("user_action_show_time", _columnsUserActionShowTime, _foreignKeysUserActionShowTime, _indicesUserActionShowTime);
                TableInfo _existingUserActionShowTime = TableInfo.read(db, "user_action_show_time");
                // A difference in columns, nullability, key position or indices fails validation,
                // and the message puts the expected and found descriptions side by side.
                if(!_infoUserActionShowTime.equals(_existingUserActionShowTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity).\n Expected:\n" + _infoUserActionShowTime + "\n Found:\n" + _existingUserActionShowTime);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7a56e8b508394433412e6b8a2cda1f0b", "30c3396fa4fcdad49c77d9a3fc46d2c9");
        final Context context = configuration.context;
        final String name = configuration.name;
        // This check runs only after the callback is built; without a context the helper factory
        // is never reached.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Under SupportSQLiteOpenHelper's usual rules, a null name opens an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only user_action_show_time is observed, because there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_action_show_time");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, because no auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters.
        _typeConvertersMap.put(UserActionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final UserActionDao userActionDao() {
        // Double-checked locking: after the first call the lock is skipped, and the inner check
        // stops two threads from each building a DAO.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new UserActionDao_Impl(this);
                }
                return dao;
            }
        }
    }

    /**
     * Deletes every row in one transaction, then checkpoints the WAL and vacuums, as Room's
     * generated clearAllTables does.
     */
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_action_show_time`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even if the delete threw and the
            // transaction rolled back.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Puts the last column into the table's column map and returns its (empty) set of foreign
     * keys.
     */
    private static HashSet putColumn(HashMap columns, String name, TableInfo.Column column, int foreignKeyCount) {
        // Callers pass 0, so the returned set is empty; this table has no foreign keys.
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }
}
