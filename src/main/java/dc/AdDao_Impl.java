/*
 * Reads and writes the per-user ad page settings in ads_config. The two inserts share one adapter
 * that writes all seventeen columns with insert-or-replace, and the update and delete methods each
 * reuse a shared prepared statement. Both reads run the same select and turn rows into entities
 * through one cursor helper: getConfigs runs at once on the calling thread, and getConfigFlow runs
 * inside a flowable built by RxQuery. Every write runs in its own transaction, so a failure leaves
 * the table as it was.
 */
package dc;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.bookshelf.RxQuery;
import app.entity.AdsConfigEntity;
import io.reactivex.Flowable;

/**
 * AdDao over ads_config, in the form Room generates for a DAO.
 */
public final class AdDao_Impl implements AdDao {
    private final RoomDatabase __db;

    /**
     * Writes a whole entity; insertConfigs and setConfig both use it, so both store rows the same
     * way.
     */
    private final EntityInsertionAdapter<AdsConfigEntity> __insertionAdapterOfAdsConfigEntity;

    private final SharedSQLiteStatement __preparedStmtOfRecordPage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteConfig;

    public AdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdsConfigEntity = new EntityInsertionAdapter<AdsConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and the binds in bind must stay in the same order: placeholder 1
                // is id, fed from getAdId, through placeholder 17, loopNum. A new row that clashes
                // with a stored one on a key or unique column is written in its place.
                return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdsConfigEntity value) {
                // bindString is used for the six text columns, so those getters must return
                // non-null strings here, because Android's statement rejects a null string.
                stmt.bindString(1, value.getAdId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindString(3, value.getPlatform());
                stmt.bindString(4, value.getPage());
                stmt.bindString(5, value.getPageTitle());
                stmt.bindString(6, value.getDesc());
                stmt.bindLong(7, value.getReward());
                stmt.bindLong(8, value.getShowNum());
                stmt.bindLong(9, value.getInterval());
                stmt.bindLong(10, value.getLastShowTime());
                stmt.bindLong(11, value.getTotalNum());
                stmt.bindLong(12, value.getVersionId());
                stmt.bindLong(13, value.getPageId());
                stmt.bindLong(14, value.getAdvertisType());
                stmt.bindLong(15, value.getNextAdIntervalTime());
                stmt.bindString(16, value.getLoopUnit());
                stmt.bindLong(17, value.getLoopNum());
            }
        };
        this.__preparedStmtOfRecordPage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update ads_config set showNum = showNum - 1, totalNum = totalNum + 1, lastShowTime = ? where userId = ? and page = ?";
            }
        };
        this.__preparedStmtOfDeleteConfig = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from ads_config where userId = ?";
            }
        };
    }

    @Override
    public List<AdsConfigEntity> getConfigs(int userId) {
        // Runs synchronously on the calling thread and returns an empty list when the user has no
        // rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ads_config where userId = ?", 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return read(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<List<AdsConfigEntity>> getConfigFlow(int userId) {
        // Only the table name and a query callable go to RxQuery. Each run of the callable
        // acquires, binds and releases its own statement, so runs share no state.
        return RxQuery.createFlowable(__db, new String[] {"ads_config"}, () -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ads_config where userId = ?", 1);
            _statement.bindLong(1, userId);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return read(_cursor);
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }

    @Override
    public void insertConfigs(List<AdsConfigEntity> configs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction. If any row fails, setTransactionSuccessful
            // is never reached and endTransaction rolls back every row, so the list is stored
            // whole or not at all.
            __insertionAdapterOfAdsConfigEntity.insert(configs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setConfig(AdsConfigEntity config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdsConfigEntity.insert(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void recordPage(int userId, String page, long time) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and released in finally even
        // if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecordPage.acquire();
        // Binds follow the placeholders in the update: time, then userId, then page. For a row
        // with showNum 3 and totalNum 5, one call leaves 2 and 6 and sets lastShowTime to time. A
        // row already at showNum 0 goes to -1, and when no row matches the user and page, no row
        // changes.
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, userId);
        _stmt.bindString(3, page);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRecordPage.release(_stmt);
        }
    }

    @Override
    public void deleteConfig(int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfig.acquire();
        // Removes every page row of this user; other users' rows stay.
        _stmt.bindLong(1, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteConfig.release(_stmt);
        }
    }

    /**
     * Both reads use this helper, so each column maps to the same setter, with the id column going
     * to adId. The cursor starts before the first row, so moveToNext reads every row from the
     * first. Column indexes are looked up by name on each row and throw if a column is absent.
     */
    private static List<AdsConfigEntity> read(Cursor c) {
        final List<AdsConfigEntity> result = new ArrayList<>(c.getCount());
        while (c.moveToNext()) {
            final AdsConfigEntity e = new AdsConfigEntity();
            e.setAdId(c.getString(c.getColumnIndexOrThrow("id")));
            e.setUserId(c.getInt(c.getColumnIndexOrThrow("userId")));
            e.setPlatform(c.getString(c.getColumnIndexOrThrow("platform")));
            e.setPage(c.getString(c.getColumnIndexOrThrow("page")));
            e.setPageTitle(c.getString(c.getColumnIndexOrThrow("pageTitle")));
            e.setDesc(c.getString(c.getColumnIndexOrThrow("desc")));
            e.setReward(c.getInt(c.getColumnIndexOrThrow("reward")));
            e.setShowNum(c.getInt(c.getColumnIndexOrThrow("showNum")));
            e.setInterval(c.getInt(c.getColumnIndexOrThrow("interval")));
            e.setLastShowTime(c.getLong(c.getColumnIndexOrThrow("lastShowTime")));
            e.setTotalNum(c.getInt(c.getColumnIndexOrThrow("totalNum")));
            e.setVersionId(c.getInt(c.getColumnIndexOrThrow("versionId")));
            e.setPageId(c.getInt(c.getColumnIndexOrThrow("pageId")));
            e.setAdvertisType(c.getInt(c.getColumnIndexOrThrow("advertisType")));
            e.setNextAdIntervalTime(c.getInt(c.getColumnIndexOrThrow("nextAdIntervalTime")));
            e.setLoopUnit(c.getString(c.getColumnIndexOrThrow("loopUnit")));
            e.setLoopNum(c.getInt(c.getColumnIndexOrThrow("loopNum")));
            result.add(e);
        }
        return result;
    }
}
