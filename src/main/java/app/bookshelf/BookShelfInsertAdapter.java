/*
 * Binds one BookShelf into a 21-column INSERT OR REPLACE on book_shelf. Room's
 * EntityInsertionAdapter compiles createQuery, calls bind for each insert and then executes the
 * statement.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.entity.BookCategory;
import app.entity.BookShelf;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookShelfInsertAdapter extends EntityInsertionAdapter<Object> {
  public BookShelfInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    // The adapter is typed for Object, so anything other than a BookShelf fails here with
    // ClassCastException.
    final BookShelf entity = (BookShelf) value;
    statement.bindLong(1, entity.userId);
    statement.bindLong(2, entity.sectionId);
    // Field and column names differ: status goes to bookStatus, bookUpdateTime to bookUpdate,
    // chapterCount to bookChapters, readChapterId to isGive, fileOrder to orderFile, type to top,
    // addTime to createTime, changed to bookUpdateState and cover to vert. Positions must match
    // the column list in createQuery.
    statement.bindLong(3, entity.status);
    statement.bindLong(4, entity.bookUpdateTime);
    statement.bindLong(5, entity.chapterCount);
    statement.bindLong(6, entity.lastChapterId);
    if (entity.lastChapterTitle == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.lastChapterTitle);
    }
    statement.bindLong(8, entity.readChapterId);
    statement.bindLong(9, entity.bookId);
    if (entity.bookName == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.bookName);
    }
    if (entity.subClassName == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.subClassName);
    }
    if (entity.badgeText == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.badgeText);
    }
    if (entity.badgeColor == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.badgeColor);
    }
    if (entity.tId == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.tId);
    }
    if (entity.folderName == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.folderName);
    }
    statement.bindDouble(16, entity.fileOrder);
    statement.bindDouble(17, entity.order);
    statement.bindLong(18, entity.type);
    statement.bindLong(19, entity.addTime);
    final int _tmp;
    // The boolean is stored as 1 or 0, and the read side treats any non-zero value as true.
    _tmp = entity.changed ? 1 : 0;
    statement.bindLong(20, _tmp);
    // A null cover and a cover whose vert is null both write NULL, which reads back as a null
    // category.
    final BookCategory _tmpVert = entity.cover;
    if (_tmpVert != null) {
      if (_tmpVert.getVert() == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, entity.cover.getVert());
      }
    } else {
      statement.bindNull(21);
    }
  }
}
