/*
 * Room database implementation with a single table, comment_like, made of two non-null integer
 * columns: id, the primary key, and like. createOpenHelper builds the SQLite helper, whose
 * delegate creates, drops, validates and opens the schema at version 1. The identity hash stored
 * in room_master_table lets Room tell whether the on-disk schema matches. commentDao lazily
 * creates one CommentLikeDaoImpl that all callers share, and clearAllTables empties the table off
 * the main thread. No auto-migrations or type converters are declared.
 */
package com.elritix.data.comment.database;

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
     * Created at most once by commentDao. It is volatile so that the unlocked null check there
     * sees a fully built instance published by another thread.
     */
    public volatile CommentLikeDaoImpl commentLikeDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow-table or view mappings are passed, so observers are told only about changes to
        // comment_like itself.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "comment_like");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; Room compares it with the version stored in the database
        // file to decide whether a migration is needed on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, so that a later open can compare it with the
                // hash passed to RoomOpenHelper below.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25403f10830ecb72cf76af489b98dc1e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Registered callbacks are told of the destructive migration after the table is
                // gone.
                database.execSQL("DROP TABLE IF EXISTS `comment_like`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // The database is stored before the invalidation tracker is set up and the
                // callbacks run, because both of those may use it.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS sync triggers before the migration runs, as Room does for every
                // database.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                // Primary key position 1 makes id the key, while like uses 0; the final 1 marks
                // each column as created from the entity.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet foreignKeys = putColumn(columns, "like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1), 0);
                TableInfo expected = new TableInfo("comment_like", columns, foreignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(database, "comment_like");
                // TableInfo equality compares columns, foreign keys and indices. Any added or
                // changed column on disk therefore fails validation, and the message prints both
                // the expected and the found layout.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.comment.database.entity.CommentLikeEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context cannot build the helper configuration, so it fails at once with
        // IllegalArgumentException.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        hashMap.put(CommentLikeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final CommentLikeDao commentDao() {
        CommentLikeDao resultCallback;
        // Double-checked locking: once the instance exists this path returns without taking the
        // lock, and the synchronized block ensures only one instance is made when threads race.
        if (this.commentLikeDao != null) {
            return this.commentLikeDao;
        }
        synchronized (this) {
            if (this.commentLikeDao == null) {
                this.commentLikeDao = new CommentLikeDaoImpl(this);
            }
            resultCallback = this.commentLikeDao;
        }
        return resultCallback;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Deletes every row in one transaction, then checkpoints the WAL and vacuums, as Room's
     * generated clearAllTables does.
     */
    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete, the checkpoint and the vacuum
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `comment_like`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and vacuum run in finally, so they happen even when the delete
            // throws. VACUUM is skipped while an outer transaction is still open, because SQLite
            // cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }
}
