package app.bookshelf;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps every generated DAO method repeats, written once for the hand-written DAO
 * implementations: binding arguments in placeholder order, running a shared statement in a
 * transaction, and reading a query's rows with a converter.
 */
final class DaoSupport {
    interface Row<T> {
        T read(Cursor cursor);
    }

    private DaoSupport() {
    }

    /** A shared statement with fixed SQL. */
    static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    /** Binds args to placeholders 1, 2, ... (Boolean as 0/1, null as NULL). */
    static void bind(SupportSQLiteProgram program, Object... args) {
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Boolean) {
                program.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    /** Runs an update or delete in its own transaction; returns the rows changed. */
    static int execute(RoomDatabase db, SharedSQLiteStatement statement, Object... args) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = statement.acquire();
        bind(stmt, args);
        db.beginTransaction();
        try {
            final int changed = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return changed;
        } finally {
            db.endTransaction();
            statement.release(stmt);
        }
    }

    static RoomSQLiteQuery query(String sql, Object... args) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bind(query, args);
        return query;
    }

    /** Every row of a query (an empty list when none). The query is released. */
    static <T> List<T> list(RoomDatabase db, RoomSQLiteQuery query, Row<T> row, boolean release) {
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final List<T> result = new ArrayList<T>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(row.read(cursor));
            }
            return result;
        } finally {
            cursor.close();
            if (release) {
                query.release();
            }
        }
    }

    /** The first row of a query, or null when there is none. */
    static <T> T first(RoomDatabase db, RoomSQLiteQuery query, Row<T> row, boolean release) {
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? row.read(cursor) : null;
        } finally {
            cursor.close();
            if (release) {
                query.release();
            }
        }
    }
}
