/*
 * Shared update for updateBookOrder. It filters on bookId only, so every row of that book takes
 * the bound userId, order and orderFile.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookOrderQuery extends SharedSQLiteStatement {
  public UpdateBookOrderQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
  }
}
