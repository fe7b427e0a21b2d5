/*
 * Shared update for updateFolderOrder: sets `order` on the user's rows with bookId <= 0 that match
 * both tId and folderName.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderOrderQuery extends SharedSQLiteStatement {
  public UpdateFolderOrderQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
  }
}
