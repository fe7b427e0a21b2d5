/*
 * Builds and opens the Room database that holds one search_history table of unique keywords.
 * createOpenHelper wires a delegate whose callbacks create, drop, validate and open the schema,
 * and the open callback records the database and starts the invalidation tracker. searchHistoryDao
 * lazily creates one DAO bound to this database, and clearAllTables empties the table off the main
 * thread.
 */
package com.elritix.data.search.database;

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


public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so the unlocked read in searchHistoryDao sees a fully built DAO.
     */
    public volatile SearchHistoryDao_Impl dao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; Room compares the hash strings passed after the delegate with the row
        // stored in room_master_table to tell whether the on-disk schema matches.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // With AUTOINCREMENT, SQLite never reuses the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
                // Under SQLite's default conflict handling, the unique index rejects a second row
                // with the same keyword.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps the identity hash in a single fixed row; INSERT OR REPLACE overwrites that
                // row instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed920a7de9b4822a2bf41445d2e7cf4f')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the schema destructively, so all search history is lost.
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                if(AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        // the registered callbacks have no work here; each is only null-checked
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if(AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        // the registered callbacks have no work here; each is only null-checked
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Set first, so later work through this instance, including the callbacks below,
                // finds the open database.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if(AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < _size; _i ++) {
                        ((RoomDatabase.Callback)AppDataBase_Impl.this.mCallbacks.get(_i)).onOpen(db);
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
                HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                // Column arguments are name, type, not-null, primary-key position and default; id
                // is nullable at the column level and first in the key, matching the CREATE
                // statement.
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // keyword is not-null and outside the key; the helper also returns the table's
                // empty foreign-key set.
                HashSet _foreignKeysSearchHistory = putColumn(_columnsSearchHistory, "keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1), 0);
                Set _indicesSearchHistory = new HashSet(1);
                _indicesSearchHistory.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList(new String[] {"keyword"}), Arrays.asList(new String[] {"ASC"})));
                TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
                // Any difference in columns, nullability, key position or the unique index fails
                // validation, and the message puts the expected and found descriptions side by
                // side.
                if(!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.search.database.entity.SearchHistoryEntity).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ed920a7de9b4822a2bf41445d2e7cf4f", "2ff18d041539a43ad6dfb2c5b6ca7b39");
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
        // There are no shadow tables or views, so only changes to search_history notify observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SearchHistoryDao searchHistoryDao() {
        // Double-checked locking: once the DAO exists the lock is skipped, and the second null
        // check inside the lock stops two threads from each creating one.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new SearchHistoryDao_Impl(this);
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
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even if the delete threw and the
            // transaction rolled back.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open on this connection.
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
