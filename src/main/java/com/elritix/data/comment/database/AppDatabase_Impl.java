package com.elritix.data.comment.database;

import android.content.Context;

import androidx.appcompat.widget.g_2;
import androidx.room.RoomDatabase;
import androidx.room.j_2;
import androidx.room.r_2;

import app.framework.common.ui.bookdetail.JsonValueWriter;
import callback.CommentLikeDaoImpl;
import callback.ResultCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import roommigration.MigrationSpec;
import roommigration.SchemaMigration;
import roomutil.DbUtils;
import roomutil.TableSchema;
import sqlitedb.OpenHelper;
import sqlitedb.SqlDatabase;
import sqliteframework.FrameworkSqlDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Set lazily with double-checked locking. volatile makes the instance written inside the lock
     * visible to the unlocked read in commentLikeDao().
     */
    public volatile CommentLikeDaoImpl commentLikeDao;

    @Override
    public final j_2 d() {
        // Only comment_like is tracked; no views or extra table mappings are given.
        return new j_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "comment_like");
    }

    @Override
    public final OpenHelper e(androidx.room.c_2 configuration) {
        r_2 roomOpenHelper = new r_2(configuration, new r_2.a_2(1) {
            // The identity hash inserted into room_master_table must stay identical to the first
            // hash passed after this delegate, and the CREATE TABLE must match the schema checked
            // in g().
            @Override
            public final void a(SqlDatabase database) {
                ((FrameworkSqlDatabase) database).execSql("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                ((FrameworkSqlDatabase) database).execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((FrameworkSqlDatabase) database).execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25403f10830ecb72cf76af489b98dc1e')");
            }

            // Drops comment_like, so every stored like is lost on this path.
            @Override
            public final void b(SqlDatabase database) {
                ((FrameworkSqlDatabase) database).execSql("DROP TABLE IF EXISTS `comment_like`");
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(SqlDatabase database) {
                // The database is stored before l(database) and the callbacks run, so it is
                // already set when they do.
                AppDatabase_Impl.this.a = database;
                AppDatabase_Impl.this.l(database);
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(database);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(SqlDatabase database) {
                DbUtils.prepareMigration(database);
            }

            @Override
            public final r_2.b_2 g(SqlDatabase database) {
                // Must mirror the CREATE TABLE above: id INTEGER NOT NULL as primary key position
                // 1, like INTEGER NOT NULL outside the key. Changing one without the other makes
                // this check return false with the expected and found schemas.
                HashMap<String, TableSchema.ColumnSpec> columns = new HashMap<>(2);
                columns.put("id", new TableSchema.ColumnSpec("id", "INTEGER", true, 1, null, 1));
                HashSet foreignKeys = g_2.d(columns, "like", new TableSchema.ColumnSpec("like", "INTEGER", true, 0, null, 1), 0);
                TableSchema expected = new TableSchema("comment_like", columns, foreignKeys, new HashSet<TableSchema.IndexSpec>(0));
                TableSchema found = TableSchema.read(database, "comment_like");
                if (expected.equals(found)) {
                    return new r_2.b_2(true, null);
                }
                return new r_2.b_2(false, JsonValueWriter.concat("comment_like(com.elritix.data.comment.database.entity.CommentLikeEntity).\n Expected:\n", expected, "\n Found:\n", found));
            }
        }, "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540");
        Context context = configuration.b;
        String name = configuration.c;
        // Only the context is required here; name is passed on even when null.
        if (context != null) {
            return configuration.a.create(new OpenHelper.HelperConfig(context, name, roomOpenHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ResultCallback.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * The first check skips the lock once the DAO exists. The second check inside the lock stops
     * two racing threads from each creating one.
     */
    @Override
    public final ResultCallback commentLikeDao() {
        ResultCallback resultCallback;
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
    public final List f() {
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set<Class<? extends MigrationSpec>> g() {
        return new HashSet<>();
    }
}
