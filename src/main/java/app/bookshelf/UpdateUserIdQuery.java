/*
 * Shared update for assignGuestFolders. OR IGNORE leaves a row unchanged when changing its userId
 * would break a unique constraint.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserIdQuery extends SharedSQLiteStatement {
  public UpdateUserIdQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
  }
}
