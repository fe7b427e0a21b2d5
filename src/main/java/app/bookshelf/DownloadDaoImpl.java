/*
 * Reads and writes the download table for DownloadDao, one row per book and user. insert and the
 * row converter carry the same fields, except the cover, which is stored as its vert value alone
 * and rebuilt from it as a BookCategory. Updates and deletes use shared statements built once and
 * run by DaoSupport in a transaction. get and getAll hand RxQuery the download table and a
 * callable that queries anew each time it is called.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookCategory;
import app.entity.BookshelfRecord;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The download table, in the form Room generates for DownloadDao.
 */
public final class DownloadDaoImpl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookshelfRecord> __insertionAdapterOfBookshelfRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookshelfRecord = new EntityInsertionAdapter<BookshelfRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert for a key already stored overwrite the whole row, progress
        // counts included.
        return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`,`downloadingChapterNum`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookshelfRecord entity) {
        // A null cover binds NULL to vert; otherwise only getVert() is stored, so other cover
        // fields do not survive a save and a read.
        DaoSupport.bind(statement, entity.userId, entity.bookId, entity.bookName, entity.subClassName, entity.downloadState,
            entity.downloadedChapterNum, entity.chapterId, entity.updateTime, entity.downloadingChapterNum,
            entity.cover == null ? null : entity.cover.getVert());
      }
    };
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from download where bookId = ? and userId = ?");
    this.__preparedStmtOfUpdateState = DaoSupport.statement(__db, "update download set downloadState = ?, downloadedChapterNum = ?, downloadingChapterNum = ? where bookId = ? and userId = ?");
  }

  private static BookshelfRecord __entityCursorConverter_appEntityBookshelfRecord(Cursor c) {
    // The vert index is looked up once because it is used twice, for the null check and for the
    // read.
    final int vert = c.getColumnIndexOrThrow("vert");
    // A NULL vert gives a null cover; any other value gives a new BookCategory built from just
    // that string.
    return new BookshelfRecord(c.getInt(c.getColumnIndexOrThrow("userId")), c.getInt(c.getColumnIndexOrThrow("bookId")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("bookName")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("subClassName")),
        c.isNull(vert) ? null : new BookCategory(c.getString(vert)), c.getInt(c.getColumnIndexOrThrow("downloadState")),
        c.getInt(c.getColumnIndexOrThrow("downloadedChapterNum")), c.getInt(c.getColumnIndexOrThrow("chapterId")),
        c.getLong(c.getColumnIndexOrThrow("updateTime")), c.getInt(c.getColumnIndexOrThrow("downloadingChapterNum")));
  }

  @Override
  public void insert(final BookshelfRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookshelfRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookshelfRecord> getRecords(final int userId) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.list(__db, DaoSupport.query("select * from download where userId = ?", userId),
        DownloadDaoImpl::__entityCursorConverter_appEntityBookshelfRecord, true);
  }

  @Override
  public void delete(final int bookId, final int userId) {
    DaoSupport.execute(__db, __preparedStmtOfDelete, bookId, userId);
  }

  @Override
  public void updateState(final int bookId, final int userId, final int state, final int downloaded, final int downloading) {
    // Arguments go in placeholder order: state and the two chapter counts for SET, then bookId and
    // userId for the WHERE.
    DaoSupport.execute(__db, __preparedStmtOfUpdateState, state, downloaded, downloading, bookId, userId);
  }

  @Override
  public Flowable<BookshelfRecord> get(final int bookId, final int userId) {
    // The callable returns DaoSupport.first, the first matching row, or null when the book has no
    // row for that user.
    return RxQuery.createFlowable(__db, new String[] {"download"},
        () -> DaoSupport.first(__db, DaoSupport.query("select * from download where bookId = ? and userId = ?", bookId, userId),
            DownloadDaoImpl::__entityCursorConverter_appEntityBookshelfRecord, true));
  }

  @Override
  public Flowable<List<BookshelfRecord>> getAll(final int userId) {
    // Rows come newest updateTime first; the query is rebuilt on each call of the callable, since
    // DaoSupport.list releases it after use.
    return RxQuery.createFlowable(__db, new String[] {"download"},
        () -> DaoSupport.list(__db, DaoSupport.query("select * from download where userId = ? order by updateTime desc", userId),
            DownloadDaoImpl::__entityCursorConverter_appEntityBookshelfRecord, true));
  }
}
