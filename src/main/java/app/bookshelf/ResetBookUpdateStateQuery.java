/*
 * Shared update for clearBookUpdateState: sets bookUpdateState to zero for rows matching bookId
 * and userId, bound in that order.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetBookUpdateStateQuery extends SharedSQLiteStatement {
  public ResetBookUpdateStateQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
  }
}
