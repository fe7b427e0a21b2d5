/*
 * Turns cursor rows of the book, library and user tables into entity objects, and binds those
 * entities onto insert statements, so that several DAO implementations share one mapping. The
 * readers look up each column by name with getColumnIndexOrThrow, so a query that lacks a column
 * throws instead of reading the wrong value. The binders work by position, so each bind method
 * must keep the order of its matching *_COLUMNS string. A *_COLUMNS string is only the tail of an
 * insert: the caller puts "INSERT OR REPLACE INTO `table` " in front of it, as LibraryDaoImpl does
 * with CHAPTER_COLUMNS.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookCategory;
import app.entity.BookChapter;
import app.entity.BookEntity;
import app.entity.BookShelfBook;
import app.entity.UserEntity;

/**
 * The row converters and statement binders of the book, library and user entities, as Room's
 * processor writes them into each DAO implementation; shared here by the DAOs that read these
 * rows. Every column of these tables is NOT NULL but token, lastLoginTime and vert, so a null
 * String is stored as "".
 */
public final class EntityCursors {
    /**
     * The class holds only static members and is never instantiated.
     */
    private EntityCursors() {
    }

    /**
     * Reads a NULL column as "" instead of null, so entity constructors never get a null String
     * from these readers. A stored "" and a NULL come back the same.
     */
    static String stringOf(Cursor c, int index) {
        return c.isNull(index) ? "" : c.getString(index);
    }

    /**
     * Binds null as SQL NULL and any other value as text, so callers can pass nullable getters
     * straight through.
     */
    static void bindString(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }

    /** Reads a row of the extend_book view: the library row with its book. */
    public static BookShelfBook shelfBook(Cursor c) {
        // The library fields come from chapter(c) and are copied one by one into BookShelfBook.
        // book(c) reads the book part from the same cursor position, so the view row must carry
        // the columns of both tables.
        final BookChapter l = chapter(c);
        return new BookShelfBook(l.getBookId(), l.getChapterId(), l.getChapterPosition(), l.getIndexPosition(),
                l.getChapterTitle(), l.getReadTime(), l.getFavorite(), l.getAutoSubscribe(), l.getFavTime(),
                l.isGive(), l.getUid(), l.getBadgeText(), l.getBadgeColor(), l.getFirstChapterId(), book(c));
    }

    /** Reads a book row (the columns of the book table) at the cursor's position. */
    public static BookEntity book(Cursor c) {
        // vert is the only nullable column read here: NULL leaves cover null instead of wrapping
        // it in a BookCategory. This matches bindBook, which binds NULL at position 36 when cover
        // is null.
        final int vert = c.getColumnIndexOrThrow("vert");
        final BookCategory cover = c.isNull(vert) ? null : new BookCategory(c.getString(vert));
        // Arguments follow the BookEntity constructor, not the order of BOOK_COLUMNS. The int
        // flags entireSubscribe and bookUpdateState become booleans by != 0, so 1 gives true, 0
        // gives false, and any other nonzero value also gives true.
        return new BookEntity(c.getInt(c.getColumnIndexOrThrow("bookId")),
                stringOf(c, c.getColumnIndexOrThrow("name")),
                c.getInt(c.getColumnIndexOrThrow("chapterCount")),
                stringOf(c, c.getColumnIndexOrThrow("authorName")),
                c.getInt(c.getColumnIndexOrThrow("authorId")),
                cover,
                stringOf(c, c.getColumnIndexOrThrow("caption")),
                stringOf(c, c.getColumnIndexOrThrow("shortCaption")),
                stringOf(c, c.getColumnIndexOrThrow("category")),
                stringOf(c, c.getColumnIndexOrThrow("subcategory")),
                c.getInt(c.getColumnIndexOrThrow("lastChapterId")),
                stringOf(c, c.getColumnIndexOrThrow("lastChapterTitle")),
                c.getLong(c.getColumnIndexOrThrow("chapterUpdateTime")),
                c.getInt(c.getColumnIndexOrThrow("voteNumber")),
                c.getInt(c.getColumnIndexOrThrow("readNumber")),
                c.getInt(c.getColumnIndexOrThrow("status")),
                stringOf(c, c.getColumnIndexOrThrow("label")),
                stringOf(c, c.getColumnIndexOrThrow("tags")),
                c.getInt(c.getColumnIndexOrThrow("wordCount")),
                c.getInt(c.getColumnIndexOrThrow("sectionId")),
                c.getInt(c.getColumnIndexOrThrow("entireSubscribe")) != 0,
                c.getLong(c.getColumnIndexOrThrow("bookUpdateTime")),
                c.getLong(c.getColumnIndexOrThrow("chapterLatestUpdate")),
                stringOf(c, c.getColumnIndexOrThrow("evaluation")),
                c.getInt(c.getColumnIndexOrThrow("bookUpdateState")) != 0,
                c.getFloat(c.getColumnIndexOrThrow("score")),
                stringOf(c, c.getColumnIndexOrThrow("bookTag")),
                c.getLong(c.getColumnIndexOrThrow("createTime")),
                stringOf(c, c.getColumnIndexOrThrow("copyright")),
                c.getInt(c.getColumnIndexOrThrow("isOriginal")),
                stringOf(c, c.getColumnIndexOrThrow("ageClass")),
                stringOf(c, c.getColumnIndexOrThrow("authorHomeLink")),
                stringOf(c, c.getColumnIndexOrThrow("totalPv")),
                c.getInt(c.getColumnIndexOrThrow("vipBookLabel")),
                c.getInt(c.getColumnIndexOrThrow("bookVip")),
                c.getInt(c.getColumnIndexOrThrow("isVipPreempt")));
    }

    /** Binds a book to the column list of BOOK_COLUMNS, in that order. */
    public static void bindBook(SupportSQLiteStatement s, BookEntity e) {
        // Positions 1 to 35 follow BOOK_COLUMNS name by name. Booleans are stored as 1 or 0, and
        // score goes through bindDouble.
        s.bindLong(1, e.getBookId());
        bindString(s, 2, e.getName());
        s.bindLong(3, e.getChapterCount());
        bindString(s, 4, e.getAuthorName());
        s.bindLong(5, e.getAuthorId());
        bindString(s, 6, e.getCaption());
        bindString(s, 7, e.getShortCaption());
        bindString(s, 8, e.getCategory());
        bindString(s, 9, e.getSubcategory());
        s.bindLong(10, e.getLastChapterId());
        bindString(s, 11, e.getLastChapterTitle());
        s.bindLong(12, e.getChapterUpdateTime());
        s.bindLong(13, e.getVoteNumber());
        s.bindLong(14, e.getReadNumber());
        s.bindLong(15, e.getStatus());
        bindString(s, 16, e.getLabel());
        bindString(s, 17, e.getTags());
        s.bindLong(18, e.getWordCount());
        s.bindLong(19, e.getSectionId());
        s.bindLong(20, e.getEntireSubscribe() ? 1 : 0);
        s.bindLong(21, e.getBookUpdateTime());
        s.bindLong(22, e.getChapterLatestUpdate());
        bindString(s, 23, e.getEvaluation());
        s.bindLong(24, e.getBookUpdateState() ? 1 : 0);
        s.bindDouble(25, e.getScore());
        bindString(s, 26, e.getBookTag());
        s.bindLong(27, e.getCreateTime());
        bindString(s, 28, e.getCopyright());
        s.bindLong(29, e.isOriginal());
        bindString(s, 30, e.getAgeClass());
        bindString(s, 31, e.getAuthorHomeLink());
        bindString(s, 32, e.getTotalPv());
        s.bindLong(33, e.getVipBookLabel());
        s.bindLong(34, e.getBookVip());
        s.bindLong(35, e.isVipPreempt());
        // vert comes last (36) in BOOK_COLUMNS, though book() reads the cover sixth. Only the vert
        // string is stored, so reading the row back rebuilds the BookCategory from that string
        // alone.
        final BookCategory cover = e.getCover();
        bindString(s, 36, cover == null ? null : cover.getVert());
    }

    /**
     * 36 names and 36 placeholders. Adding a column means changing this list, the positions in
     * bindBook and the reads in book() together.
     */
    public static final String BOOK_COLUMNS = "(`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Reads a BookChapter row at the cursor's position. */
    public static BookChapter chapter(Cursor c) {
        // favorite and autoSubscribe become booleans by != 0, while isGive stays an int. Strings
        // pass through stringOf, so a NULL title or badge reads as "".
        return new BookChapter(c.getInt(c.getColumnIndexOrThrow("bookId")),
                c.getInt(c.getColumnIndexOrThrow("chapterId")),
                c.getInt(c.getColumnIndexOrThrow("chapterPosition")),
                c.getInt(c.getColumnIndexOrThrow("indexPosition")),
                stringOf(c, c.getColumnIndexOrThrow("chapterTitle")),
                c.getLong(c.getColumnIndexOrThrow("readTime")),
                c.getInt(c.getColumnIndexOrThrow("favorite")) != 0,
                c.getInt(c.getColumnIndexOrThrow("autoSubscribe")) != 0,
                c.getLong(c.getColumnIndexOrThrow("favTime")),
                c.getInt(c.getColumnIndexOrThrow("isGive")),
                c.getInt(c.getColumnIndexOrThrow("uid")),
                stringOf(c, c.getColumnIndexOrThrow("badgeText")),
                stringOf(c, c.getColumnIndexOrThrow("badgeColor")),
                c.getInt(c.getColumnIndexOrThrow("firstChapterId")));
    }

    /**
     * Positions 1 to 14 match CHAPTER_COLUMNS. This binder backs the INSERT OR REPLACE adapter in
     * LibraryDaoImpl.
     */
    public static void bindChapter(SupportSQLiteStatement s, BookChapter e) {
        s.bindLong(1, e.getBookId());
        s.bindLong(2, e.getChapterId());
        s.bindLong(3, e.getChapterPosition());
        s.bindLong(4, e.getIndexPosition());
        bindString(s, 5, e.getChapterTitle());
        s.bindLong(6, e.getReadTime());
        s.bindLong(7, e.getFavorite() ? 1 : 0);
        s.bindLong(8, e.getAutoSubscribe() ? 1 : 0);
        s.bindLong(9, e.getFavTime());
        s.bindLong(10, e.isGive());
        s.bindLong(11, e.getUid());
        bindString(s, 12, e.getBadgeText());
        bindString(s, 13, e.getBadgeColor());
        s.bindLong(14, e.getFirstChapterId());
    }

    /**
     * 14 names and 14 placeholders. They must stay in step with bindChapter and chapter().
     */
    public static final String CHAPTER_COLUMNS = "(`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Reads a UserEntity row at the cursor's position. */
    public static UserEntity user(Cursor c) {
        // token and lastLoginTime are the nullable columns. They skip stringOf and plain getLong,
        // so NULL comes back as null rather than "" or 0. Every other string goes through
        // stringOf.
        return new UserEntity(c.getInt(c.getColumnIndexOrThrow("uid")),
                stringOf(c, c.getColumnIndexOrThrow("nick")),
                stringOf(c, c.getColumnIndexOrThrow("avatar")),
                stringOf(c, c.getColumnIndexOrThrow("mobile")),
                stringOf(c, c.getColumnIndexOrThrow("email")),
                c.getInt(c.getColumnIndexOrThrow("email_verify")),
                c.getLong(c.getColumnIndexOrThrow("regTime")),
                c.getInt(c.getColumnIndexOrThrow("vipLevel")),
                c.getLong(c.getColumnIndexOrThrow("vipTime")),
                c.getLong(c.getColumnIndexOrThrow("vipExpiredTime")),
                c.getInt(c.getColumnIndexOrThrow("coin")),
                c.getInt(c.getColumnIndexOrThrow("premium")),
                c.getInt(c.getColumnIndexOrThrow("dedicated_premium")),
                c.getInt(c.getColumnIndexOrThrow("checkedIn")) != 0,
                c.getInt(c.getColumnIndexOrThrow("vipState")),
                c.getInt(c.getColumnIndexOrThrow("lastLoginType")),
                c.isNull(c.getColumnIndexOrThrow("token")) ? null : c.getString(c.getColumnIndexOrThrow("token")),
                c.isNull(c.getColumnIndexOrThrow("lastLoginTime")) ? null : c.getLong(c.getColumnIndexOrThrow("lastLoginTime")),
                c.getInt(c.getColumnIndexOrThrow("followAuthorNumber")),
                c.getInt(c.getColumnIndexOrThrow("user_identity")));
    }

    /**
     * Reads the entity's fields directly. Several field names differ from their columns (nickname
     * to nick, coins to coin, diamonds to premium, gold to dedicated_premium, kind to
     * lastLoginType, isSigned to checkedIn), so only the position links a field to its column.
     */
    public static void bindUser(SupportSQLiteStatement s, UserEntity e) {
        s.bindLong(1, e.userId);
        bindString(s, 2, e.nickname);
        bindString(s, 3, e.avatar);
        bindString(s, 4, e.mobile);
        bindString(s, 5, e.email);
        s.bindLong(6, e.emailVerify);
        s.bindLong(7, e.regTime);
        s.bindLong(8, e.vipLevel);
        s.bindLong(9, e.vipTime);
        s.bindLong(10, e.vipExpireTime);
        s.bindLong(11, e.coins);
        s.bindLong(12, e.diamonds);
        s.bindLong(13, e.gold);
        s.bindLong(14, e.isSigned ? 1 : 0);
        s.bindLong(15, e.vipState);
        s.bindLong(16, e.kind);
        bindString(s, 17, e.token);
        // lastLoginTime is a boxed Long. null is bound as NULL so that user() reads it back as
        // null, and any value is unboxed into bindLong.
        if (e.lastLoginTime == null) s.bindNull(18); else s.bindLong(18, e.lastLoginTime);
        s.bindLong(19, e.followAuthorNumber);
        s.bindLong(20, e.userIdentity);
    }

    /**
     * 20 names and 20 placeholders, in the order bindUser binds them.
     */
    public static final String USER_COLUMNS = "(`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`,`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

}
