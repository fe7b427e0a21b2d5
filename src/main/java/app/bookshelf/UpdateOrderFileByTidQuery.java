/*
 * Shared update for updateOrderFileByTid: sets orderFile on the user's book rows (bookId > 0) with
 * a given tId, binding orderFile, tId, then userId.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrderFileByTidQuery extends SharedSQLiteStatement {
  public UpdateOrderFileByTidQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
  }
}
