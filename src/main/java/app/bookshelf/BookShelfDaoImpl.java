/*
 * Implements BookShelfDao with Room over the book_shelf table. That one table holds book rows
 * (bookId > 0) and the rows the folder methods address (bookId <= 0), each tagged with a userId.
 * Each read builds its SQL, binds arguments into a pooled RoomSQLiteQuery, turns the cursor into
 * BookShelf objects, then closes the cursor and releases the query in finally. Each write takes a
 * reusable compiled statement from one helper field, binds values in the order of the SQL's ?
 * marks, runs it inside a transaction and hands the statement back. Every call blocks the calling
 * thread, and no row data is kept between calls.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.BookCategory;
import app.entity.BookShelf;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BookShelfDaoImpl implements BookShelfDao {
  /**
   * The one database every method here runs against. The statement helpers were built on this same
   * instance, so the transactions begun here enclose their statements.
   */
  public final RoomDatabase database;

  /**
   * Insert helper, used only by insert.
   */
  public final BookShelfInsertAdapter insertBookShelf;

  /**
   * Backs deleteBook. Each SharedSQLiteStatement field keeps one compiled statement for reuse:
   * acquire hands it out and release takes it back. An acquire made while it is still out gets a
   * newly compiled statement instead. Every write method below uses one of these fields or
   * insertBookShelf.
   */
  public final DeleteByBookIdQuery deleteByBookId;

  /**
   * Backs deleteFolder.
   */
  public final DeleteByFolderNameQuery deleteByFolderName;

  /**
   * Backs clearBookUpdateState.
   */
  public final ResetBookUpdateStateQuery resetBookUpdateState;

  /**
   * Backs assignGuestFolders, which moves rows with userId <= 0 onto the given user id.
   */
  public final UpdateUserIdQuery updateUserId;

  /**
   * Backs deleteGuestShelf.
   */
  public final DeleteGuestQuery deleteGuest;

  /**
   * Backs updateBookOrder. The next three fields back updateOrderFileByTid, updateFolderOrder and
   * updateOrderByTid, in that order.
   */
  public final UpdateBookOrderQuery updateBookOrderQuery;

  public final UpdateOrderFileByTidQuery updateOrderFileByTidQuery;

  public final UpdateFolderOrderQuery updateFolderOrderQuery;

  public final UpdateOrderByTidQuery updateOrderByTidQuery;

  /**
   * Backs moveBookToFolder, which changes folderName and order in one statement.
   */
  public final UpdateFolderNameAndOrderQuery updateFolderNameAndOrderQuery;

  /**
   * Backs renameFolder.
   */
  public final RenameFolderQuery renameFolderQuery;

  /**
   * No SQL is compiled here. Each helper only records the database and compiles its statement on
   * first acquire, so construction does no database work.
   */
  public BookShelfDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertBookShelf = new BookShelfInsertAdapter(__db);
    // These flags are created but never kept or read.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteByBookId = new DeleteByBookIdQuery(__db);
    this.deleteByFolderName = new DeleteByFolderNameQuery(__db);
    new AtomicBoolean(false);
    this.resetBookUpdateState = new ResetBookUpdateStateQuery(__db);
    this.updateUserId = new UpdateUserIdQuery(__db);
    this.deleteGuest = new DeleteGuestQuery(__db);
    this.updateBookOrderQuery = new UpdateBookOrderQuery(__db);
    this.updateOrderFileByTidQuery = new UpdateOrderFileByTidQuery(__db);
    this.updateFolderOrderQuery = new UpdateFolderOrderQuery(__db);
    this.updateOrderByTidQuery = new UpdateOrderByTidQuery(__db);
    this.updateFolderNameAndOrderQuery = new UpdateFolderNameAndOrderQuery(__db);
    new AtomicBoolean(false);
    this.renameFolderQuery = new RenameFolderQuery(__db);
  }

  /**
   * Writes one row inside its own transaction. If binding or executing throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the row back.
   */
  @Override
  public final void insert(BookShelf bookShelf) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // active on the thread. Every method here runs it before touching the database.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The statement is INSERT OR REPLACE. A row that collides on a primary or unique key is
      // deleted and this one written in its place, so inserting the same entry again overwrites it
      // rather than failing.
      this.insertBookShelf.insert(bookShelf);
      this.database.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. It sits in finally so an
      // exception from insert still closes the transaction.
      this.database.endTransaction();
    }
  }

  /**
   * Deletes every row with userId <= 0, books and folder rows alike. Rows whose top is 2 or more
   * survive.
   */
  @Override
  public final void deleteGuestShelf() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released after endTransaction. It
    // stays checked out for the whole transaction and goes back even if execution throws.
    final SupportSQLiteStatement _stmt = this.deleteGuest.acquire();
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so a call that matches nothing returns normally with
      // no sign of it.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releasing lets the next call reuse the compiled statement instead of compiling a new one.
      this.deleteGuest.release(_stmt);
    }
  }

  /**
   * Sets folderName and order on this user's book rows with the given tId; rows with bookId <= 0
   * are untouched. The parameters arrive in a different order from the SQL's ? marks, so binding
   * follows the SQL: folderName, order, tId, userId.
   */
  @Override
  public final void moveBookToFolder(String folderName, String tId, int userId, float order) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateFolderNameAndOrderQuery.acquire();
    int _argIndex = 1;
    // There is no null check, so folderName must be non-null; the Android framework binding throws
    // IllegalArgumentException for a null value.
    _stmt.bindString(_argIndex, folderName);
    _argIndex = 2;
    // The float is widened to double for binding. For example 2.1f binds as 2.0999999046325684,
    // the exact value of that float, and getFloat later narrows it back to 2.1f.
    _stmt.bindDouble(_argIndex, order);
    _argIndex = 3;
    // A null tId binds SQL NULL. tId = NULL is never true, so the update then changes no rows.
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction is also where Room's invalidation tracker checks for
      // changed tables, so observers of book_shelf hear of the change only after commit.
      this.database.endTransaction();
      this.updateFolderNameAndOrderQuery.release(_stmt);
    }
  }

  /**
   * Returns all of a user's rows, books and folder rows together, highest `order` first. Rows with
   * equal order come back in no defined order. With no matching rows the result is an empty list,
   * not null.
   */
  @Override
  public final List<BookShelf> getShelf(int userId) {
    // `order` is backquoted because ORDER is an SQL keyword; without the quotes the statement
    // would not parse.
    final String _sql = "select * from book_shelf where userId=? order by `order` desc";
    // Takes a pooled query object with one argument slot. It must be released, which happens in
    // finally, so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is absent, so a schema mismatch fails here instead
      // of filling a wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // Sized to the row count, so adding rows never grows the list.
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookShelf _item;
        final int userId_, sectionId, bookStatus, bookChapters, lastChapterId, isGive, bookId, top_;
        final long bookUpdate, createTime;
        final String lastChapterTitle, bookName, subClassName, badgeText, badgeColor, tId, folderName;
        final float orderFile, order;
        final boolean bookUpdateState;
        final BookCategory category;
        // Numeric columns are read directly. Only the text columns below are null-checked, because
        // only they carry null into BookShelf.
        userId_ = _cursor.getInt(_cursorIndexOfUserId);
        sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        // Text columns turn SQL NULL into Java null explicitly.
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId = null;
        } else {
          tId = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName = null;
        } else {
          folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top_ = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        // bookUpdateState is stored as an integer, and any non-zero value reads as true: 1 or 2
        // give true, 0 gives false.
        bookUpdateState = _tmp != 0;
        // A NULL vert column gives a null category; any stored text is wrapped in a new
        // BookCategory.
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        // category is passed between subClassName and badgeText, not at the end where vert sits
        // among the columns. A new column has to be added here and in each copy of this mapping in
        // the other read methods.
        _item = new BookShelf(userId_,sectionId,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId,folderName,orderFile,order,top_,createTime,bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping throws partway.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates every row with this bookId, whatever its current userId, setting userId, order and
   * orderFile. The SQL has no userId filter, so rows of that book under any user all take the new
   * userId. Binding follows the SQL: userId, order, orderFile, bookId.
   */
  @Override
  public final void updateBookOrder(int userId, int bookId, float order, float orderFile) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateBookOrderQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, order);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, orderFile);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, bookId);
    this.database.beginTransaction();
    try {
      // No row with this bookId means nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateBookOrderQuery.release(_stmt);
    }
  }

  /**
   * Counts only book rows (bookId > 0) for a user. count(*) without GROUP BY always yields exactly
   * one non-NULL row, so the result is a number, 0 for a user with no books. The null branches
   * cover only a cursor with no row or a NULL value.
   */
  @Override
  public final Integer countBooks(int userId) {
    final String _sql = "select count(*) from book_shelf where userId=? and bookId >0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Integer _result;
      // Only column 0 exists, since the SELECT names one expression.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the book rows (bookId > 0) of every userId <= 0, so rows under 0 and under -1 alike.
   * With no ORDER BY, the order is whatever SQLite yields.
   */
  @Override
  public final List<BookShelf> getGuestBooks() {
    final String _sql = "select * from book_shelf where userId<=0 and bookId > 0";
    // The SQL has no ? marks, so the query is acquired with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // Same mapping as getShelf. The locals here are named userId and top, not userId_ and top_,
      // because there is no userId parameter to clash with.
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookShelf _item;
        final int userId, sectionId, bookStatus, bookChapters, lastChapterId, isGive, bookId, top;
        final long bookUpdate, createTime;
        final String lastChapterTitle, bookName, subClassName, badgeText, badgeColor, tId, folderName;
        final float orderFile, order;
        final boolean bookUpdateState;
        final BookCategory category;
        userId = _cursor.getInt(_cursorIndexOfUserId);
        sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId = null;
        } else {
          tId = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName = null;
        } else {
          folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        bookUpdateState = _tmp != 0;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        _item = new BookShelf(userId,sectionId,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId,folderName,orderFile,order,top,createTime,bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest orderFile among all the user's rows, book and folder rows included; for example rows
   * at 1.5 and 4.0 give 4.0f. max() without GROUP BY returns one row even when nothing matches,
   * holding NULL. The value then comes from how the cursor reads NULL as a float, not from the
   * 0.0f branch.
   */
  @Override
  public final float getMaxOrderFile(int userId) {
    final String _sql = "select max(orderFile) from book_shelf where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        // getFloat reads the aggregate through the cursor's float conversion; a stored 4.0 comes
        // back as 4.0f.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getShelf (the doubled space changes nothing) and maps rows the same
   * way. Both return the same list for the same user.
   */
  @Override
  public final List<BookShelf> loadShelf(int userId) {
    final String _sql = "select * from book_shelf  where userId=? order by `order` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // Presized to the number of rows, as in the other list readers.
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookShelf _item;
        final int userId_, sectionId, bookStatus, bookChapters, lastChapterId, isGive, bookId, top_;
        final long bookUpdate, createTime;
        final String lastChapterTitle, bookName, subClassName, badgeText, badgeColor, tId, folderName;
        final float orderFile, order;
        final boolean bookUpdateState;
        final BookCategory category;
        userId_ = _cursor.getInt(_cursorIndexOfUserId);
        sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId = null;
        } else {
          tId = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName = null;
        } else {
          folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top_ = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        bookUpdateState = _tmp != 0;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        _item = new BookShelf(userId_,sectionId,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId,folderName,orderFile,order,top_,createTime,bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only book rows (bookId > 0), sorted by orderFile from highest to lowest. Folder rows are left
   * out, although getMaxOrderFile includes them in its maximum.
   */
  @Override
  public final List<BookShelf> getBooksByOrderFile(int userId) {
    final String _sql = "select * from book_shelf where userId=? and bookId > 0 order by orderFile desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // An empty list comes back when the user has no book rows.
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookShelf _item;
        final int userId_, sectionId, bookStatus, bookChapters, lastChapterId, isGive, bookId, top;
        final long bookUpdate, createTime;
        final String lastChapterTitle, bookName, subClassName, badgeText, badgeColor, tId, folderName;
        final float orderFile, order;
        final boolean bookUpdateState;
        final BookCategory category;
        userId_ = _cursor.getInt(_cursorIndexOfUserId);
        sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId = null;
        } else {
          tId = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName = null;
        } else {
          folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        bookUpdateState = _tmp != 0;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        _item = new BookShelf(userId_,sectionId,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId,folderName,orderFile,order,top,createTime,bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the folderName of the first row the user has with top equal to 2. == is SQLite's alias
   * for =. With several such rows, which one comes first is undefined because there is no ORDER
   * BY.
   */
  @Override
  public final String getTopFolderName(int userId) {
    final String _sql = "select folderName from book_shelf where userId=? and top == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // The result is null both when no row matches and when the matching row's folderName is
      // NULL, so callers cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets `order` on this user's book rows (bookId > 0) with the given tId; rows with bookId <= 0
   * that share the tId are unchanged. updateFolderOrder handles those rows. A null tId binds NULL
   * and updates nothing.
   */
  @Override
  public final void updateOrderByTid(float order, String tId, int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateOrderByTidQuery.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, order);
    _argIndex = 2;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateOrderByTidQuery.release(_stmt);
    }
  }

  /**
   * Same pattern as getMaxOrderFile but over `order`: rows at 1.0, 2.5 and 7.0 give 7.0f. Unlike
   * the list readers, it counts folder rows too.
   */
  @Override
  public final float getMaxOrder(int userId) {
    final String _sql = "select max(`order`) from book_shelf where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets bookUpdateState to 0 on every row with this bookId and userId, so the read methods then
   * report false for it. The bind order, bookId then userId, follows the SQL and happens to match
   * the signature.
   */
  @Override
  public final void clearBookUpdateState(int bookId, int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.resetBookUpdateState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.resetBookUpdateState.release(_stmt);
    }
  }

  /**
   * Returns the user's first book row (bookId > 0) with this tId, or null when there is none. A
   * null tId binds NULL and so also yields null. If several rows share the tId, which one comes
   * first is undefined.
   */
  @Override
  public final BookShelf getBookByTid(int userId, String tId) {
    final String _sql = "select * from book_shelf where userId=? and tId = ? and bookId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      final BookShelf _result;
      // Only the first row is mapped; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final int userId_;
        final int sectionId_;
        final int bookStatus;
        final long bookUpdate;
        final int bookChapters;
        final int lastChapterId;
        final String lastChapterTitle;
        final int isGive;
        final int bookId;
        final String bookName;
        final String subClassName;
        final String badgeText;
        final String badgeColor;
        // Named tId_ so the column value does not shadow the tId parameter.
        final String tId_;
        final String folderName;
        final float orderFile;
        final float order;
        final int top;
        final long createTime;
        final boolean bookUpdateState;
        final BookCategory category;
        userId_ = _cursor.getInt(_cursorIndexOfUserId);
        sectionId_ = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId_ = null;
        } else {
          tId_ = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName = null;
        } else {
          folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        bookUpdateState = _tmp != 0;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        _result = new BookShelf(userId_,sectionId_,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId_,folderName,orderFile,order,top,createTime,bookUpdateState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like updateOrderByTid but writes orderFile. It has the same bookId > 0 filter, the same bind
   * order (value, tId, userId) and the same result for a null tId: no rows change.
   */
  @Override
  public final void updateOrderFileByTid(float orderFile, String tId, int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateOrderFileByTidQuery.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, orderFile);
    _argIndex = 2;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateOrderFileByTidQuery.release(_stmt);
    }
  }

  /**
   * Renames every row of the user whose folderName equals oldFolderName, book rows and folder rows
   * together, so books keep their link to the renamed folder. Renaming onto a name already in use
   * merges the two sets of rows, since nothing checks for it.
   */
  @Override
  public final void renameFolder(String newFolderName, String oldFolderName, int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.renameFolderQuery.acquire();
    int _argIndex = 1;
    // Both names go through bindString with no null check, so both must be non-null.
    _stmt.bindString(_argIndex, newFolderName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldFolderName);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.renameFolderQuery.release(_stmt);
    }
  }

  /**
   * Deletes the user's rows with this bookId unless top is 2 or more. The signature takes (userId,
   * bookId) but the SQL wants bookId first, so the binds follow the SQL, not the parameter order.
   */
  @Override
  public final void deleteBook(int userId, int bookId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByBookId.release(_stmt);
    }
  }

  /**
   * Sets `order` on the user's rows with bookId <= 0 that match both tId and folderName. A null in
   * either binds NULL and matches nothing.
   */
  @Override
  public final void updateFolderOrder(float order, String tId, String folderName, int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateFolderOrderQuery.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, order);
    _argIndex = 2;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 3;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateFolderOrderQuery.release(_stmt);
    }
  }

  /**
   * Deletes only the user's rows with bookId <= 0 named folderName, unless top is 2 or more. Book
   * rows that still carry this folderName stay in place with that name.
   */
  @Override
  public final void deleteFolder(int userId, String folderName) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByFolderName.acquire();
    int _argIndex = 1;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByFolderName.release(_stmt);
    }
  }

  /**
   * Moves rows with userId <= 0, bookId <= 0 and top below 2 to the given user. Book rows and rows
   * with top of 2 or more are not moved.
   */
  @Override
  public final void assignGuestFolders(int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    this.database.beginTransaction();
    try {
      // UPDATE OR IGNORE skips a row whose new userId would break a unique or primary-key
      // constraint instead of aborting. Such rows stay under their old userId and the call still
      // succeeds.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateUserId.release(_stmt);
    }
  }

  /**
   * Returns the user's first row with bookId <= 0 and this folderName, or null. A null folderName
   * binds NULL and never matches.
   */
  @Override
  public final BookShelf getFolder(int userId, String folderName) {
    final String _sql = "select * from book_shelf where userId=? and folderName = ? and bookId <= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      final BookShelf _result;
      // Only the first matching row is used; with duplicates, which one comes first is undefined
      // since there is no ORDER BY.
      if (_cursor.moveToFirst()) {
        final int userId_;
        final int sectionId;
        final int bookStatus;
        final long bookUpdate;
        final int bookChapters;
        final int lastChapterId;
        final String lastChapterTitle;
        final int isGive;
        final int bookId;
        final String bookName;
        final String subClassName;
        final String badgeText;
        final String badgeColor;
        final String tId;
        // Named folderName_ so it does not shadow the folderName parameter.
        final String folderName_;
        final float orderFile;
        final float order;
        final int top;
        final long createTime;
        final boolean bookUpdateState;
        final BookCategory category;
        userId_ = _cursor.getInt(_cursorIndexOfUserId);
        sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          lastChapterTitle = null;
        } else {
          lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        isGive = _cursor.getInt(_cursorIndexOfIsGive);
        bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          bookName = null;
        } else {
          bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          subClassName = null;
        } else {
          subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          badgeText = null;
        } else {
          badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          badgeColor = null;
        } else {
          badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        if (_cursor.isNull(_cursorIndexOfTId)) {
          tId = null;
        } else {
          tId = _cursor.getString(_cursorIndexOfTId);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          folderName_ = null;
        } else {
          folderName_ = _cursor.getString(_cursorIndexOfFolderName);
        }
        orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        order = _cursor.getFloat(_cursorIndexOfOrder);
        top = _cursor.getInt(_cursorIndexOfTop);
        createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        bookUpdateState = _tmp != 0;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          category = new BookCategory(_tmpVert);
        } else {
          category = null;
        }
        _result = new BookShelf(userId_,sectionId,bookStatus,bookUpdate,bookChapters,lastChapterId,lastChapterTitle,isGive,bookId,bookName,subClassName,category,badgeText,badgeColor,tId,folderName_,orderFile,order,top,createTime,bookUpdateState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
