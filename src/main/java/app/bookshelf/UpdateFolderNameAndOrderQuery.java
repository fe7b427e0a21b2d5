/*
 * Shared update for moveBookToFolder: changes folderName and `order` on the user's book rows
 * (bookId > 0) with a given tId.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderNameAndOrderQuery extends SharedSQLiteStatement {
  public UpdateFolderNameAndOrderQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
  }
}
