package com.elritix.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.bookshelf.AdsConfigDao;
import dao.AdsConfigDaoImpl;
import app.bookshelf.BookDao;
import app.bookshelf.BookDao2;
import dao.BookDao2Impl;
import app.bookshelf.BookDao3;
import dao.BookDao3Impl;
import dao.BookDaoImpl;
import app.bookshelf.BookShelfDao;
import app.bookshelf.BookShelfDaoImpl;
import app.bookshelf.BookmarkDao;
import dao.BookmarkDaoImpl;
import dao.CategoryDao;
import dao.ChapterDao;
import app.bookshelf.CommentLikeDao;
import dao.CommentLikeDaoImpl;
import dao.ConfigDao;
import app.bookshelf.LibraryDao;
import dao.LibraryDaoImpl;
import app.bookshelf.PaymentOrderDao;
import dao.PaymentOrderDaoImpl;
import app.bookshelf.PopupActDao;
import dao.PopupActDaoImpl;
import dao.ReadRecordDao;
import app.bookshelf.ShelfOpDao;
import dao.ShelfOpDaoImpl;
import app.bookshelf.SubscribeDao;
import dao.SubscribeDaoImpl;
import app.bookshelf.UserActionDao;
import dao.UserActionDaoImpl;
import app.bookshelf.UserDao;
import dao.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the Room database for the schema written in OpenHelperDelegate. Each DAO is created
 * lazily, once, and the same instance is returned for the life of this database.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The DAO fields are volatile so that the unlocked read in each accessor only ever sees a
     * fully constructed object. Without volatile, a thread could see a non-null reference before
     * the constructor's writes are visible to it.
     */
    public volatile PaymentOrderDaoImpl paymentOrderDao;

    public volatile ShelfOpDaoImpl shelfOpDao;

    public volatile BookDaoImpl bookDao;

    public volatile BookDao2Impl bookDao2;

    public volatile LibraryDaoImpl libraryDao;

    public volatile BookmarkDaoImpl bookmarkDao;

    public volatile BookDao3Impl bookDao3;

    public volatile CommentLikeDaoImpl commentLikeDao;

    public volatile AdsConfigDaoImpl adsConfigDao;

    public volatile PopupActDaoImpl popupActDao;

    public volatile UserActionDaoImpl userActionDao;

    public volatile UserDaoImpl userDao;

    public volatile SubscribeDaoImpl subscribeDao;

    public volatile BookShelfDaoImpl bookShelfDao;

    /**
     * Holds the schema for version 30, as passed from e. a creates the schema, b drops it, d runs
     * when the database opens, and g checks an existing file against the schema in a.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        /**
         * Creates every table, both unique indexes and both views, then records the identity hash.
         * Tables use IF NOT EXISTS, so existing tables cause no error. Every statement here must
         * agree column for column with the checks in g.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void a(w0.b_2 db) {
            x0.a_2 database = (x0.a_2) db;
            // Only token and lastLoginTime lack NOT NULL; g marks exactly those two with false.
            database.k("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
            // vert is the only column of book that may hold NULL.
            database.k("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))");
            // The composite key gives one library row per book per user; the same bookId under two
            // uids is two rows.
            database.k("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))");
            // `like` is an SQL keyword. The backquotes let it be a column name, and queries that
            // use it must quote it too.
            database.k("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // With AUTOINCREMENT, SQLite never reuses an id, even after rows are deleted. The
            // column is declared without NOT NULL, so g expects false for it.
            database.k("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)");
            database.k("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
            database.k("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
            // Under SQLite's default conflict handling, inserting a keyword that is already stored
            // fails with a constraint error.
            database.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
            // Each date and userId pair holds at most one row.
            database.k("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))");
            // The key spans three columns, so the same bookId and chapterId under two userIds are
            // two separate rows.
            database.k("CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))");
            // The key is (skuId, channel), not id. A second order with the same skuId and channel
            // collides with the first, and id itself is not unique.
            database.k("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))");
            // The table name PopupActEntity must be spelled the same in b, g and the table list in
            // d.
            database.k("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.k("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Unlike the ids of shelf_op, history_op and search_history, this id is declared NOT
            // NULL.
            database.k("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // This unique index rejects a second bookmark for the same user at the same bookId,
            // chapterId and chapterPosition. A different chapterPosition in the same chapter is
            // allowed.
            database.k("CREATE UNIQUE INDEX IF NOT EXISTS `bookmarkIndex` ON `bookmark` (`bookId`, `chapterId`, `chapterPosition`, `userId`)");
            // The key is (page, userId), so a user has at most one row per page. id is TEXT and
            // not unique.
            database.k("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))");
            // The key has four columns in the order tId, bookId, folderName, userId, so one book
            // can have several rows under different folderName values. orderFile and order are
            // REAL, so a value such as 1.5 is kept as is. `order` is an SQL keyword, so queries
            // must quote it.
            database.k("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))");
            // The key is (bookId, userId): one download row per book per user.
            database.k("CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`, `userId`))");
            // This is an inner join: a library row whose book is missing, or a book that no user
            // has in library, does not appear in this view. Because select * covers both tables,
            // the view has two bookId columns. Views come last, after library, book and book_shelf
            // exist.
            database.k("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
            // This is a left outer join: a book_shelf row with no library row for the same book
            // and user still appears, with every library column NULL. Matching on userId = uid as
            // well keeps one user's reading progress out of another user's shelf.
            database.k("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
            database.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The same hash string is passed to RoomOpenHelper in e; if the two strings ever
            // differ, the database just created will not match what the helper expects. The fixed
            // id with INSERT OR REPLACE means this table only ever holds one row, overwritten on
            // each run.
            database.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '274aac1011751683d28a453625c6cdfc')");
        }

        /**
         * Drops every table and then both views. IF EXISTS means a missing object raises no error.
         * The list must name every object created in a, or a leftover table survives a rebuild.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void b(w0.b_2 db) {
            x0.a_2 database = (x0.a_2) db;
            database.k("DROP TABLE IF EXISTS `user`");
            database.k("DROP TABLE IF EXISTS `book`");
            database.k("DROP TABLE IF EXISTS `library`");
            database.k("DROP TABLE IF EXISTS `comment_like`");
            database.k("DROP TABLE IF EXISTS `shelf_op`");
            database.k("DROP TABLE IF EXISTS `history_op`");
            database.k("DROP TABLE IF EXISTS `search_history`");
            database.k("DROP TABLE IF EXISTS `reading_statistic`");
            database.k("DROP TABLE IF EXISTS `subscribe`");
            database.k("DROP TABLE IF EXISTS `payment_order`");
            database.k("DROP TABLE IF EXISTS `PopupActEntity`");
            database.k("DROP TABLE IF EXISTS `user_action_show_time`");
            database.k("DROP TABLE IF EXISTS `bookmark`");
            database.k("DROP TABLE IF EXISTS `ads_config`");
            database.k("DROP TABLE IF EXISTS `book_shelf`");
            database.k("DROP TABLE IF EXISTS `download`");
            database.k("DROP VIEW IF EXISTS `extend_book`");
            database.k("DROP VIEW IF EXISTS `extend_book_shelf`");
            List<RoomDatabase.Callback> list = AppDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) AppDatabase_Impl.this.g.get(i)).getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void c() {
            List<RoomDatabase.Callback> list = AppDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) AppDatabase_Impl.this.g.get(i)).getClass();
                }
            }
        }

        /**
         * The handle is stored on the outer field a before l and the callbacks run, so all of them
         * run with it already set. Callbacks receive it in list order, and a null list means none
         * are called.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void d(w0.b_2 db) {
            AppDatabase_Impl.this.a = db;
            AppDatabase_Impl.this.l(db);
            List<RoomDatabase.Callback> list = AppDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.g.get(i).a(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void e() {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void f(w0.b_2 db) {
            v0.c_2.a(db);
        }

        // Compares every table and view with the schema found in the database.
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult g(w0.b_2 db) {
            // Validation stops at the first table whose schema differs and returns only that
            // table's Expected/Found text, so later tables are not checked on that call. Each
            // map's capacity equals the table's column count, 20 for user. The fourth argument
            // follows the column's place in the PRIMARY KEY clause: 1 for uid, 0 for every column
            // outside the key.
            HashMap userColumns = new HashMap(20);
            userColumns.put("uid", new v0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
            userColumns.put("nick", new v0.d_2.a_2("nick", "TEXT", true, 0, null, 1));
            userColumns.put("avatar", new v0.d_2.a_2("avatar", "TEXT", true, 0, null, 1));
            userColumns.put("mobile", new v0.d_2.a_2("mobile", "TEXT", true, 0, null, 1));
            userColumns.put("email", new v0.d_2.a_2("email", "TEXT", true, 0, null, 1));
            userColumns.put("email_verify", new v0.d_2.a_2("email_verify", "INTEGER", true, 0, null, 1));
            userColumns.put("regTime", new v0.d_2.a_2("regTime", "INTEGER", true, 0, null, 1));
            userColumns.put("vipLevel", new v0.d_2.a_2("vipLevel", "INTEGER", true, 0, null, 1));
            userColumns.put("vipTime", new v0.d_2.a_2("vipTime", "INTEGER", true, 0, null, 1));
            userColumns.put("vipExpiredTime", new v0.d_2.a_2("vipExpiredTime", "INTEGER", true, 0, null, 1));
            userColumns.put("coin", new v0.d_2.a_2("coin", "INTEGER", true, 0, null, 1));
            userColumns.put("premium", new v0.d_2.a_2("premium", "INTEGER", true, 0, null, 1));
            userColumns.put("dedicated_premium", new v0.d_2.a_2("dedicated_premium", "INTEGER", true, 0, null, 1));
            userColumns.put("checkedIn", new v0.d_2.a_2("checkedIn", "INTEGER", true, 0, null, 1));
            userColumns.put("vipState", new v0.d_2.a_2("vipState", "INTEGER", true, 0, null, 1));
            userColumns.put("lastLoginType", new v0.d_2.a_2("lastLoginType", "INTEGER", true, 0, null, 1));
            userColumns.put("token", new v0.d_2.a_2("token", "TEXT", false, 0, null, 1));
            userColumns.put("lastLoginTime", new v0.d_2.a_2("lastLoginTime", "INTEGER", false, 0, null, 1));
            userColumns.put("followAuthorNumber", new v0.d_2.a_2("followAuthorNumber", "INTEGER", true, 0, null, 1));
            // user_identity, the twentieth column of the CREATE statement, is passed here rather
            // than through put. Every table below does the same with its last column.
            HashSet userForeignKeys = androidx.appcompat.widget.g_2.d(userColumns, "user_identity", new v0.d_2.a_2("user_identity", "INTEGER", true, 0, null, 1), 0);
            v0.d_2 userInfo = new v0.d_2("user", userColumns, userForeignKeys, new HashSet(0));
            v0.d_2 userExisting = v0.d_2.a(db, "user");
            // Any difference in any column, key position or index ends validation with false.
            if (!userInfo.equals(userExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "user(com.elritix.data.database.entity.UserEntity).\n Expected:\n" + userInfo + "\n Found:\n" + userExisting);
            }
            // The capacity of 36 counts the 35 put calls plus vert, which is passed at the end.
            HashMap bookColumns = new HashMap(36);
            bookColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 1, null, 1));
            bookColumns.put("name", new v0.d_2.a_2("name", "TEXT", true, 0, null, 1));
            bookColumns.put("chapterCount", new v0.d_2.a_2("chapterCount", "INTEGER", true, 0, null, 1));
            bookColumns.put("authorName", new v0.d_2.a_2("authorName", "TEXT", true, 0, null, 1));
            bookColumns.put("authorId", new v0.d_2.a_2("authorId", "INTEGER", true, 0, null, 1));
            bookColumns.put("caption", new v0.d_2.a_2("caption", "TEXT", true, 0, null, 1));
            bookColumns.put("shortCaption", new v0.d_2.a_2("shortCaption", "TEXT", true, 0, null, 1));
            bookColumns.put("category", new v0.d_2.a_2("category", "TEXT", true, 0, null, 1));
            bookColumns.put("subcategory", new v0.d_2.a_2("subcategory", "TEXT", true, 0, null, 1));
            bookColumns.put("lastChapterId", new v0.d_2.a_2("lastChapterId", "INTEGER", true, 0, null, 1));
            bookColumns.put("lastChapterTitle", new v0.d_2.a_2("lastChapterTitle", "TEXT", true, 0, null, 1));
            bookColumns.put("chapterUpdateTime", new v0.d_2.a_2("chapterUpdateTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("voteNumber", new v0.d_2.a_2("voteNumber", "INTEGER", true, 0, null, 1));
            bookColumns.put("readNumber", new v0.d_2.a_2("readNumber", "INTEGER", true, 0, null, 1));
            bookColumns.put("status", new v0.d_2.a_2("status", "INTEGER", true, 0, null, 1));
            bookColumns.put("label", new v0.d_2.a_2("label", "TEXT", true, 0, null, 1));
            bookColumns.put("tags", new v0.d_2.a_2("tags", "TEXT", true, 0, null, 1));
            bookColumns.put("wordCount", new v0.d_2.a_2("wordCount", "INTEGER", true, 0, null, 1));
            bookColumns.put("sectionId", new v0.d_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
            bookColumns.put("entireSubscribe", new v0.d_2.a_2("entireSubscribe", "INTEGER", true, 0, null, 1));
            bookColumns.put("bookUpdateTime", new v0.d_2.a_2("bookUpdateTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("chapterLatestUpdate", new v0.d_2.a_2("chapterLatestUpdate", "INTEGER", true, 0, null, 1));
            bookColumns.put("evaluation", new v0.d_2.a_2("evaluation", "TEXT", true, 0, null, 1));
            bookColumns.put("bookUpdateState", new v0.d_2.a_2("bookUpdateState", "INTEGER", true, 0, null, 1));
            bookColumns.put("score", new v0.d_2.a_2("score", "REAL", true, 0, null, 1));
            bookColumns.put("bookTag", new v0.d_2.a_2("bookTag", "TEXT", true, 0, null, 1));
            bookColumns.put("createTime", new v0.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("copyright", new v0.d_2.a_2("copyright", "TEXT", true, 0, null, 1));
            bookColumns.put("isOriginal", new v0.d_2.a_2("isOriginal", "INTEGER", true, 0, null, 1));
            bookColumns.put("ageClass", new v0.d_2.a_2("ageClass", "TEXT", true, 0, null, 1));
            bookColumns.put("authorHomeLink", new v0.d_2.a_2("authorHomeLink", "TEXT", true, 0, null, 1));
            bookColumns.put("totalPv", new v0.d_2.a_2("totalPv", "TEXT", true, 0, null, 1));
            bookColumns.put("vipBookLabel", new v0.d_2.a_2("vipBookLabel", "INTEGER", true, 0, null, 1));
            bookColumns.put("bookVip", new v0.d_2.a_2("bookVip", "INTEGER", true, 0, null, 1));
            bookColumns.put("isVipPreempt", new v0.d_2.a_2("isVipPreempt", "INTEGER", true, 0, null, 1));
            v0.d_2 bookInfo = new v0.d_2("book", bookColumns, androidx.appcompat.widget.g_2.d(bookColumns, "vert", new v0.d_2.a_2("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            v0.d_2 bookExisting = v0.d_2.a(db, "book");
            if (!bookInfo.equals(bookExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "book(com.elritix.data.database.entity.BookEntity).\n Expected:\n" + bookInfo + "\n Found:\n" + bookExisting);
            }
            // uid gets key position 2 below because the key is declared as (`bookId`, `uid`).
            HashMap libraryColumns = new HashMap(14);
            libraryColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 1, null, 1));
            libraryColumns.put("chapterId", new v0.d_2.a_2("chapterId", "INTEGER", true, 0, null, 1));
            libraryColumns.put("chapterPosition", new v0.d_2.a_2("chapterPosition", "INTEGER", true, 0, null, 1));
            libraryColumns.put("indexPosition", new v0.d_2.a_2("indexPosition", "INTEGER", true, 0, null, 1));
            libraryColumns.put("chapterTitle", new v0.d_2.a_2("chapterTitle", "TEXT", true, 0, null, 1));
            libraryColumns.put("readTime", new v0.d_2.a_2("readTime", "INTEGER", true, 0, null, 1));
            libraryColumns.put("favorite", new v0.d_2.a_2("favorite", "INTEGER", true, 0, null, 1));
            libraryColumns.put("autoSubscribe", new v0.d_2.a_2("autoSubscribe", "INTEGER", true, 0, null, 1));
            libraryColumns.put("favTime", new v0.d_2.a_2("favTime", "INTEGER", true, 0, null, 1));
            libraryColumns.put("isGive", new v0.d_2.a_2("isGive", "INTEGER", true, 0, null, 1));
            libraryColumns.put("uid", new v0.d_2.a_2("uid", "INTEGER", true, 2, null, 1));
            libraryColumns.put("badgeText", new v0.d_2.a_2("badgeText", "TEXT", true, 0, null, 1));
            libraryColumns.put("badgeColor", new v0.d_2.a_2("badgeColor", "TEXT", true, 0, null, 1));
            v0.d_2 libraryInfo = new v0.d_2("library", libraryColumns, androidx.appcompat.widget.g_2.d(libraryColumns, "firstChapterId", new v0.d_2.a_2("firstChapterId", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 libraryExisting = v0.d_2.a(db, "library");
            if (!libraryInfo.equals(libraryExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "library(com.elritix.data.database.entity.BookLibraryEntity).\n Expected:\n" + libraryInfo + "\n Found:\n" + libraryExisting);
            }
            HashMap commentLikeColumns = new HashMap(2);
            commentLikeColumns.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            v0.d_2 commentLikeInfo = new v0.d_2("comment_like", commentLikeColumns, androidx.appcompat.widget.g_2.d(commentLikeColumns, "like", new v0.d_2.a_2("like", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 commentLikeExisting = v0.d_2.a(db, "comment_like");
            if (!commentLikeInfo.equals(commentLikeExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.database.entity.CommentLikeEntity).\n Expected:\n" + commentLikeInfo + "\n Found:\n" + commentLikeExisting);
            }
            HashMap shelfOpColumns = new HashMap(4);
            // false here because id was created without NOT NULL. The same holds for history_op
            // and search_history.
            shelfOpColumns.put("id", new v0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
            shelfOpColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 0, null, 1));
            shelfOpColumns.put("uid", new v0.d_2.a_2("uid", "INTEGER", true, 0, null, 1));
            v0.d_2 shelfOpInfo = new v0.d_2("shelf_op", shelfOpColumns, androidx.appcompat.widget.g_2.d(shelfOpColumns, "op", new v0.d_2.a_2("op", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 shelfOpExisting = v0.d_2.a(db, "shelf_op");
            if (!shelfOpInfo.equals(shelfOpExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "shelf_op(com.elritix.data.database.entity.ShelfOpEntity).\n Expected:\n" + shelfOpInfo + "\n Found:\n" + shelfOpExisting);
            }
            HashMap historyOpColumns = new HashMap(5);
            historyOpColumns.put("id", new v0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
            historyOpColumns.put("uid", new v0.d_2.a_2("uid", "INTEGER", true, 0, null, 1));
            historyOpColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 0, null, 1));
            historyOpColumns.put("chapterId", new v0.d_2.a_2("chapterId", "INTEGER", true, 0, null, 1));
            v0.d_2 historyOpInfo = new v0.d_2("history_op", historyOpColumns, androidx.appcompat.widget.g_2.d(historyOpColumns, "readTime", new v0.d_2.a_2("readTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 historyOpExisting = v0.d_2.a(db, "history_op");
            if (!historyOpInfo.equals(historyOpExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "history_op(com.elritix.data.database.entity.HistoryOpEntity).\n Expected:\n" + historyOpInfo + "\n Found:\n" + historyOpExisting);
            }
            HashMap searchHistoryColumns = new HashMap(2);
            searchHistoryColumns.put("id", new v0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
            HashSet searchHistoryForeignKeys = androidx.appcompat.widget.g_2.d(searchHistoryColumns, "keyword", new v0.d_2.a_2("keyword", "TEXT", true, 0, null, 1), 0);
            HashSet searchHistoryIndices = new HashSet(1);
            // The index name, uniqueness, column and ASC order must all match the CREATE UNIQUE
            // INDEX statement in a.
            searchHistoryIndices.add(new v0.d_2.d_3("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
            v0.d_2 searchHistoryInfo = new v0.d_2("search_history", searchHistoryColumns, searchHistoryForeignKeys, searchHistoryIndices);
            v0.d_2 searchHistoryExisting = v0.d_2.a(db, "search_history");
            if (!searchHistoryInfo.equals(searchHistoryExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.database.entity.SearchHistoryEntity).\n Expected:\n" + searchHistoryInfo + "\n Found:\n" + searchHistoryExisting);
            }
            HashMap readingStatisticColumns = new HashMap(4);
            // date is key position 1 and userId position 2.
            readingStatisticColumns.put("date", new v0.d_2.a_2("date", "INTEGER", true, 1, null, 1));
            readingStatisticColumns.put("userId", new v0.d_2.a_2("userId", "INTEGER", true, 2, null, 1));
            readingStatisticColumns.put("totalTimeSeconds", new v0.d_2.a_2("totalTimeSeconds", "INTEGER", true, 0, null, 1));
            v0.d_2 readingStatisticInfo = new v0.d_2("reading_statistic", readingStatisticColumns, androidx.appcompat.widget.g_2.d(readingStatisticColumns, "pendingTimeSeconds", new v0.d_2.a_2("pendingTimeSeconds", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 readingStatisticExisting = v0.d_2.a(db, "reading_statistic");
            if (!readingStatisticInfo.equals(readingStatisticExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "reading_statistic(com.elritix.data.database.entity.ReadingStatisticEntity).\n Expected:\n" + readingStatisticInfo + "\n Found:\n" + readingStatisticExisting);
            }
            // bookId, chapterId and userId take key positions 1, 2 and 3; userId is passed with 3.
            HashMap subscribeColumns = new HashMap(4);
            subscribeColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 1, null, 1));
            subscribeColumns.put("chapterId", new v0.d_2.a_2("chapterId", "INTEGER", true, 2, null, 1));
            subscribeColumns.put("entire", new v0.d_2.a_2("entire", "INTEGER", true, 0, null, 1));
            v0.d_2 subscribeInfo = new v0.d_2("subscribe", subscribeColumns, androidx.appcompat.widget.g_2.d(subscribeColumns, "userId", new v0.d_2.a_2("userId", "INTEGER", true, 3, null, 1), 0), new HashSet(0));
            v0.d_2 subscribeExisting = v0.d_2.a(db, "subscribe");
            if (!subscribeInfo.equals(subscribeExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "subscribe(com.elritix.data.database.entity.SubscribeIdsEntity).\n Expected:\n" + subscribeInfo + "\n Found:\n" + subscribeExisting);
            }
            HashMap paymentOrderColumns = new HashMap(12);
            // skuId is key position 1 and channel position 2, matching PRIMARY KEY(`skuId`,
            // `channel`).
            paymentOrderColumns.put("skuId", new v0.d_2.a_2("skuId", "TEXT", true, 1, null, 1));
            paymentOrderColumns.put("id", new v0.d_2.a_2("id", "TEXT", true, 0, null, 1));
            paymentOrderColumns.put("coin", new v0.d_2.a_2("coin", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("premium", new v0.d_2.a_2("premium", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("price", new v0.d_2.a_2("price", "REAL", true, 0, null, 1));
            paymentOrderColumns.put("createTime", new v0.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("status", new v0.d_2.a_2("status", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("statusDesc", new v0.d_2.a_2("statusDesc", "TEXT", true, 0, null, 1));
            paymentOrderColumns.put("expiryTime", new v0.d_2.a_2("expiryTime", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("channel", new v0.d_2.a_2("channel", "TEXT", true, 2, null, 1));
            paymentOrderColumns.put("orderType", new v0.d_2.a_2("orderType", "INTEGER", true, 0, null, 1));
            v0.d_2 paymentOrderInfo = new v0.d_2("payment_order", paymentOrderColumns, androidx.appcompat.widget.g_2.d(paymentOrderColumns, "purchaseToken", new v0.d_2.a_2("purchaseToken", "TEXT", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 paymentOrderExisting = v0.d_2.a(db, "payment_order");
            if (!paymentOrderInfo.equals(paymentOrderExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "payment_order(com.elritix.data.database.entity.PaymentOrderEntity).\n Expected:\n" + paymentOrderInfo + "\n Found:\n" + paymentOrderExisting);
            }
            HashMap popupActColumns = new HashMap(12);
            popupActColumns.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            popupActColumns.put("popPosition", new v0.d_2.a_2("popPosition", "INTEGER", true, 0, null, 1));
            popupActColumns.put("title", new v0.d_2.a_2("title", "TEXT", true, 0, null, 1));
            popupActColumns.put("desc", new v0.d_2.a_2("desc", "TEXT", true, 0, null, 1));
            popupActColumns.put("image", new v0.d_2.a_2("image", "TEXT", true, 0, null, 1));
            popupActColumns.put("url", new v0.d_2.a_2("url", "TEXT", true, 0, null, 1));
            popupActColumns.put("startTime", new v0.d_2.a_2("startTime", "INTEGER", true, 0, null, 1));
            popupActColumns.put("endTime", new v0.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
            popupActColumns.put("icon", new v0.d_2.a_2("icon", "TEXT", true, 0, null, 1));
            popupActColumns.put("cancelRectF", new v0.d_2.a_2("cancelRectF", "TEXT", true, 0, null, 1));
            popupActColumns.put("confirmRectF", new v0.d_2.a_2("confirmRectF", "TEXT", true, 0, null, 1));
            v0.d_2 popupActInfo = new v0.d_2("PopupActEntity", popupActColumns, androidx.appcompat.widget.g_2.d(popupActColumns, "displayTime", new v0.d_2.a_2("displayTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 popupActExisting = v0.d_2.a(db, "PopupActEntity");
            if (!popupActInfo.equals(popupActExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "PopupActEntity(com.elritix.data.database.entity.PopupActEntity).\n Expected:\n" + popupActInfo + "\n Found:\n" + popupActExisting);
            }
            HashMap userActionColumns = new HashMap(2);
            userActionColumns.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            v0.d_2 userActionInfo = new v0.d_2("user_action_show_time", userActionColumns, androidx.appcompat.widget.g_2.d(userActionColumns, "showTime", new v0.d_2.a_2("showTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 userActionExisting = v0.d_2.a(db, "user_action_show_time");
            if (!userActionInfo.equals(userActionExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.database.entity.UserActionDialogTimeEntity).\n Expected:\n" + userActionInfo + "\n Found:\n" + userActionExisting);
            }
            HashMap bookmarkColumns = new HashMap(9);
            bookmarkColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterId", new v0.d_2.a_2("chapterId", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterPosition", new v0.d_2.a_2("chapterPosition", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("indexPosition", new v0.d_2.a_2("indexPosition", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterTitle", new v0.d_2.a_2("chapterTitle", "TEXT", true, 0, null, 1));
            bookmarkColumns.put("markDesc", new v0.d_2.a_2("markDesc", "TEXT", true, 0, null, 1));
            bookmarkColumns.put("createTime", new v0.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("userId", new v0.d_2.a_2("userId", "INTEGER", true, 0, null, 1));
            // id is expected as NOT NULL and as key position 1, matching `INTEGER PRIMARY KEY
            // AUTOINCREMENT NOT NULL` in a. The other autoincrement ids lack NOT NULL and expect
            // false.
            HashSet bookmarkForeignKeys = androidx.appcompat.widget.g_2.d(bookmarkColumns, "id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1), 0);
            HashSet bookmarkIndices = new HashSet(1);
            // The column list and the ASC orders follow the index definition in a, in the same
            // order: bookId, chapterId, chapterPosition, userId.
            bookmarkIndices.add(new v0.d_2.d_3("bookmarkIndex", true, Arrays.asList("bookId", "chapterId", "chapterPosition", "userId"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
            v0.d_2 bookmarkInfo = new v0.d_2("bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
            v0.d_2 bookmarkExisting = v0.d_2.a(db, "bookmark");
            if (!bookmarkInfo.equals(bookmarkExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "bookmark(com.elritix.data.database.entity.BookmarkEntity).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookmarkExisting);
            }
            HashMap adsConfigColumns = new HashMap(17);
            // page is key position 1 and userId position 2, even though userId is put first. id is
            // TEXT and outside the key.
            adsConfigColumns.put("id", new v0.d_2.a_2("id", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("userId", new v0.d_2.a_2("userId", "INTEGER", true, 2, null, 1));
            adsConfigColumns.put("platform", new v0.d_2.a_2("platform", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("page", new v0.d_2.a_2("page", "TEXT", true, 1, null, 1));
            adsConfigColumns.put("pageTitle", new v0.d_2.a_2("pageTitle", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("desc", new v0.d_2.a_2("desc", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("reward", new v0.d_2.a_2("reward", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("showNum", new v0.d_2.a_2("showNum", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("interval", new v0.d_2.a_2("interval", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("lastShowTime", new v0.d_2.a_2("lastShowTime", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("totalNum", new v0.d_2.a_2("totalNum", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("versionId", new v0.d_2.a_2("versionId", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("pageId", new v0.d_2.a_2("pageId", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("advertisType", new v0.d_2.a_2("advertisType", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("nextAdIntervalTime", new v0.d_2.a_2("nextAdIntervalTime", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("loopUnit", new v0.d_2.a_2("loopUnit", "TEXT", true, 0, null, 1));
            v0.d_2 adsConfigInfo = new v0.d_2("ads_config", adsConfigColumns, androidx.appcompat.widget.g_2.d(adsConfigColumns, "loopNum", new v0.d_2.a_2("loopNum", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            v0.d_2 adsConfigExisting = v0.d_2.a(db, "ads_config");
            if (!adsConfigInfo.equals(adsConfigExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "ads_config(com.elritix.data.database.entity.AdsConfigEntity).\n Expected:\n" + adsConfigInfo + "\n Found:\n" + adsConfigExisting);
            }
            HashMap bookShelfColumns = new HashMap(21);
            // The key positions follow PRIMARY KEY(tId, bookId, folderName, userId): userId 4,
            // bookId 2, tId 1, folderName 3. They do not follow the order of the put calls.
            bookShelfColumns.put("userId", new v0.d_2.a_2("userId", "INTEGER", true, 4, null, 1));
            bookShelfColumns.put("sectionId", new v0.d_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookStatus", new v0.d_2.a_2("bookStatus", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookUpdate", new v0.d_2.a_2("bookUpdate", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookChapters", new v0.d_2.a_2("bookChapters", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("lastChapterId", new v0.d_2.a_2("lastChapterId", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("lastChapterTitle", new v0.d_2.a_2("lastChapterTitle", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("isGive", new v0.d_2.a_2("isGive", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 2, null, 1));
            bookShelfColumns.put("bookName", new v0.d_2.a_2("bookName", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("subClassName", new v0.d_2.a_2("subClassName", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("badgeText", new v0.d_2.a_2("badgeText", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("badgeColor", new v0.d_2.a_2("badgeColor", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("tId", new v0.d_2.a_2("tId", "TEXT", true, 1, null, 1));
            bookShelfColumns.put("folderName", new v0.d_2.a_2("folderName", "TEXT", true, 3, null, 1));
            bookShelfColumns.put("orderFile", new v0.d_2.a_2("orderFile", "REAL", true, 0, null, 1));
            bookShelfColumns.put("order", new v0.d_2.a_2("order", "REAL", true, 0, null, 1));
            bookShelfColumns.put("top", new v0.d_2.a_2("top", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("createTime", new v0.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookUpdateState", new v0.d_2.a_2("bookUpdateState", "INTEGER", true, 0, null, 1));
            v0.d_2 bookShelfInfo = new v0.d_2("book_shelf", bookShelfColumns, androidx.appcompat.widget.g_2.d(bookShelfColumns, "vert", new v0.d_2.a_2("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            v0.d_2 bookShelfExisting = v0.d_2.a(db, "book_shelf");
            if (!bookShelfInfo.equals(bookShelfExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.elritix.data.database.entity.BookShelfEntity).\n Expected:\n" + bookShelfInfo + "\n Found:\n" + bookShelfExisting);
            }
            HashMap downloadColumns = new HashMap(10);
            downloadColumns.put("userId", new v0.d_2.a_2("userId", "INTEGER", true, 2, null, 1));
            downloadColumns.put("bookId", new v0.d_2.a_2("bookId", "INTEGER", true, 1, null, 1));
            downloadColumns.put("bookName", new v0.d_2.a_2("bookName", "TEXT", true, 0, null, 1));
            downloadColumns.put("subClassName", new v0.d_2.a_2("subClassName", "TEXT", true, 0, null, 1));
            downloadColumns.put("downloadState", new v0.d_2.a_2("downloadState", "INTEGER", true, 0, null, 1));
            downloadColumns.put("downloadedChapterNum", new v0.d_2.a_2("downloadedChapterNum", "INTEGER", true, 0, null, 1));
            downloadColumns.put("chapterId", new v0.d_2.a_2("chapterId", "INTEGER", true, 0, null, 1));
            downloadColumns.put("updateTime", new v0.d_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
            downloadColumns.put("downloadingChapterNum", new v0.d_2.a_2("downloadingChapterNum", "INTEGER", true, 0, null, 1));
            v0.d_2 downloadInfo = new v0.d_2("download", downloadColumns, androidx.appcompat.widget.g_2.d(downloadColumns, "vert", new v0.d_2.a_2("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            v0.d_2 downloadExisting = v0.d_2.a(db, "download");
            if (!downloadInfo.equals(downloadExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "download(com.elritix.data.database.entity.DownloadEntity).\n Expected:\n" + downloadInfo + "\n Found:\n" + downloadExisting);
            }
            // This SQL repeats the CREATE VIEW statement in a exactly. If one is edited without
            // the other, a freshly created database fails its own validation.
            v0.e_2 extendBookView = new v0.e_2("extend_book", "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
            v0.e_2 extendBookExisting = v0.e_2.a(db, "extend_book");
            if (!extendBookView.equals(extendBookExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "extend_book(com.elritix.data.database.entity.ExtendBookEntity).\n Expected:\n" + extendBookView + "\n Found:\n" + extendBookExisting);
            }
            // Same rule as extend_book: keep this text identical to the statement in a.
            v0.e_2 extendBookShelfView = new v0.e_2("extend_book_shelf", "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
            v0.e_2 extendBookShelfExisting = v0.e_2.a(db, "extend_book_shelf");
            // Success is returned only after every table and both views have matched.
            return !extendBookShelfView.equals(extendBookShelfExisting) ? new RoomOpenHelper.ValidationResult(false, "extend_book_shelf(com.elritix.data.database.entity.ExtendBookShelfEntity).\n Expected:\n" + extendBookShelfView + "\n Found:\n" + extendBookShelfExisting) : new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Each view is mapped to the tables it reads, so a write to one of those tables also reports
     * the view as changed. A write to book marks extend_book but not extend_book_shelf. A write to
     * library marks both. No table is mapped to another, so the first map is empty.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker d() {
        HashMap shadowTables = new HashMap(0);
        // Tables each view reads from.
        HashMap viewTables = new HashMap(2);
        HashSet extendBookTables = new HashSet(2);
        extendBookTables.add("library");
        extendBookTables.add("book");
        viewTables.put("extend_book", extendBookTables);
        HashSet extendBookShelfTables = new HashSet(2);
        extendBookShelfTables.add("book_shelf");
        extendBookShelfTables.add("library");
        viewTables.put("extend_book_shelf", extendBookShelfTables);
        // These are the same sixteen tables created in a. A table created there but left out here
        // would not have its writes reported to observers.
        return new InvalidationTracker(this, shadowTables, viewTables, "user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download");
    }

    /**
     * Throws IllegalArgumentException on a null context before the helper is handed to
     * configuration.a.
     */
    @Override // androidx.room.RoomDatabase
    public final w0.c_2 e(DatabaseConfiguration configuration) {
        // The first string must be the same hash written into room_master_table in a. The delegate
        // is built with version 30.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(30), "274aac1011751683d28a453625c6cdfc", "88996e0f54adc424ab7f2432a99f9a4e");
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.a.a(new w0.c_2.b_2(context, name, openHelper, false));
    }

    /**
     * Returns an empty list, never null.
     */
    @Override // androidx.room.RoomDatabase
    public final List f() {
        return Arrays.asList(new u0.b_2[0]);
    }

    /**
     * Returns an empty, modifiable set.
     */
    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends u0.a_2>> g() {
        return new HashSet();
    }

    /**
     * Each DAO interface maps to an immutable empty list from Collections.emptyList().
     */
    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(ShelfOpDao.class, Collections.emptyList());
        hashMap.put(BookDao.class, Collections.emptyList());
        hashMap.put(BookDao2.class, Collections.emptyList());
        hashMap.put(ChapterDao.class, Collections.emptyList());
        hashMap.put(LibraryDao.class, Collections.emptyList());
        hashMap.put(BookmarkDao.class, Collections.emptyList());
        hashMap.put(ReadRecordDao.class, Collections.emptyList());
        hashMap.put(BookDao3.class, Collections.emptyList());
        hashMap.put(CommentLikeDao.class, Collections.emptyList());
        hashMap.put(AdsConfigDao.class, Collections.emptyList());
        hashMap.put(PopupActDao.class, Collections.emptyList());
        hashMap.put(UserActionDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(SubscribeDao.class, Collections.emptyList());
        hashMap.put(ConfigDao.class, Collections.emptyList());
        hashMap.put(BookShelfDao.class, Collections.emptyList());
        hashMap.put(PaymentOrderDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * The first check avoids taking the lock once the DAO exists. The second check, inside the
     * lock, stops two threads that both saw null from building two instances. The value read under
     * the lock is the one returned. Every accessor locks on this, so creating any DAO briefly
     * blocks creation of the others.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final UserDao userDao() {
        UserDaoImpl userDaoImpl;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDaoImpl = this.userDao;
        }
        return userDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one BookDao3Impl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookDao3 bookDao3() {
        BookDao3Impl bookDao3Impl;
        if (this.bookDao3 != null) {
            return this.bookDao3;
        }
        synchronized (this) {
            if (this.bookDao3 == null) {
                this.bookDao3 = new BookDao3Impl(this);
            }
            bookDao3Impl = this.bookDao3;
        }
        return bookDao3Impl;
    }

    /**
     * Same double-checked creation as userDao; only one LibraryDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final LibraryDao libraryDao() {
        LibraryDaoImpl libraryDaoImpl;
        if (this.libraryDao != null) {
            return this.libraryDao;
        }
        synchronized (this) {
            if (this.libraryDao == null) {
                this.libraryDao = new LibraryDaoImpl(this);
            }
            libraryDaoImpl = this.libraryDao;
        }
        return libraryDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one CommentLikeDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final CommentLikeDao commentLikeDao() {
        CommentLikeDaoImpl commentLikeDaoImpl;
        if (this.commentLikeDao != null) {
            return this.commentLikeDao;
        }
        synchronized (this) {
            if (this.commentLikeDao == null) {
                this.commentLikeDao = new CommentLikeDaoImpl(this);
            }
            commentLikeDaoImpl = this.commentLikeDao;
        }
        return commentLikeDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one ShelfOpDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ShelfOpDao shelfOpDao() {
        ShelfOpDaoImpl shelfOpDaoImpl;
        if (this.shelfOpDao != null) {
            return this.shelfOpDao;
        }
        synchronized (this) {
            if (this.shelfOpDao == null) {
                this.shelfOpDao = new ShelfOpDaoImpl(this);
            }
            shelfOpDaoImpl = this.shelfOpDao;
        }
        return shelfOpDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one BookDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookDao bookDao() {
        BookDaoImpl bookDaoImpl;
        if (this.bookDao != null) {
            return this.bookDao;
        }
        synchronized (this) {
            if (this.bookDao == null) {
                this.bookDao = new BookDaoImpl(this);
            }
            bookDaoImpl = this.bookDao;
        }
        return bookDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one BookDao2Impl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookDao2 bookDao2() {
        BookDao2Impl bookDao2Impl;
        if (this.bookDao2 != null) {
            return this.bookDao2;
        }
        synchronized (this) {
            if (this.bookDao2 == null) {
                this.bookDao2 = new BookDao2Impl(this);
            }
            bookDao2Impl = this.bookDao2;
        }
        return bookDao2Impl;
    }

    /**
     * Same double-checked creation as userDao; only one BookShelfDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookShelfDao bookShelfDao() {
        BookShelfDaoImpl bookShelfDaoImpl;
        if (this.bookShelfDao != null) {
            return this.bookShelfDao;
        }
        synchronized (this) {
            if (this.bookShelfDao == null) {
                this.bookShelfDao = new BookShelfDaoImpl(this);
            }
            bookShelfDaoImpl = this.bookShelfDao;
        }
        return bookShelfDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one SubscribeDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final SubscribeDao subscribeDao() {
        SubscribeDaoImpl subscribeDaoImpl;
        if (this.subscribeDao != null) {
            return this.subscribeDao;
        }
        synchronized (this) {
            if (this.subscribeDao == null) {
                this.subscribeDao = new SubscribeDaoImpl(this);
            }
            subscribeDaoImpl = this.subscribeDao;
        }
        return subscribeDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one PaymentOrderDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final PaymentOrderDao paymentOrderDao() {
        PaymentOrderDaoImpl paymentOrderDaoImpl;
        if (this.paymentOrderDao != null) {
            return this.paymentOrderDao;
        }
        synchronized (this) {
            if (this.paymentOrderDao == null) {
                this.paymentOrderDao = new PaymentOrderDaoImpl(this);
            }
            paymentOrderDaoImpl = this.paymentOrderDao;
        }
        return paymentOrderDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one PopupActDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final PopupActDao popupActDao() {
        PopupActDaoImpl popupActDaoImpl;
        if (this.popupActDao != null) {
            return this.popupActDao;
        }
        synchronized (this) {
            if (this.popupActDao == null) {
                this.popupActDao = new PopupActDaoImpl(this);
            }
            popupActDaoImpl = this.popupActDao;
        }
        return popupActDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one UserActionDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final UserActionDao userActionDao() {
        UserActionDaoImpl userActionDaoImpl;
        if (this.userActionDao != null) {
            return this.userActionDao;
        }
        synchronized (this) {
            if (this.userActionDao == null) {
                this.userActionDao = new UserActionDaoImpl(this);
            }
            userActionDaoImpl = this.userActionDao;
        }
        return userActionDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one BookmarkDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookmarkDao bookmarkDao() {
        BookmarkDaoImpl bookmarkDaoImpl;
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        }
        synchronized (this) {
            if (this.bookmarkDao == null) {
                this.bookmarkDao = new BookmarkDaoImpl(this);
            }
            bookmarkDaoImpl = this.bookmarkDao;
        }
        return bookmarkDaoImpl;
    }

    /**
     * Same double-checked creation as userDao; only one AdsConfigDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final AdsConfigDao adsConfigDao() {
        AdsConfigDaoImpl adsConfigDaoImpl;
        if (this.adsConfigDao != null) {
            return this.adsConfigDao;
        }
        synchronized (this) {
            if (this.adsConfigDao == null) {
                this.adsConfigDao = new AdsConfigDaoImpl(this);
            }
            adsConfigDaoImpl = this.adsConfigDao;
        }
        return adsConfigDaoImpl;
    }
}
