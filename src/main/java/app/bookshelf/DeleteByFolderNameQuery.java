/*
 * Shared delete for deleteFolder: removes a user's rows named folderName with bookId <= 0, keeping
 * rows whose top is 2 or more.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByFolderNameQuery extends SharedSQLiteStatement {
  public DeleteByFolderNameQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
  }
}
