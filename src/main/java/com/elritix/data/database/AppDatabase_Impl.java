/*
 * Implements the app's Room database: it declares sixteen data tables and two views, checks an
 * existing database file against that schema, and hands out one shared object per DAO type. When
 * Room opens the database, createOpenHelper connects a RoomOpenHelper to the inner
 * OpenHelperDelegate. The delegate creates the tables on a fresh file, drops them on a destructive
 * migration, and on open stores the connection and starts invalidation tracking. The schema is
 * written in several places: the CREATE statements, the TableInfo and ViewInfo expectations in
 * onValidateSchema, the table names in createInvalidationTracker and clearAllTables, and the
 * identity hash in two spots, so a change to one must be copied to the others. The DAO getters
 * fill the volatile fields lazily under a lock on the database object, and the alias getters
 * return those same instances.
 */
package com.elritix.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookshelf.AdsConfigDao;
import app.bookshelf.AdsConfigDaoImpl;
import app.bookshelf.BookDao;
import app.bookshelf.BookDaoImpl;
import app.bookshelf.BookShelfDao;
import app.bookshelf.BookShelfDaoImpl;
import app.bookshelf.LibraryDao;
import app.bookshelf.LibraryDaoImpl;
import app.bookshelf.PaymentOrderDao;
import app.bookshelf.PaymentOrderDaoImpl;
import app.bookshelf.ReadingStatisticDao;
import app.bookshelf.ReadingStatisticDaoImpl;
import app.bookshelf.ShelfOpDao;
import app.bookshelf.ShelfOpDaoImpl;
import app.bookshelf.SubscribeDao;
import app.bookshelf.SubscribeDaoImpl;
import app.bookshelf.UserDao;
import app.bookshelf.UserDaoImpl;
import app.bookshelf.BookmarkDao;
import app.bookshelf.BookmarkDaoImpl;
import app.bookshelf.PopupActDao;
import app.bookshelf.PopupActDaoImpl;
import app.bookshelf.DownloadDao;
import app.bookshelf.DownloadDaoImpl;
import app.bookshelf.ExtendShelfDao;
import app.bookshelf.ExtendShelfDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the schema handling and DAO factory methods that AppDatabase declares. Every DAO getter
 * here, alias or not, resolves to one of the thirteen lazily created fields below, so one database
 * object never holds two instances of the same DAO class.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field starts null, and within this class it is set only by its own getter, once,
     * inside a synchronized block. Volatile lets the unlocked first read in that getter see a
     * fully built instance that another thread published, instead of a stale null or a partly
     * constructed object.
     */
    public volatile PaymentOrderDaoImpl paymentOrderDao;

    /**
     * Filled by categoryDao; bookRecordDao returns the same object.
     */
    public volatile ShelfOpDaoImpl shelfOpDao;

    public volatile BookDaoImpl bookDao;

    /**
     * Filled by libraryDao, which also backs followDao, historyDao, bookChapterDao and
     * readRecordDao, so all five names share this one instance.
     */
    public volatile LibraryDaoImpl libraryDao;

    /**
     * Filled by recordDao; readTimeDao returns the same object.
     */
    public volatile ReadingStatisticDaoImpl readingStatisticDao;

    /**
     * Filled by adsConfigDao; downloadHistoryDao returns the same object.
     */
    public volatile AdsConfigDaoImpl adsConfigDao;

    /**
     * Filled by userDao; tokenDao and configDao both return this same object.
     */
    public volatile UserDaoImpl userDao;

    public volatile SubscribeDaoImpl subscribeDao;

    public volatile BookShelfDaoImpl bookShelfDao;

    public volatile BookmarkDaoImpl bookmarkDao;

    public volatile PopupActDaoImpl popupActDao;

    /**
     * Filled by downloadDao; bookshelfRecordDao returns the same object.
     */
    public volatile DownloadDaoImpl downloadDao;

    public volatile ExtendShelfDaoImpl extendShelfDao;

    /**
     * Receives the lifecycle calls RoomOpenHelper makes while opening the file: create, drop,
     * open, migrate and validate. It is an inner class so it can reach the outer database's
     * callback list, connection field and invalidation tracker.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The version passed here is the schema version RoomOpenHelper compares with the version
         * stored in the file; createOpenHelper passes 30.
         */
        public OpenHelperDelegate(int version) {
            super(version);
        }

        /**
         * Builds the whole schema on an empty database: sixteen tables, two unique indices, two
         * views, and the master table holding the identity hash. Every column type, nullability
         * and key here must match what onValidateSchema expects, or the next open fails
         * validation.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(SupportSQLiteDatabase db) {
            SupportSQLiteDatabase database = db;
            // uid alone is the key, so there is one row per user id. token and lastLoginTime are
            // the only nullable columns, matching the false notNull flags given for them in
            // onValidateSchema.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
            // bookId is the sole key; vert is the only nullable column. The extend_book view joins
            // this table to library on bookId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))");
            // Composite key (bookId, uid): the same book can appear once per user. Both views join
            // on this table, so a column renamed here also changes the columns those views expose.
            database.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The id is INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, so an insert that
            // leaves id null gets a new increasing id from SQLite. This is also why
            // onValidateSchema marks shelf_op.id as not required.
            database.execSQL("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)");
            // Built the same way as shelf_op: a nullable auto-increment id, followed by plain NOT
            // NULL columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
            // The unique index means a second row with the same keyword conflicts. The conflict
            // strategy of the DAO's insert decides whether the insert fails, is ignored, or
            // replaces the old row.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
            // Keyed by (date, userId), so each user has at most one row per date value.
            database.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))");
            // Three-part key (bookId, chapterId, userId), so the same chapter can be recorded once
            // per user.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))");
            // Keyed by (skuId, channel), not by the TEXT id column. Two orders with the same skuId
            // and channel collide even when their id differs.
            database.execSQL("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))");
            // The table name is spelled in mixed case, unlike the others. Every SQL string and
            // validation lookup here uses that exact spelling.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Unlike shelf_op, this id is declared NOT NULL as well as AUTOINCREMENT, which is why
            // the bookmark validation marks id as required.
            database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Only one bookmark may exist for each bookId, chapterId, chapterPosition and userId
            // combination. indexPosition and the text columns are not part of this uniqueness
            // rule.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `bookmarkIndex` ON `bookmark` (`bookId`, `chapterId`, `chapterPosition`, `userId`)");
            // Keyed by (page, userId) even though id is declared first. The page column is key
            // position 1 and userId position 2, as the validation map records.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))");
            // Four-part key in the order tId, bookId, folderName, userId, so the same book can sit
            // in several folders for one user. vert is the only nullable column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))");
            // Keyed by (bookId, userId): one download row per book per user.
            database.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`, `userId`))");
            // The views use no IF NOT EXISTS, unlike the tables, so this relies on them being
            // absent. RoomOpenHelper calls createAllTables on a new file and after dropAllTables,
            // and both leave no views behind.
            database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
            // The left outer join keeps every book_shelf row even when library has no match for
            // that book and user; the library columns then come back null.
            database.execSQL("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
            // The master table is created here but never dropped by dropAllTables. It is the one
            // table that persists across a destructive migration, and this method overwrites its
            // row.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE rewrites the single fixed-id row that RoomOpenHelper reads on
            // open. The stored hash is compared with the identity hash passed in createOpenHelper,
            // so the two literals must stay identical.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '274aac1011751683d28a453625c6cdfc')");
        }

        /**
         * Removes every data table and both views when RoomOpenHelper falls back to a destructive
         * migration, then tells each registered callback. After this, RoomOpenHelper rebuilds the
         * schema through createAllTables.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(SupportSQLiteDatabase db) {
            SupportSQLiteDatabase database = db;
            // No table declares foreign keys (every foreign-key set in onValidateSchema is empty),
            // so the drop order has no dependencies to respect.
            database.execSQL("DROP TABLE IF EXISTS `user`");
            database.execSQL("DROP TABLE IF EXISTS `book`");
            database.execSQL("DROP TABLE IF EXISTS `library`");
            database.execSQL("DROP TABLE IF EXISTS `comment_like`");
            database.execSQL("DROP TABLE IF EXISTS `shelf_op`");
            database.execSQL("DROP TABLE IF EXISTS `history_op`");
            database.execSQL("DROP TABLE IF EXISTS `search_history`");
            database.execSQL("DROP TABLE IF EXISTS `reading_statistic`");
            database.execSQL("DROP TABLE IF EXISTS `subscribe`");
            database.execSQL("DROP TABLE IF EXISTS `payment_order`");
            database.execSQL("DROP TABLE IF EXISTS `PopupActEntity`");
            database.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
            database.execSQL("DROP TABLE IF EXISTS `bookmark`");
            database.execSQL("DROP TABLE IF EXISTS `ads_config`");
            database.execSQL("DROP TABLE IF EXISTS `book_shelf`");
            database.execSQL("DROP TABLE IF EXISTS `download`");
            // Dropping a view leaves its underlying tables untouched; the tables are removed by
            // their own DROP statements above.
            database.execSQL("DROP VIEW IF EXISTS `extend_book`");
            database.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`");
            // mCallbacks is null when the builder was given no callbacks, so the loop is skipped
            // rather than failing. The callbacks run after the drops, so they see an emptied
            // database.
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        /**
         * Runs once, right after createAllTables has built a fresh schema. Callbacks can seed rows
         * here because every table already exists.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(SupportSQLiteDatabase db) {
            // Same null guard as in dropAllTables; callbacks are notified in the order they were
            // registered.
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                }
            }
        }

        /**
         * Runs on every open, after creation or migration and validation. Any DAO query issued
         * later goes through the connection stored here.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(SupportSQLiteDatabase db) {
            // Stores the connection before the tracker and callbacks run, so anything they reach
            // through the database object uses this open connection.
            AppDatabase_Impl.this.mDatabase = db;
            // Prepares change tracking on this connection before the callbacks are told, so a
            // callback that touches tables runs with tracking already in place.
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        /**
         * Left empty; only the pre-migration step has work to do for this schema.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        /**
         * Removes any full-text-search sync triggers before migrations change tables. None of the
         * tables created above is an FTS table, so a database built by this class has none to
         * drop.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        // Compares every table and view with the schema found in the database.
        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each TableInfo.Column takes the column name, its type affinity, whether it is NOT
            // NULL, its position in the primary key (0 when not part of it), a default value (none
            // here), and a source marker that is 1 for every column in this method. The map's
            // initial capacity equals the table's column count, 20 here.
            HashMap userColumns = new HashMap(20);
            userColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
            userColumns.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
            userColumns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
            userColumns.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
            userColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
            userColumns.put("email_verify", new TableInfo.Column("email_verify", "INTEGER", true, 0, null, 1));
            userColumns.put("regTime", new TableInfo.Column("regTime", "INTEGER", true, 0, null, 1));
            userColumns.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, 1));
            userColumns.put("vipTime", new TableInfo.Column("vipTime", "INTEGER", true, 0, null, 1));
            userColumns.put("vipExpiredTime", new TableInfo.Column("vipExpiredTime", "INTEGER", true, 0, null, 1));
            userColumns.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, 1));
            userColumns.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            userColumns.put("dedicated_premium", new TableInfo.Column("dedicated_premium", "INTEGER", true, 0, null, 1));
            userColumns.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, 1));
            userColumns.put("vipState", new TableInfo.Column("vipState", "INTEGER", true, 0, null, 1));
            userColumns.put("lastLoginType", new TableInfo.Column("lastLoginType", "INTEGER", true, 0, null, 1));
            // Nullable columns carry false for notNull, matching the missing NOT NULL in
            // createAllTables. A nullability mismatch in either direction makes the table compare
            // unequal.
            userColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
            userColumns.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", false, 0, null, 1));
            userColumns.put("followAuthorNumber", new TableInfo.Column("followAuthorNumber", "INTEGER", true, 0, null, 1));
            // putColumn adds the twentieth column, so the map is complete before TableInfo is
            // built on the next line.
            HashSet userForeignKeys = putColumn(userColumns, "user_identity", new TableInfo.Column("user_identity", "INTEGER", true, 0, null, 1), 0);
            // The last argument is the expected set of indices, empty because the user table has
            // none.
            TableInfo userInfo = new TableInfo("user", userColumns, userForeignKeys, new HashSet(0));
            // Reads the live column list, foreign keys and indices of the table from the open
            // database so they can be compared with the expectation.
            TableInfo userExisting = TableInfo.read(db, "user");
            // Checks stop at the first mismatch; later tables are not examined. RoomOpenHelper
            // reports a false result as an error that includes this expected-versus-found text.
            if (!userInfo.equals(userExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "user(com.elritix.data.database.entity.UserEntity).\n Expected:\n" + userInfo + "\n Found:\n" + userExisting);
            }
            // Thirty-six columns; only bookId is in the key (position 1), and vert is the only
            // nullable one.
            HashMap bookColumns = new HashMap(36);
            bookColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
            bookColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            bookColumns.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, 1));
            bookColumns.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, 1));
            bookColumns.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, 1));
            bookColumns.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
            bookColumns.put("shortCaption", new TableInfo.Column("shortCaption", "TEXT", true, 0, null, 1));
            bookColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            bookColumns.put("subcategory", new TableInfo.Column("subcategory", "TEXT", true, 0, null, 1));
            bookColumns.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, 1));
            bookColumns.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, 1));
            bookColumns.put("chapterUpdateTime", new TableInfo.Column("chapterUpdateTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("voteNumber", new TableInfo.Column("voteNumber", "INTEGER", true, 0, null, 1));
            bookColumns.put("readNumber", new TableInfo.Column("readNumber", "INTEGER", true, 0, null, 1));
            bookColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            bookColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
            bookColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
            bookColumns.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, 1));
            bookColumns.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
            bookColumns.put("entireSubscribe", new TableInfo.Column("entireSubscribe", "INTEGER", true, 0, null, 1));
            bookColumns.put("bookUpdateTime", new TableInfo.Column("bookUpdateTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("chapterLatestUpdate", new TableInfo.Column("chapterLatestUpdate", "INTEGER", true, 0, null, 1));
            bookColumns.put("evaluation", new TableInfo.Column("evaluation", "TEXT", true, 0, null, 1));
            bookColumns.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, 1));
            bookColumns.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
            bookColumns.put("bookTag", new TableInfo.Column("bookTag", "TEXT", true, 0, null, 1));
            bookColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            bookColumns.put("copyright", new TableInfo.Column("copyright", "TEXT", true, 0, null, 1));
            bookColumns.put("isOriginal", new TableInfo.Column("isOriginal", "INTEGER", true, 0, null, 1));
            bookColumns.put("ageClass", new TableInfo.Column("ageClass", "TEXT", true, 0, null, 1));
            bookColumns.put("authorHomeLink", new TableInfo.Column("authorHomeLink", "TEXT", true, 0, null, 1));
            bookColumns.put("totalPv", new TableInfo.Column("totalPv", "TEXT", true, 0, null, 1));
            bookColumns.put("vipBookLabel", new TableInfo.Column("vipBookLabel", "INTEGER", true, 0, null, 1));
            bookColumns.put("bookVip", new TableInfo.Column("bookVip", "INTEGER", true, 0, null, 1));
            bookColumns.put("isVipPreempt", new TableInfo.Column("isVipPreempt", "INTEGER", true, 0, null, 1));
            // Java evaluates the putColumn argument before the TableInfo constructor runs, and it
            // mutates the same map object, so vert is already in bookColumns when TableInfo
            // receives it.
            TableInfo bookInfo = new TableInfo("book", bookColumns, putColumn(bookColumns, "vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            TableInfo bookExisting = TableInfo.read(db, "book");
            if (!bookInfo.equals(bookExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "book(com.elritix.data.database.entity.BookEntity).\n Expected:\n" + bookInfo + "\n Found:\n" + bookExisting);
            }
            // The key positions mirror PRIMARY KEY(bookId, uid): bookId is 1 and uid is 2.
            // Swapping the numbers would make validation fail even though the columns are the
            // same.
            HashMap libraryColumns = new HashMap(14);
            libraryColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
            libraryColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
            libraryColumns.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, 1));
            libraryColumns.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, 1));
            libraryColumns.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1));
            libraryColumns.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1));
            libraryColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
            libraryColumns.put("autoSubscribe", new TableInfo.Column("autoSubscribe", "INTEGER", true, 0, null, 1));
            libraryColumns.put("favTime", new TableInfo.Column("favTime", "INTEGER", true, 0, null, 1));
            libraryColumns.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, 1));
            libraryColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, 1));
            libraryColumns.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, 1));
            libraryColumns.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, 1));
            TableInfo libraryInfo = new TableInfo("library", libraryColumns, putColumn(libraryColumns, "firstChapterId", new TableInfo.Column("firstChapterId", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo libraryExisting = TableInfo.read(db, "library");
            if (!libraryInfo.equals(libraryExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "library(com.elritix.data.database.entity.BookLibraryEntity).\n Expected:\n" + libraryInfo + "\n Found:\n" + libraryExisting);
            }
            // A two-column table; the second column is added by putColumn on the next line.
            HashMap commentLikeColumns = new HashMap(2);
            commentLikeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            TableInfo commentLikeInfo = new TableInfo("comment_like", commentLikeColumns, putColumn(commentLikeColumns, "like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo commentLikeExisting = TableInfo.read(db, "comment_like");
            if (!commentLikeInfo.equals(commentLikeExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.database.entity.CommentLikeEntity).\n Expected:\n" + commentLikeInfo + "\n Found:\n" + commentLikeExisting);
            }
            // The id is marked not required (false) because its SQL has INTEGER PRIMARY KEY
            // AUTOINCREMENT without NOT NULL. Compare this with bookmark.id, which is required.
            HashMap shelfOpColumns = new HashMap(4);
            shelfOpColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            shelfOpColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
            shelfOpColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
            TableInfo shelfOpInfo = new TableInfo("shelf_op", shelfOpColumns, putColumn(shelfOpColumns, "op", new TableInfo.Column("op", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo shelfOpExisting = TableInfo.read(db, "shelf_op");
            if (!shelfOpInfo.equals(shelfOpExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "shelf_op(com.elritix.data.database.entity.ShelfOpEntity).\n Expected:\n" + shelfOpInfo + "\n Found:\n" + shelfOpExisting);
            }
            // Same shape as shelf_op: a nullable auto-increment id plus four NOT NULL columns.
            HashMap historyOpColumns = new HashMap(5);
            historyOpColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            historyOpColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
            historyOpColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
            historyOpColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
            TableInfo historyOpInfo = new TableInfo("history_op", historyOpColumns, putColumn(historyOpColumns, "readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo historyOpExisting = TableInfo.read(db, "history_op");
            if (!historyOpInfo.equals(historyOpExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "history_op(com.elritix.data.database.entity.HistoryOpEntity).\n Expected:\n" + historyOpInfo + "\n Found:\n" + historyOpExisting);
            }
            HashMap searchHistoryColumns = new HashMap(2);
            searchHistoryColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            HashSet searchHistoryForeignKeys = putColumn(searchHistoryColumns, "keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1), 0);
            // The expected index must match the created one by name, uniqueness, column list and
            // sort order: index_search_history_keyword, unique, (keyword), ASC.
            HashSet searchHistoryIndices = new HashSet(1);
            searchHistoryIndices.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
            TableInfo searchHistoryInfo = new TableInfo("search_history", searchHistoryColumns, searchHistoryForeignKeys, searchHistoryIndices);
            TableInfo searchHistoryExisting = TableInfo.read(db, "search_history");
            if (!searchHistoryInfo.equals(searchHistoryExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.database.entity.SearchHistoryEntity).\n Expected:\n" + searchHistoryInfo + "\n Found:\n" + searchHistoryExisting);
            }
            // Key positions follow PRIMARY KEY(date, userId): date is 1 and userId is 2.
            HashMap readingStatisticColumns = new HashMap(4);
            readingStatisticColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
            readingStatisticColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
            readingStatisticColumns.put("totalTimeSeconds", new TableInfo.Column("totalTimeSeconds", "INTEGER", true, 0, null, 1));
            TableInfo readingStatisticInfo = new TableInfo("reading_statistic", readingStatisticColumns, putColumn(readingStatisticColumns, "pendingTimeSeconds", new TableInfo.Column("pendingTimeSeconds", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo readingStatisticExisting = TableInfo.read(db, "reading_statistic");
            if (!readingStatisticInfo.equals(readingStatisticExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "reading_statistic(com.elritix.data.database.entity.ReadingStatisticEntity).\n Expected:\n" + readingStatisticInfo + "\n Found:\n" + readingStatisticExisting);
            }
            HashMap subscribeColumns = new HashMap(4);
            subscribeColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
            subscribeColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 2, null, 1));
            subscribeColumns.put("entire", new TableInfo.Column("entire", "INTEGER", true, 0, null, 1));
            // userId enters through putColumn with key position 3, completing the (bookId,
            // chapterId, userId) key whose other positions are set above.
            TableInfo subscribeInfo = new TableInfo("subscribe", subscribeColumns, putColumn(subscribeColumns, "userId", new TableInfo.Column("userId", "INTEGER", true, 3, null, 1), 0), new HashSet(0));
            TableInfo subscribeExisting = TableInfo.read(db, "subscribe");
            if (!subscribeInfo.equals(subscribeExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "subscribe(com.elritix.data.database.entity.SubscribeIdsEntity).\n Expected:\n" + subscribeInfo + "\n Found:\n" + subscribeExisting);
            }
            // The key is skuId at position 1 and channel at position 2; channel's position is set
            // further down even though it is declared tenth.
            HashMap paymentOrderColumns = new HashMap(12);
            paymentOrderColumns.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, 1));
            paymentOrderColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
            paymentOrderColumns.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
            paymentOrderColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", true, 0, null, 1));
            paymentOrderColumns.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, 1));
            paymentOrderColumns.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, 1));
            paymentOrderColumns.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, 1));
            TableInfo paymentOrderInfo = new TableInfo("payment_order", paymentOrderColumns, putColumn(paymentOrderColumns, "purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1), 0), new HashSet(0));
            TableInfo paymentOrderExisting = TableInfo.read(db, "payment_order");
            if (!paymentOrderInfo.equals(paymentOrderExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "payment_order(com.elritix.data.database.entity.PaymentOrderEntity).\n Expected:\n" + paymentOrderInfo + "\n Found:\n" + paymentOrderExisting);
            }
            // Validated under the mixed-case table name used in createAllTables; TableInfo.read
            // looks the table up by that exact name.
            HashMap popupActColumns = new HashMap(12);
            popupActColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            popupActColumns.put("popPosition", new TableInfo.Column("popPosition", "INTEGER", true, 0, null, 1));
            popupActColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            popupActColumns.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
            popupActColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            popupActColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            popupActColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
            popupActColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
            popupActColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
            popupActColumns.put("cancelRectF", new TableInfo.Column("cancelRectF", "TEXT", true, 0, null, 1));
            popupActColumns.put("confirmRectF", new TableInfo.Column("confirmRectF", "TEXT", true, 0, null, 1));
            TableInfo popupActInfo = new TableInfo("PopupActEntity", popupActColumns, putColumn(popupActColumns, "displayTime", new TableInfo.Column("displayTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo popupActExisting = TableInfo.read(db, "PopupActEntity");
            if (!popupActInfo.equals(popupActExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "PopupActEntity(com.elritix.data.database.entity.PopupActEntity).\n Expected:\n" + popupActInfo + "\n Found:\n" + popupActExisting);
            }
            // A two-column table keyed by id alone.
            HashMap userActionColumns = new HashMap(2);
            userActionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            TableInfo userActionInfo = new TableInfo("user_action_show_time", userActionColumns, putColumn(userActionColumns, "showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo userActionExisting = TableInfo.read(db, "user_action_show_time");
            if (!userActionInfo.equals(userActionExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.database.entity.UserActionDialogTimeEntity).\n Expected:\n" + userActionInfo + "\n Found:\n" + userActionExisting);
            }
            // The HashMap ignores insertion order; what matters for equality is each column's
            // flags and key position. The id column is therefore added last with key position 1.
            HashMap bookmarkColumns = new HashMap(9);
            bookmarkColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1));
            bookmarkColumns.put("markDesc", new TableInfo.Column("markDesc", "TEXT", true, 0, null, 1));
            bookmarkColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            bookmarkColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
            // id is required (true) here because the bookmark SQL declares it NOT NULL, unlike
            // shelf_op, history_op and search_history.
            HashSet bookmarkForeignKeys = putColumn(bookmarkColumns, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
            HashSet bookmarkIndices = new HashSet(1);
            // The expected unique index lists all four columns in creation order, each ASC; a
            // change of column order in createAllTables would have to be copied here.
            bookmarkIndices.add(new TableInfo.Index("bookmarkIndex", true, Arrays.asList("bookId", "chapterId", "chapterPosition", "userId"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
            TableInfo bookmarkInfo = new TableInfo("bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
            TableInfo bookmarkExisting = TableInfo.read(db, "bookmark");
            if (!bookmarkInfo.equals(bookmarkExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "bookmark(com.elritix.data.database.entity.BookmarkEntity).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookmarkExisting);
            }
            // page is key position 1 and userId position 2, following PRIMARY KEY(page, userId).
            // id is an ordinary TEXT column with key position 0.
            HashMap adsConfigColumns = new HashMap(17);
            adsConfigColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
            adsConfigColumns.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("page", new TableInfo.Column("page", "TEXT", true, 1, null, 1));
            adsConfigColumns.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
            adsConfigColumns.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("showNum", new TableInfo.Column("showNum", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("advertisType", new TableInfo.Column("advertisType", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("nextAdIntervalTime", new TableInfo.Column("nextAdIntervalTime", "INTEGER", true, 0, null, 1));
            adsConfigColumns.put("loopUnit", new TableInfo.Column("loopUnit", "TEXT", true, 0, null, 1));
            TableInfo adsConfigInfo = new TableInfo("ads_config", adsConfigColumns, putColumn(adsConfigColumns, "loopNum", new TableInfo.Column("loopNum", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
            TableInfo adsConfigExisting = TableInfo.read(db, "ads_config");
            if (!adsConfigInfo.equals(adsConfigExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "ads_config(com.elritix.data.database.entity.AdsConfigEntity).\n Expected:\n" + adsConfigInfo + "\n Found:\n" + adsConfigExisting);
            }
            // Key positions follow PRIMARY KEY(tId, bookId, folderName, userId): tId is 1, bookId
            // 2, folderName 3, userId 4, even though userId is declared first.
            HashMap bookShelfColumns = new HashMap(21);
            bookShelfColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 4, null, 1));
            bookShelfColumns.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookUpdate", new TableInfo.Column("bookUpdate", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookChapters", new TableInfo.Column("bookChapters", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
            bookShelfColumns.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, 1));
            bookShelfColumns.put("tId", new TableInfo.Column("tId", "TEXT", true, 1, null, 1));
            bookShelfColumns.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 3, null, 1));
            bookShelfColumns.put("orderFile", new TableInfo.Column("orderFile", "REAL", true, 0, null, 1));
            bookShelfColumns.put("order", new TableInfo.Column("order", "REAL", true, 0, null, 1));
            bookShelfColumns.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            bookShelfColumns.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, 1));
            TableInfo bookShelfInfo = new TableInfo("book_shelf", bookShelfColumns, putColumn(bookShelfColumns, "vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            TableInfo bookShelfExisting = TableInfo.read(db, "book_shelf");
            if (!bookShelfInfo.equals(bookShelfExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.elritix.data.database.entity.BookShelfEntity).\n Expected:\n" + bookShelfInfo + "\n Found:\n" + bookShelfExisting);
            }
            HashMap downloadColumns = new HashMap(10);
            // userId is key position 2 and bookId position 1, matching PRIMARY KEY(bookId, userId)
            // rather than the column order.
            downloadColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
            downloadColumns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
            downloadColumns.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
            downloadColumns.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, 1));
            downloadColumns.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, 1));
            downloadColumns.put("downloadedChapterNum", new TableInfo.Column("downloadedChapterNum", "INTEGER", true, 0, null, 1));
            downloadColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
            downloadColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
            downloadColumns.put("downloadingChapterNum", new TableInfo.Column("downloadingChapterNum", "INTEGER", true, 0, null, 1));
            TableInfo downloadInfo = new TableInfo("download", downloadColumns, putColumn(downloadColumns, "vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1), 0), new HashSet(0));
            TableInfo downloadExisting = TableInfo.read(db, "download");
            if (!downloadInfo.equals(downloadExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "download(com.elritix.data.database.entity.DownloadEntity).\n Expected:\n" + downloadInfo + "\n Found:\n" + downloadExisting);
            }
            // A view is compared by its stored SQL text, not by its columns, so this string must
            // match the CREATE VIEW in createAllTables exactly, spacing such as "=book.bookId"
            // included.
            ViewInfo extendBookView = new ViewInfo("extend_book", "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
            // Reads the view's stored SQL from the database by name for the comparison.
            ViewInfo extendBookExisting = ViewInfo.read(db, "extend_book");
            if (!extendBookView.equals(extendBookExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "extend_book(com.elritix.data.database.entity.ExtendBookEntity).\n Expected:\n" + extendBookView + "\n Found:\n" + extendBookExisting);
            }
            // Same text rule as extend_book: this must equal the statement used to create
            // extend_book_shelf.
            ViewInfo extendBookShelfView = new ViewInfo("extend_book_shelf", "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
            ViewInfo extendBookShelfExisting = ViewInfo.read(db, "extend_book_shelf");
            // The last check: a mismatch returns the failure message, and only when every table
            // and both views have matched does the method report success, with no message.
            return !extendBookShelfView.equals(extendBookShelfExisting) ? new RoomOpenHelper.ValidationResult(false, "extend_book_shelf(com.elritix.data.database.entity.ExtendBookShelfEntity).\n Expected:\n" + extendBookShelfView + "\n Found:\n" + extendBookShelfExisting) : new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Tells the invalidation tracker which tables to watch, so observable queries rerun when rows
     * in those tables change.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Empty because no table has an FTS shadow table.
        HashMap shadowTables = new HashMap(0);
        // Tables each view reads from.
        HashMap viewTables = new HashMap(2);
        // extend_book reads library and book, so a write to either table also invalidates queries
        // on this view.
        HashSet extendBookTables = new HashSet(2);
        extendBookTables.add("library");
        extendBookTables.add("book");
        viewTables.put("extend_book", extendBookTables);
        // extend_book_shelf reads book_shelf and library, so writes to either reach observers of
        // the view.
        HashSet extendBookShelfTables = new HashSet(2);
        extendBookShelfTables.add("book_shelf");
        extendBookShelfTables.add("library");
        viewTables.put("extend_book_shelf", extendBookShelfTables);
        // The sixteen data tables; these names must match createAllTables exactly. A table left
        // off this list would not notify observers of its changes.
        return new InvalidationTracker(this, shadowTables, viewTables, "user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download");
    }

    /**
     * Builds the low-level open helper with RoomOpenHelper as its callback, so SQLite's create,
     * upgrade and open events pass through RoomOpenHelper to OpenHelperDelegate.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the delegate with schema version 30, the identity hash that
        // createAllTables stores in room_master_table, and a second, legacy hash that it also
        // accepts when checking the stored value.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(30), "274aac1011751683d28a453625c6cdfc", "88996e0f54adc424ab7f2432a99f9a4e");
        Context context = configuration.context;
        String name = configuration.name;
        // Rejects a configuration without a Context with an IllegalArgumentException before any
        // helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the real helper; a null name gives an
        // in-memory database in the SupportSQLite API.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    /**
     * No automatic migrations are declared, so the list is empty whatever spec objects are passed
     * in.
     */
    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * No auto-migration spec classes are required, so the builder is not asked to supply any.
     */
    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the thirteen DAO interfaces to the type converters it needs. Every list is
     * empty, so no converter has to be registered with the builder for these DAOs to work.
     */
    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ShelfOpDao.class, Collections.emptyList());
        hashMap.put(BookDao.class, Collections.emptyList());
        hashMap.put(LibraryDao.class, Collections.emptyList());
        hashMap.put(ReadingStatisticDao.class, Collections.emptyList());
        hashMap.put(AdsConfigDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(SubscribeDao.class, Collections.emptyList());
        hashMap.put(BookShelfDao.class, Collections.emptyList());
        hashMap.put(PaymentOrderDao.class, Collections.emptyList());
        hashMap.put(BookmarkDao.class, Collections.emptyList());
        hashMap.put(PopupActDao.class, Collections.emptyList());
        hashMap.put(DownloadDao.class, Collections.emptyList());
        hashMap.put(ExtendShelfDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lazily creates the one UserDaoImpl with double-checked locking. A first call finds the field
     * null, takes the lock on this database, checks again, builds the object, and returns it;
     * later calls return it without locking.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final UserDao userDao() {
        UserDaoImpl userDaoImpl;
        // Fast path: once the field is set, no lock is needed, because volatile guarantees a fully
        // built object is seen.
        if (this.userDao != null) {
            return this.userDao;
        }
        // Locks on the database object itself, so every getter shares this same lock and one
        // creation briefly blocks the others.
        synchronized (this) {
            // Checks again inside the lock, because another thread may have created the instance
            // between the first check and acquiring the lock; without this a second instance could
            // be built.
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            // Reading the field inside the lock returns whichever instance won, whether this
            // thread built it or another did.
            userDaoImpl = this.userDao;
        }
        return userDaoImpl;
    }

    /**
     * Same locking pattern as userDao. followDao, historyDao, bookChapterDao and readRecordDao all
     * return this result.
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
     * Same locking pattern as userDao; the object is a ShelfOpDaoImpl, and bookRecordDao returns
     * the same instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ShelfOpDao categoryDao() {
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
     * Same locking pattern as userDao; no alias getter here returns this instance.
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
     * Same locking pattern as userDao; shelfDao returns the same instance.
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
     * Same locking pattern as userDao; searchDao returns the same instance.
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
     * Same locking pattern as userDao; skuDao returns the same instance.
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
     * Same locking pattern as userDao; downloadHistoryDao returns the same instance.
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

    /**
     * Same double-checked creation as userDao; only one ReadingStatisticDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ReadingStatisticDao recordDao() {
        ReadingStatisticDaoImpl readingStatisticDaoImpl;
        // readTimeDao delegates here, so both names end up sharing this one field.
        if (this.readingStatisticDao != null) {
            return this.readingStatisticDao;
        }
        synchronized (this) {
            if (this.readingStatisticDao == null) {
                this.readingStatisticDao = new ReadingStatisticDaoImpl(this);
            }
            readingStatisticDaoImpl = this.readingStatisticDao;
        }
        return readingStatisticDaoImpl;
    }

    /**
     * Same locking pattern as userDao; no alias getter returns this instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookmarkDao bookmarkDao() {
        BookmarkDaoImpl impl;
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        }
        synchronized (this) {
            if (this.bookmarkDao == null) {
                this.bookmarkDao = new BookmarkDaoImpl(this);
            }
            impl = this.bookmarkDao;
        }
        return impl;
    }

    /**
     * Same locking pattern as userDao; no alias getter returns this instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final PopupActDao popupActDao() {
        PopupActDaoImpl impl;
        if (this.popupActDao != null) {
            return this.popupActDao;
        }
        synchronized (this) {
            if (this.popupActDao == null) {
                this.popupActDao = new PopupActDaoImpl(this);
            }
            impl = this.popupActDao;
        }
        return impl;
    }

    /**
     * Same double-checked creation as userDao; only one DownloadDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final DownloadDao downloadDao() {
        DownloadDaoImpl impl;
        // bookshelfRecordDao delegates here, so both names share this one field.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            impl = this.downloadDao;
        }
        return impl;
    }

    /**
     * Same double-checked creation as userDao; only one ExtendShelfDaoImpl exists per database.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ExtendShelfDao extendShelfDao() {
        ExtendShelfDaoImpl impl;
        if (this.extendShelfDao != null) {
            return this.extendShelfDao;
        }
        synchronized (this) {
            if (this.extendShelfDao == null) {
                this.extendShelfDao = new ExtendShelfDaoImpl(this);
            }
            impl = this.extendShelfDao;
        }
        return impl;
    }

    /**
     * Delegates to downloadDao, so callers of either name hold the very same object and creation
     * still happens only once.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final DownloadDao bookshelfRecordDao() {
        return downloadDao();
    }

    /**
     * Delegates to recordDao and returns its ReadingStatisticDaoImpl instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ReadingStatisticDao readTimeDao() {
        return recordDao();
    }

    /**
     * Delegates to categoryDao and returns its ShelfOpDaoImpl instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final ShelfOpDao bookRecordDao() {
        return categoryDao();
    }

    /**
     * Delegates to libraryDao; this is one of four aliases for the library DAO.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final LibraryDao followDao() {
        return libraryDao();
    }

    /**
     * Delegates to bookShelfDao, sharing its instance.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final BookShelfDao shelfDao() {
        return bookShelfDao();
    }

    // The getters below hand out the DAO of the same table under the other names callers use.
    @Override // com.elritix.data.database.AppDatabase
    public final LibraryDao historyDao() {
        return libraryDao();
    }

    @Override // com.elritix.data.database.AppDatabase
    public final LibraryDao bookChapterDao() {
        return libraryDao();
    }

    @Override // com.elritix.data.database.AppDatabase
    public final LibraryDao readRecordDao() {
        return libraryDao();
    }

    @Override // com.elritix.data.database.AppDatabase
    public final PaymentOrderDao skuDao() {
        return paymentOrderDao();
    }

    @Override // com.elritix.data.database.AppDatabase
    public final SubscribeDao searchDao() {
        return subscribeDao();
    }

    /**
     * tokenDao and configDao both resolve to the one UserDaoImpl held in userDao.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final UserDao tokenDao() {
        return userDao();
    }

    @Override // com.elritix.data.database.AppDatabase
    public final UserDao configDao() {
        return userDao();
    }

    /**
     * Returns the ads configuration DAO instance held in adsConfigDao.
     */
    @Override // com.elritix.data.database.AppDatabase
    public final AdsConfigDao downloadHistoryDao() {
        return adsConfigDao();
    }

    /**
     * Deletes every row of every table in one transaction (foreign keys are off meanwhile), then
     * checkpoints the WAL and vacuums, as Room's generated clearAllTables does.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since this deletes every table's rows and may vacuum the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the database object, not the raw connection, so
            // it follows the database's own transaction handling.
            super.beginTransaction();
            // Lists the same sixteen data tables as the invalidation tracker. The views are not
            // listed because they hold no rows of their own; they become empty once their tables
            // are.
            for (String table : new String[] {"user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marks success only after every DELETE has run; if one throws, this is skipped and
            // endTransaction rolls all deletions back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is always closed, even when a
            // DELETE fails.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deletions reach the main database file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, as with a call made from inside another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Puts the last column into a table's column map and returns the table's (empty) set of
     * foreign keys.
     */
    private static HashSet putColumn(HashMap columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        // foreignKeyCount only sets the initial capacity of the returned set; every caller passes
        // 0, so the set is always empty, matching tables that declare no foreign keys.
        return new HashSet(foreignKeyCount);
    }
}
