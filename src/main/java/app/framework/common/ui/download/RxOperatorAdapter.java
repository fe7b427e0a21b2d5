/*
 * Wraps one Function1 so it can stand in for an RxJava Consumer, an RxJava Function or a
 * reactive.ValuePredicate. The kind given at construction picks a branch in accept, apply and
 * test. Each branch checks function with checkNotNullParameter and calls it once with the incoming
 * value. It then drops the result, returns it cast to one type, or unboxes it as a Boolean. The
 * same kind number is read by all three methods, so its meaning depends on which one the stream
 * calls.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderSettingView;

import com.elritix.common.transform.ExceptionTransform;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.model.ActOperationList;
import app.model.Book;
import app.model.ChapterUnlock;
import app.model.Message;
import app.model.Pagination;
import app.model.PaymentChannelsPayList;
import app.model.SubRecommend;
import app.model.UserBadge;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import reactive.ValuePredicate;

import resource.Resource;

import sources.ErrorResult;
import sources.SingleSource;

public final class RxOperatorAdapter implements Function, ValuePredicate, Consumer {

    /**
     * Numbers are not unique across methods: 6 and 8 have their own case only in test, and kind 0
     * is a plain call in accept but an ErrorResult cast in apply.
     */
    public final /* synthetic */ int kind;

    /**
     * The constructor does not check it, so a null function is only caught by
     * checkNotNullParameter when the first value arrives.
     */
    public final /* synthetic */ Function1 function;

    public /* synthetic */ RxOperatorAdapter(Function1 function, int i10) {
        this.kind = i10;
        this.function = function;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object obj) {
        // Every branch makes the same call and drops its result. They differ only in the static
        // value read first: BatchSubscribeFragment.DEFAULT_INDEX, ReaderFragment.COMPANION or
        // ReaderSettingView.INIT_FLAG. Any kind above 6 or below 0 goes to default.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                int defaultIndex = BatchSubscribeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = this.function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 3:
                Function1 tmp04 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.COMPANION;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 4:
                Function1 tmp05 = this.function;
                ReaderFragment.Companion companion2 = ReaderFragment.COMPANION;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 5:
                Function1 tmp06 = this.function;
                ReaderFragment.Companion companion3 = ReaderFragment.COMPANION;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 6:
                Function1 tmp07 = this.function;
                ReaderFragment.Companion companion4 = ReaderFragment.COMPANION;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            default:
                Function1 tmp08 = this.function;
                int i10 = ReaderSettingView.INIT_FLAG;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
        }
    }

    @Override // reactive.Function
    public Object apply(Object obj) {
        // A cast only checks the runtime type: a result of another class throws
        // ClassCastException, while null passes and is returned as null.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (ErrorResult) tmp0.invoke(obj);
            case 1:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return (List) tmp02.invoke(obj);
            case 2:
                Function1 tmp03 = this.function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                return (CompleteOrder) tmp03.invoke(obj);
            // Stacked labels share one branch and so one cast: 3 and 4 give Resource, 10, 16 and
            // 23 give List, and 17 and 20 give Book.
            case 3:
            case 4:
                Function1 tmp04 = this.function;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                return (Resource) tmp04.invoke(obj);
            case 5:
                Function1 tmp05 = this.function;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                return (Boolean) tmp05.invoke(obj);
            // Cases follow no numeric order here, and 6, 8 and 19 have no label in apply, so they
            // fall to default.
            case 7:
                Function1 tmp06 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.COMPANION;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                return (List) tmp06.invoke(obj);
            case 13:
                Function1 tmp07 = this.function;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                return (List) tmp07.invoke(obj);
            case 9:
                Function1 tmp08 = this.function;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                return (SingleSource) tmp08.invoke(obj);
            case 12:
                Function1 tmp021 = this.function;
                ExceptionTransform exceptionTransform = ExceptionTransform.instance;
                Intrinsics.checkNotNullParameter(tmp021, "$tmp0");
                // Case 12 casts to SingleSource after reading ExceptionTransform.instance, the
                // same cast as case 9.
                return (SingleSource) tmp021.invoke(obj);
            case 10:
            case 16:
            case 23:
                Function1 tmp09 = this.function;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                return (List) tmp09.invoke(obj);
            case 11:
                Function1 tmp022 = this.function;
                Intrinsics.checkNotNullParameter(tmp022, "$tmp0");
                return (String) tmp022.invoke(obj);
            case 21:
                Function1 tmp010 = this.function;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                return (Message) tmp010.invoke(obj);
            case 14:
                Function1 tmp011 = this.function;
                Intrinsics.checkNotNullParameter(tmp011, "$tmp0");
                return (Message) tmp011.invoke(obj);
            case 15:
                Function1 tmp012 = this.function;
                Intrinsics.checkNotNullParameter(tmp012, "$tmp0");
                return (ActOperationList) tmp012.invoke(obj);
            case 17:
            case 20:
                Function1 tmp013 = this.function;
                Intrinsics.checkNotNullParameter(tmp013, "$tmp0");
                return (Book) tmp013.invoke(obj);
            case 18:
                Function1 tmp014 = this.function;
                Intrinsics.checkNotNullParameter(tmp014, "$tmp0");
                return (ChapterUnlock) tmp014.invoke(obj);
            case 26:
                Function1 tmp015 = this.function;
                Intrinsics.checkNotNullParameter(tmp015, "$tmp0");
                return (List) tmp015.invoke(obj);
            case 22:
                Function1 tmp016 = this.function;
                Intrinsics.checkNotNullParameter(tmp016, "$tmp0");
                return (PaymentChannelsPayList) tmp016.invoke(obj);
            case 24:
                Function1 tmp017 = this.function;
                Intrinsics.checkNotNullParameter(tmp017, "$tmp0");
                return (SubRecommend) tmp017.invoke(obj);
            case 25:
                Function1 tmp018 = this.function;
                Intrinsics.checkNotNullParameter(tmp018, "$tmp0");
                return (UserBadge) tmp018.invoke(obj);
            case 27:
                Function1 tmp019 = this.function;
                Intrinsics.checkNotNullParameter(tmp019, "$tmp0");
                return (Message) tmp019.invoke(obj);
            // Kind 28, the unlabeled 6, 8 and 19, and any number outside 0 to 28 all cast to
            // Pagination.
            case 28:
            default:
                Function1 tmp020 = this.function;
                Intrinsics.checkNotNullParameter(tmp020, "$tmp0");
                return (Pagination) tmp020.invoke(obj);
        }
    }

    @Override // reactive.ValuePredicate
    public boolean test(Object obj) {
        // All three branches are the same, so kind does not change the result. A null return makes
        // booleanValue throw NullPointerException, and a non-Boolean throws ClassCastException.
        switch (this.kind) {
            case 6:
                Function1 tmp0 = this.function;
                int defaultType = IssueReportDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                Boolean boolInvoke = (Boolean) tmp0.invoke(obj);
                return boolInvoke.booleanValue();
            case 8:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                Boolean boolInvoke2 = (Boolean) tmp02.invoke(obj);
                return boolInvoke2.booleanValue();
            default:
                Function1 tmp05 = this.function;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                Boolean boolInvoke5 = (Boolean) tmp05.invoke(obj);
                return boolInvoke5.booleanValue();
        }
    }
}
