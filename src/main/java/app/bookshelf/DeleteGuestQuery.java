/*
 * Shared delete for deleteGuestShelf: removes every row with userId <= 0 whose top is below 2,
 * books and folder rows alike.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteGuestQuery extends SharedSQLiteStatement {
  public DeleteGuestQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from book_shelf where userId<=0 and top < 2";
  }
}
