/*
 * Keeps bought-chapter rows in the subscribe table. Writes replace conflicting rows inside a
 * transaction, and removal reuses a shared statement. hasRecords answers from a count, and the two
 * observers re-run their chapter-id queries through RxQuery whenever the subscribe table changes.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookShelfEntry;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The subscribe table, in the form Room generates for SubscribeDao.
 */
public final class SubscribeDaoImpl implements SubscribeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookShelfEntry> __insertionAdapterOfBookShelfEntry;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public SubscribeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookShelfEntry = new EntityInsertionAdapter<BookShelfEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookShelfEntry entity) {
        // The entire flag is bound in the third column, between chapterId and userId, as the
        // column list orders them.
        DaoSupport.bind(statement, entity.getBookId(), entity.getChapterId(), entity.getEntire(), entity.getUserId());
      }
    };
    this.__preparedStmtOfRemove = DaoSupport.statement(__db, "delete from subscribe where bookId = ? and userId = ?");
  }

  @Override
  public void remove(final int bookId, final int userId) {
    // Bound with bookId first and then userId, as both the SQL and the method parameters order
    // them; every row of that book and user is removed.
    DaoSupport.execute(__db, __preparedStmtOfRemove, bookId, userId);
  }

  @Override
  public void insert(final BookShelfEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookShelfEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BookShelfEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookShelfEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean hasRecords(final int userId, final int bookId) {
    __db.assertNotSuspendingTransaction();
    // count(*) > 0 gives one row holding 0 or 1; a null result counts as false.
    final Boolean result = DaoSupport.first(__db, DaoSupport.query("select count(*) > 0 from subscribe where userId = ? and bookId = ?", userId, bookId),
        c -> c.getInt(0) != 0, true);
    return result != null && result;
  }

  @Override
  public Flowable<List<Integer>> observeRecordIds(final int userId, final int bookId) {
    // Each write to subscribe, for any user or book, re-runs this query.
    return RxQuery.createFlowable(__db, new String[] {"subscribe"}, () -> DaoSupport.list(__db,
        DaoSupport.query("select chapterId from subscribe where userId = ? and bookId = ?", userId, bookId), c -> c.getInt(0), true));
  }

  @Override
  public Flowable<List<Integer>> observeFallbackIds(final int userId, final int bookId) {
    // The arguments follow the placeholders bookId, userId, bookId, not the parameter order. For
    // user 5 and book 9 the list is empty once user 5 has any row for book 9. For userId 0 the
    // inner userId != 0 never matches, so the guest rows always come back.
    return RxQuery.createFlowable(__db, new String[] {"subscribe"}, () -> DaoSupport.list(__db,
        DaoSupport.query("select chapterId from subscribe where userId = 0 and bookId = ? and not exists (select 1 from subscribe where userId = ? and userId != 0 and bookId = ?)", bookId, userId, bookId),
        c -> c.getInt(0), true));
  }
}
