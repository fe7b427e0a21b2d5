/*
 * Serves the ExtendShelfDao queries on the extend_book_shelf view. Each query method hands its SQL
 * and arguments to observe, which wraps a list query in a Flowable given the book_shelf and
 * library tables. Each row becomes an ExtendEntity: a BookShelf built from the shelf columns, plus
 * the reading-state columns read straight from the row.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.BookCategory;
import app.entity.BookShelf;
import app.entity.ExtendEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The extend_book_shelf view, in the form Room generates for ExtendShelfDao. Where the view
 * repeats a column name (bookId, isGive, badgeText, badgeColor), the first, book_shelf's, is read.
 */
public final class ExtendShelfDaoImpl implements ExtendShelfDao {
  /**
   * Passed to RxQuery.createFlowable as the tables the view queries are tied to.
   */
  private static final String[] TABLES = {"book_shelf", "library"};

  private final RoomDatabase __db;

  public ExtendShelfDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The cover is null when vert is NULL. order and orderFile are read as floats, and
   * bookUpdateState becomes a boolean by != 0.
   */
  private static ExtendEntity __entityCursorConverter_appEntityExtendEntity(Cursor c) {
    final int vert = c.getColumnIndexOrThrow("vert");
    final BookShelf shelf = new BookShelf(c.getInt(c.getColumnIndexOrThrow("userId")), c.getInt(c.getColumnIndexOrThrow("sectionId")),
        c.getInt(c.getColumnIndexOrThrow("bookStatus")), c.getLong(c.getColumnIndexOrThrow("bookUpdate")),
        c.getInt(c.getColumnIndexOrThrow("bookChapters")), c.getInt(c.getColumnIndexOrThrow("lastChapterId")),
        c.getString(c.getColumnIndexOrThrow("lastChapterTitle")), c.getInt(c.getColumnIndexOrThrow("isGive")),
        c.getInt(c.getColumnIndexOrThrow("bookId")), c.getString(c.getColumnIndexOrThrow("bookName")),
        c.getString(c.getColumnIndexOrThrow("subClassName")), c.isNull(vert) ? null : new BookCategory(c.getString(vert)),
        c.getString(c.getColumnIndexOrThrow("badgeText")), c.getString(c.getColumnIndexOrThrow("badgeColor")),
        c.getString(c.getColumnIndexOrThrow("tId")), c.getString(c.getColumnIndexOrThrow("folderName")),
        c.getFloat(c.getColumnIndexOrThrow("orderFile")), c.getFloat(c.getColumnIndexOrThrow("order")),
        c.getInt(c.getColumnIndexOrThrow("top")), c.getLong(c.getColumnIndexOrThrow("createTime")),
        c.getInt(c.getColumnIndexOrThrow("bookUpdateState")) != 0);
    // The library columns are NULL when the book has no library row; getInt/getLong read 0 then.
    return new ExtendEntity(shelf, c.getInt(c.getColumnIndexOrThrow("chapterId")), c.getInt(c.getColumnIndexOrThrow("chapterPosition")),
        c.getInt(c.getColumnIndexOrThrow("indexPosition")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("chapterTitle")),
        c.getLong(c.getColumnIndexOrThrow("readTime")), c.getInt(c.getColumnIndexOrThrow("favorite")) != 0,
        c.getInt(c.getColumnIndexOrThrow("autoSubscribe")) != 0, c.getLong(c.getColumnIndexOrThrow("favTime")));
  }

  /**
   * Arguments are given in the order of the ? placeholders. The query is built inside the lambda,
   * so each run gets a fresh query object.
   */
  private Flowable<List<ExtendEntity>> observe(final String sql, final Object... args) {
    return RxQuery.createFlowable(__db, TABLES,
        () -> DaoSupport.list(__db, DaoSupport.query(sql, args), ExtendShelfDaoImpl::__entityCursorConverter_appEntityExtendEntity, true));
  }

  @Override
  public Flowable<List<ExtendEntity>> getBookShelf(final int userId) {
    return observe("select * from extend_book_shelf where userId = ? order by `order` desc", userId);
  }

  @Override
  public Flowable<List<ExtendEntity>> getBookShelfAll(final int userId) {
    return observe("select * from extend_book_shelf where userId = ? and bookId > 0 order by `order` desc", userId);
  }

  @Override
  public Flowable<List<ExtendEntity>> getFavoriteBookShelf(final int userId, final int sortBy) {
    // sortBy is bound into the CASE. With sortBy 1, rows sort by readTime descending. Any other
    // value, such as 0, sorts by `order` descending. Rows with bookId 0 or less are filtered out.
    return observe("select * from extend_book_shelf where userId = ? and bookId > 0 order by case when ? = 1 then readTime else `order` end desc", userId, sortBy);
  }
}
