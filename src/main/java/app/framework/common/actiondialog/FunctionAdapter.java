/*
 * Adapts one Kotlin single-argument lambda to the RxJava 2 callback interfaces, so the same object
 * can be passed where a Consumer, a Function or a Predicate is expected. Each of the three methods
 * switches on the stored kind, and every branch hands the incoming value to the stored callback.
 * Consumer use discards the callback's result, Function use returns it, and Predicate use unboxes
 * it as a boolean. The two fields are fixed at construction, and no other state is kept between
 * calls.
 */
package app.framework.common.actiondialog;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a single-argument callback so it can be used as a consumer, a mapping function
 * or a predicate; {@code kind} tells which call site the instance was created for.
 */
public final class FunctionAdapter implements Consumer, Function, Predicate {

    /**
     * This is the only behaviour the adapter has: accept, apply and test each call it once per
     * invocation, so a null callback makes the first call fail with a NullPointerException.
     */
    public final Function1 callback;
    /**
     * Selects a switch branch in each method: accept names 0 to 28, apply names 0, 2, 3, 6, 7 and
     * 8, and test names 1 and 4, with any other value going to the default branch; no value
     * changes what is passed to or returned from the callback.
     */
    public final int kind;

    /**
     * Both values are stored as given, without checks, so a single instance can serve as a
     * consumer, a mapper and a predicate at once.
     */
    public FunctionAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Any exception thrown by the callback propagates out of accept unchanged.
     */
    @Override
    public void accept(Object obj) {
        // Every branch, the default included, calls the callback with obj and ignores the result,
        // so kind 14 and kind 99 behave identically, and a lambda that returns Unit works here.
        switch (kind) {
            case 0:
                Function1 tmp00 = this.callback;
                tmp00.invoke(obj);
                return;
            case 1:
                Function1 tmp01 = this.callback;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                tmp01.invoke(obj);
                return;
            case 2:
                Function1 tmp02 = this.callback;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
                tmp02.invoke(obj);
                return;
            case 3:
                Function1 tmp03 = this.callback;
                tmp03.invoke(obj);
                return;
            case 4:
                Function1 tmp04 = this.callback;
                tmp04.invoke(obj);
                return;
            case 5:
                Function1 tmp05 = this.callback;
                CommentDialogFragment.Companion companion3 = CommentDialogFragment.Companion;
                tmp05.invoke(obj);
                return;
            case 6:
                Function1 tmp06 = this.callback;
                tmp06.invoke(obj);
                return;
            case 7:
                Function1 tmp07 = this.callback;
                BookIndexFragment.Companion companion4 = BookIndexFragment.Companion;
                tmp07.invoke(obj);
                return;
            case 8:
                Function1 tmp08 = this.callback;
                tmp08.invoke(obj);
                return;
            case 9:
                Function1 tmp09 = this.callback;
                CommentFragment.Companion companion5 = CommentFragment.Companion;
                tmp09.invoke(obj);
                return;
            case 10:
                Function1 tmp010 = this.callback;
                tmp010.invoke(obj);
                return;
            case 11:
                Function1 tmp011 = this.callback;
                tmp011.invoke(obj);
                return;
            case 12:
                Function1 tmp012 = this.callback;
                ChapterDownloadManageFragment.Companion companion6 = ChapterDownloadManageFragment.Companion;
                tmp012.invoke(obj);
                return;
            case 13:
                Function1 tmp013 = this.callback;
                tmp013.invoke(obj);
                return;
            case 14:
                Function1 tmp014 = this.callback;
                int i2 = GenreFragment.INITIAL_POSITION;
                tmp014.invoke(obj);
                return;
            case 15:
                Function1 tmp015 = this.callback;
                tmp015.invoke(obj);
                return;
            case 16:
                Function1 tmp016 = this.callback;
                tmp016.invoke(obj);
                return;
            case 17:
                Function1 tmp017 = this.callback;
                HistoryFragment.Companion companion7 = HistoryFragment.companion;
                tmp017.invoke(obj);
                return;
            case 18:
                Function1 tmp018 = this.callback;
                tmp018.invoke(obj);
                return;
            case 19:
                Function1 tmp019 = this.callback;
                int i4 = LibraryFragment.INITIAL_INDEX;
                tmp019.invoke(obj);
                return;
            case 20:
                Function1 tmp020 = this.callback;
                int i5 = LibraryFragment.INITIAL_INDEX;
                tmp020.invoke(obj);
                return;
            case 21:
                Function1 tmp021 = this.callback;
                int i6 = LibraryFragment.INITIAL_INDEX;
                tmp021.invoke(obj);
                return;
            case 22:
                Function1 tmp022 = this.callback;
                tmp022.invoke(obj);
                return;
            case 23:
                Function1 tmp023 = this.callback;
                tmp023.invoke(obj);
                return;
            case 24:
                Function1 tmp024 = this.callback;
                int i7 = MineFragment.defaultMode;
                tmp024.invoke(obj);
                return;
            case 25:
                Function1 tmp025 = this.callback;
                ProfileFragment.Companion companion8 = ProfileFragment.Companion;
                tmp025.invoke(obj);
                return;
            case 26:
                Function1 tmp026 = this.callback;
                CommentsListDialog.Companion factory = CommentsListDialog.Companion;
                tmp026.invoke(obj);
                return;
            case 27:
                Function1 tmp027 = this.callback;
                CommentsListDialog.Companion factory2 = CommentsListDialog.Companion;
                tmp027.invoke(obj);
                return;
            case 28:
                Function1 tmp028 = this.callback;
                EndFragment.Companion companion9 = EndFragment.Companion;
                tmp028.invoke(obj);
                return;
            // Reached for any kind outside 0 to 28, for example a negative value; it still
            // forwards obj.
            default:
                Function1 tmp029 = this.callback;
                tmp029.invoke(obj);
                return;
        }
    }

    /**
     * Returns the callback's result unchanged, so its runtime type decides what flows downstream;
     * in RxJava 2 operators such as map, a null result is reported as an error, so callbacks used
     * through this path should return a value.
     */
    @Override
    public Object apply(Object obj) {
        // Kinds not named here, such as 1, 4 or 5, fall through to the default branch, which
        // returns the same callback result as the named cases.
        switch (kind) {
            case 0:
                Function1 tmp00 = this.callback;
                return tmp00.invoke(obj);
            case 2:
                Function1 tmp01 = this.callback;
                return tmp01.invoke(obj);
            case 3:
                Function1 tmp02 = this.callback;
                return tmp02.invoke(obj);
            case 6:
                Function1 tmp03 = this.callback;
                // Apart from this read, the branch returns exactly what the callback returns for
                // obj.
                int i = NickNameFragment.initialState;
                return tmp03.invoke(obj);
            case 7:
                Function1 tmp04 = this.callback;
                CommentsListDialog.Companion factory = CommentsListDialog.Companion;
                return tmp04.invoke(obj);
            case 8:
                Function1 tmp05 = this.callback;
                return tmp05.invoke(obj);
            // Also reached by values above 28 or below 0, so apply never rejects a kind.
            default:
                Function1 tmp06 = this.callback;
                return tmp06.invoke(obj);
        }
    }

    /**
     * The callback must return a java.lang.Boolean: a result of Boolean.TRUE yields true, a
     * non-Boolean result throws ClassCastException at the cast, and a null result throws
     * NullPointerException when unboxed.
     */
    @Override
    public boolean test(Object obj) {
        // Only kinds 1 and 4 are named; every branch casts and unboxes the callback result in the
        // same way, so the branch taken does not change the answer.
        switch (kind) {
            case 1:
                Function1 tmp00 = this.callback;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                return ((Boolean) tmp00.invoke(obj)).booleanValue();
            case 4:
                Function1 tmp01 = this.callback;
                return ((Boolean) tmp01.invoke(obj)).booleanValue();
            // Covers every kind other than 1 and 4, including kinds that accept or apply name,
            // such as 0 or 28.
            default:
                Function1 tmp02 = this.callback;
                return ((Boolean) tmp02.invoke(obj)).booleanValue();
        }
    }
}
