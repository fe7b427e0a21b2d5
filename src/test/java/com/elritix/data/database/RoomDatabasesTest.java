/*
 * Exercises the app's Room databases under Robolectric, writing through LocalProvider or straight
 * through the DAOs and reading back through other DAOs. The main database is reached through
 * LocalProvider's holder, so its writes and the direct DAO reads meet in one database. The search,
 * user-action and comment databases are built directly by Room.
 */
package com.elritix.data.database;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.comment.CommentLikeEntity;
import app.entity.BookChapter;
import app.entity.BookEntity;
import app.entity.BookShelf;
import app.entity.BookShelfEntry;
import app.entity.BookmarkEntity;
import app.entity.BookshelfRecord;
import app.entity.ExtendEntity;
import app.entity.PaymentOrderEntity;
import app.entity.PopupActEntity;
import app.entity.ReadTimeEntity;
import app.entity.UserEntity;

import entity.SearchKeyword;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A plain Application is configured, so no application class of the app's starts with the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDatabasesTest {
    @Test
    public void mainDatabase() {
        Context context = ApplicationProvider.getApplicationContext();
        LocalProvider local = new LocalProvider(new DatabaseProvider(context));
        AppDatabase db = local.dbHolder.database;

        UserEntity user = new UserEntity();
        user.userId = 7;
        user.token = "tok";
        db.configDao().saveUser(user);
        // The token saved through configDao is read back through tokenDao's stream, so both DAOs
        // see the same user row.
        assertEquals("tok", db.tokenDao().observeToken().blockingFirst().token);
        local.updateUserLevel(10, 20, 30);
        // updateUserLevel(10, 20, 30) stores its second argument, 20, as the user's diamonds.
        assertEquals(20, db.configDao().getUser().diamonds);

        BookEntity book = new BookEntity();
        book.setBookId(5);
        book.setName("B");
        local.saveBookList(Arrays.asList(book), true);
        assertEquals("B", db.bookDao().getBookById(5).getName());
        // The ids are 5 and 6, and only book 5 was saved, so an id with no row is left out of the
        // result.
        assertEquals(1, db.bookDao().getBooksByIds(new int[] {5, 6}).size());

        // Here 5 is the book and 7 the user, while LocalProvider takes the user first. The follow
        // makes getReadRecord(7, 5) report the book as a favorite.
        db.followDao().insert(5, 7);
        BookChapter chapter = local.getReadRecord(7, 5);
        assertTrue(chapter.getFavorite());
        local.updateReadProgress(7, 5, 3, 4, 100);
        // The progress update stored chapter 3, and also added one shelf book and one history
        // entry for user 7.
        assertEquals(3, db.libraryDao().getBookChapter(7, 5).getChapterId());
        assertEquals(1, db.userDao().getShelfBooks(7).size());
        assertEquals(1, db.historyDao().getAll(7).blockingFirst().size());

        local.addBookToShelf(book, 7, "");
        assertEquals(1, (int) db.bookShelfDao().countBooks(7));
        List<ExtendEntity> shelf = db.extendShelfDao().getBookShelf(7).blockingFirst();
        assertEquals(1, shelf.size());
        // The shelf entry carries chapter 3, the progress recorded before the book was added to
        // the shelf.
        assertEquals(3, shelf.get(0).getChapterId());
        // One book from the shelf plus the one BookShelf passed in gives 2.
        assertEquals(2, local.getMergedBookShelf(Arrays.asList(new BookShelf()), 7).blockingGet().size());
        local.syncBookShelf(Arrays.asList(new BookShelf()), 7).blockingGet();

        local.saveReadRecord(7, 5, 3, 1);
        local.saveChapterRecord(7, 5, 1);
        local.removeBook(7, 5);
        local.removeBooksFromShelf(7, 5, new int[] {1, 2});
        assertTrue(db.subscribeDao().hasRecords(7, 5));
        assertEquals(3, db.subscribeDao().observeRecordIds(7, 5).blockingFirst().size());

        db.bookmarkDao().insert(new BookmarkEntity(5, 3, 1, 0, "t", "d", 1L, 7, 0));
        db.bookmarkDao().add(5, 3, 2, 7);
        // The bookmark from insert and the one from add both count for user 7 and book 5.
        assertEquals(2, db.bookmarkDao().rxBookmarks(7, 5).blockingFirst().size());

        db.popupActDao().insertAll(Arrays.asList(new PopupActEntity(1L, 2, "t", "d", "i", "u", 0L, 0L, "", "1|2", "3|4", 0L)));
        assertEquals(1, db.popupActDao().queryPopupActs(2).blockingFirst().size());

        db.paymentOrderDao().insert(new PaymentOrderEntity("sku", "o1", 0, 0, 0.0, System.currentTimeMillis(), 0, "", 0L, "gp", 0, ""));
        // The order is stamped with the current time, and this query, given 0L, still returns its
        // order id.
        assertEquals("o1", db.paymentOrderDao().queryOrderStatus("sku", "gp", 0L));
        db.paymentOrderDao().updatePurchaseToken("sku", "pt", "gp");
        assertEquals("pt", db.paymentOrderDao().findOrder("sku", "gp").getPurchaseToken());

        db.downloadDao().insert(new BookshelfRecord(7, 5, "B", "", null, 1, 0, 0, 0L, 0));
        // A record inserted through downloadDao is read back through bookshelfRecordDao for user
        // 7.
        assertEquals(1, db.bookshelfRecordDao().getRecords(7).size());
        assertNotNull(db.downloadDao().get(5, 7).blockingFirst());

        db.readTimeDao().insert(new ReadTimeEntity(20261216, 7, 10, 10));
        db.readTimeDao().update(new ReadTimeEntity(20261216, 7, 20, 20));
        // The update carries the same date and user, and its 20 replaces the 10 that was inserted.
        assertEquals(20, db.readTimeDao().get(7, 20261216).getReadSeconds());

        local.saveUser(user);
        db.tokenDao().clearToken();
        // clearToken nulls only the token: the user row is still returned.
        assertNull(db.configDao().getUser().token);
        db.clearAllTables();
    }

    @Test
    public void smallDatabases() {
        Context context = ApplicationProvider.getApplicationContext();
        // allowMainThreadQueries is needed because the DAOs are called on the test's thread, where
        // Room otherwise refuses queries.
        com.elritix.data.search.database.AppDataBase search =
            Room.databaseBuilder(context, com.elritix.data.search.database.AppDataBase.class, "s.db").allowMainThreadQueries().build();
        search.searchHistoryDao().insert(new SearchKeyword("a", null));
        search.searchHistoryDao().insert(new SearchKeyword("b", null));
        search.searchHistoryDao().insert(new SearchKeyword("a", null));
        // "a" was inserted twice but is listed once, so the result holds two keywords, well under
        // the limit of 5.
        assertEquals(Arrays.asList("a", "b"), search.searchHistoryDao().getKeywords(5).blockingFirst());
        search.searchHistoryDao().delete("a");
        search.searchHistoryDao().deleteAll();

        com.elritix.data.useraction.database.AppDatabase action =
            Room.databaseBuilder(context, com.elritix.data.useraction.database.AppDatabase.class, "u.db").allowMainThreadQueries().build();
        action.userActionDao().save(3, 100);
        assertEquals(100, action.userActionDao().findShowTimes(3).blockingFirst().getShowTime());
        action.userActionDao().deleteBefore(200);
        action.userActionDao().clearAll();

        com.elritix.data.comment.database.AppDatabase comment =
            Room.databaseBuilder(context, com.elritix.data.comment.database.AppDatabase.class, "c.db").allowMainThreadQueries().build();
        comment.commentDao().upsert(new CommentLikeEntity(1, true));
        comment.commentDao().deleteById(1);
    }
}
