/*
 * Adapts a Kotlin one-argument function to three RxJava interfaces at once: Consumer, Function and
 * Predicate. One wrapper type can therefore be handed to operators that consume, map or filter
 * items. The constructor stores the function and an int mode. accept invokes the function and
 * drops its result. apply invokes it and casts the result to a type the mode selects, such as
 * SingleSource, Resource, List or Book. test ignores the mode and unboxes the result as a boolean.
 * Each method checks that the stored function is non-null before invoking it, and the final fields
 * let one instance serve many emissions with the same behavior.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.reader.ReaderFragment;

import com.elritix.data.network.model.ChapterDetailModel;

import java.util.List;

import app.model.Book;
import app.model.Message;
import app.model.DedicatedData;
import app.model.NewGenreList;
import resource.Resource;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;
import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Wraps a function for use as consumer, mapper or predicate; mode tells the call sites apart.
public final class BookDetailFunctionAdapter implements Consumer, Function, Predicate {
    /**
     * Read by accept and apply only; test never looks at it. Each of the two methods maps the
     * number to its own branch, so the cast apply performs and the static field accept reads for
     * the same mode are linked by nothing but the number.
     */
    public final int mode;
    /**
     * Shared by all three methods. Which method runs depends on the interface under which the
     * instance was passed to an operator, not on the mode.
     */
    public final Function1 function;

    /**
     * Every branch does the same steps: pass the function and the label "$tmp0" to checkNotNullParameter, invoke
     * the function with obj, and drop whatever it returns. The branches differ only in which
     * static field some of them read first.
     */
    @Override
    public void accept(Object obj) {
        // Cases 0 to 27 have their own branch here, while 28 and up and all negatives reach
        // default. apply, by contrast, has a case 28, so mode 28 takes a named branch there and
        // the default branch here.
        switch (this.mode) {
            case 0: {
                // In every branch checkNotNullParameter is called before invoke, so an exception from it stops
                // the function from running for that obj.
                Function1 target = this.function;
                // Reading Companion initializes BookDetailFragment on first use, so that class's
                // static setup runs before the function the first time this branch is taken.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // The return value is dropped, so the same function may return anything when used
                // through accept. Used through apply, it must return the type the mode's cast
                // expects.
                target.invoke(obj);
                return;
            }
            case 1: {
                Function1 target = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 2: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 3: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 4: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 5: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 6: {
                Function1 target = this.function;
                // Only the first-use initialization of CommentFragment sets this branch apart from
                // the plain ones such as 7 or 8.
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 7: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 8: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 9: {
                Function1 target = this.function;
                // Same steps as the other Companion-reading branches; ChapterDownloadFragment is
                // initialized on first use before the function runs.
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 10: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 11: {
                Function1 target = this.function;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 12: {
                Function1 target = this.function;
                UserFeedBackFragment.Companion companion = UserFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 13: {
                Function1 target = this.function;
                int initialPosition = GenreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 14: {
                Function1 target = this.function;
                GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 15: {
                Function1 target = this.function;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 16: {
                Function1 target = this.function;
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 17: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 18: {
                Function1 target = this.function;
                ChannelRecommendFragment.Companion companion = ChannelRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 19: {
                Function1 target = this.function;
                DiscountFragment.Companion companion = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 20: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 21: {
                Function1 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Cases 21 and 22 read the same LibraryFragment field before the same check and
            // invoke, so they act alike for any function.
            case 22: {
                Function1 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 23: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 24: {
                Function1 target = this.function;
                int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 25: {
                Function1 target = this.function;
                int defaultIndex = LoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 26: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 27: {
                Function1 target = this.function;
                // LoginEmailVerifyCodeFragment is initialized on first use here; the function is
                // then invoked exactly as in every other branch.
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Reached by modes 28 and above and by all negatives. It reads no static field, so
            // such modes act like the plain cases such as 2, 3 or 26.
            default: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // There is no case 3, so mode 3 falls to default and passes the result on uncast. In
        // accept, mode 3 has its own branch, so the same number means different things in the two
        // methods.
        switch (this.mode) {
            case 0: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // The cast checks the runtime type. If the function returns something that is not
                // a SingleSource, apply throws ClassCastException instead of returning. A null
                // result passes the cast and is returned as null.
                return (SingleSource) target.invoke(obj);
            }
            case 1: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Modes 1, 2, 5 and 8 to 11 expect a Resource. The cast only checks the value and
                // does not convert it, so the function itself must already build the Resource.
                return (Resource) target.invoke(obj);
            }
            case 2: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 4: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (SingleSource) target.invoke(obj);
            }
            case 5: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 6: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (SingleSource) target.invoke(obj);
            }
            case 7: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 7 is the only branch that expects an ObservableSource, so it is the mode to
                // use when the mapper yields an Observable.
                return (ObservableSource) target.invoke(obj);
            }
            case 8: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 9: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 10: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 11: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Resource) target.invoke(obj);
            }
            case 12: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 12 is the only branch that expects a CompletableSource.
                return (CompletableSource) target.invoke(obj);
            }
            case 13: {
                Function1 target = this.function;
                // ReaderFragment is initialized on first use, before the function runs. This is
                // the only apply branch that reads a static field.
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Modes 13, 15, 17 and 28 cast to a raw List, which does not check element types.
                // A list of the wrong items passes here and fails only later, where an element is
                // used as the expected type.
                return (List) target.invoke(obj);
            }
            case 14: {
                // Cases 0, 4, 6, 14, 22 and 25 all expect SingleSource, so the same result type is shared
                // across several modes.
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (SingleSource) target.invoke(obj);
            }
            case 15: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (List) target.invoke(obj);
            }
            case 16: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 16 returns the Boolean still boxed. A null result therefore comes back as
                // null instead of failing, unlike test, where unboxing a null throws
                // NullPointerException.
                return (Boolean) target.invoke(obj);
            }
            case 17: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (List) target.invoke(obj);
            }
            case 18: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Modes 18, 24 and 27 all expect a Message; a function that returns any other type
                // makes apply throw ClassCastException.
                return (Message) target.invoke(obj);
            }
            case 19: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 19 is the only branch that expects DedicatedData.
                return (DedicatedData) target.invoke(obj);
            }
            case 20: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Modes 20 and 23 both expect a Book, so either number can be used for a mapper
                // producing a Book.
                return (Book) target.invoke(obj);
            }
            case 21: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 21 is the only branch that expects a ChapterDetailModel.
                return (ChapterDetailModel) target.invoke(obj);
            }
            case 22: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (SingleSource) target.invoke(obj);
            }
            case 23: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Book) target.invoke(obj);
            }
            case 24: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Message) target.invoke(obj);
            }
            case 25: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (SingleSource) target.invoke(obj);
            }
            case 26: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // Mode 26 is the only branch that expects a NewGenreList.
                return (NewGenreList) target.invoke(obj);
            }
            case 27: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (Message) target.invoke(obj);
            }
            case 28: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return (List) target.invoke(obj);
            }
            // Covers mode 3, negative modes and modes above 28. For example, mode 29 or mode -1
            // passes the function's result on as it is.
            default: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                return target.invoke(obj);
            }
        }
    }

    /**
     * Ignores the mode. Every instance reads the LibraryFragment field and returns the function's
     * result as a primitive boolean. The result must be a non-null Boolean: any other type throws
     * ClassCastException at the cast, and null throws NullPointerException at booleanValue. For
     * example, a function returning Boolean.TRUE lets the item through an RxJava filter, and
     * Boolean.FALSE drops it.
     */
    @Override
    public boolean test(Object obj) {
        Function1 target = this.function;
        int initialIndex = LibraryFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(target, "$tmp0");
        return ((Boolean) target.invoke(obj)).booleanValue();
    }

    /**
     * Function comes first and mode second. The mode is not range-checked, so any int is accepted
     * and unmatched values take the default branches. A null function is stored as given and
     * reaches checkNotNullParameter only when a method is called.
     */
    public BookDetailFunctionAdapter(Function1 function, int i) {
        // Both fields are final, so under Java's final-field rules any thread that receives the
        // instance sees them as set here. This matters because an operator may call accept, apply
        // or test on a scheduler thread.
        this.mode = i;
        this.function = function;
    }
}
