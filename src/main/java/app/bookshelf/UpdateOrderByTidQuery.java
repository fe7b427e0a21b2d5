/*
 * Shared update for updateOrderByTid: sets `order` on the user's book rows (bookId > 0) with a
 * given tId.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrderByTidQuery extends SharedSQLiteStatement {
  public UpdateOrderByTidQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
  }
}
