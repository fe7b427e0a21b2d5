/*
 * Shared update for renameFolder. It binds the new name, the old name, then userId, and renames
 * matching rows whatever their bookId.
 */
package app.bookshelf;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RenameFolderQuery extends SharedSQLiteStatement {
  public RenameFolderQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update book_shelf set folderName=? where folderName=? and userId=?";
  }
}
