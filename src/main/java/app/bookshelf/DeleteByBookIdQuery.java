/*
 * Shared delete statement for deleteBook: removes a user's rows with a given bookId, keeping rows
 * whose top is 2 or more.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByBookIdQuery extends SharedSQLiteStatement {
  public DeleteByBookIdQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from book_shelf where bookId=? and userId=? and top < 2";
  }
}
