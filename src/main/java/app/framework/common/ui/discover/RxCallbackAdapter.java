/*
 * Wraps one Function1 so it can be passed where the reactive library expects a consumer, a mapping
 * function or a predicate. The kind given at construction selects a branch in each of accept,
 * apply and test. Every branch passes function to l0_2.j with the label "$tmp0" and calls it once
 * with the incoming value; branches differ only in how the result is used. accept drops the
 * result, apply returns it cast to the branch's type, and test unboxes it as a Boolean.
 */
package app.framework.common.ui.discover;

import app.framework.common.ui.payment.dialog.DirectPaymentFragment;

import com.airbnb.epoxy.l0_2;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.domain.model.DialogRecommend;

import functions.Function1;

import java.util.List;

import app.model.BindDevice;
import model.ChapterDetail;
import app.model.EndPageBook;
import app.model.Message;
import app.model.Pagination;
import app.model.UpdateBookList;
import app.model.VipDailyRewards;

import reactive.Function;
import reactive.ValueConsumer;
import reactive.ValuePredicate;

import resource.Resource;

import sources.ErrorResult;
import sources.SingleSource;

import app.useraction.UserActionDialogData;

public final class RxCallbackAdapter implements ValuePredicate, Function, ValueConsumer {

    /**
     * One value is read by all three methods, so the same kind means a plain call in one place and
     * a particular cast in another. Values with no case of their own fall to the default of each
     * switch, which still calls function.
     */
    public final /* synthetic */ int kind;

    /**
     * Set once and never replaced; it carries all the behaviour, and nothing checks its result
     * type until a branch casts it.
     */
    public final /* synthetic */ Function1 function;

    public /* synthetic */ RxCallbackAdapter(Function1 function, int i10) {
        this.kind = i10;
        this.function = function;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object obj) {
        // Both branches make the same call and ignore its result; case 0 only adds a read of
        // DirectPaymentFragment.COMPANION beforehand.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                DirectPaymentFragment.Companion companion = DirectPaymentFragment.COMPANION;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Function1 tmp02 = this.function;
                l0_2.j(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
        }
    }

    @Override // reactive.Function
    public Object apply(Object obj) {
        // Each cast checks the runtime type only. A result of another class throws
        // ClassCastException in that branch, while a null result passes the cast and is returned
        // as null.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (List) tmp0.invoke(obj);
            case 1:
                Function1 tmp02 = this.function;
                l0_2.j(tmp02, "$tmp0");
                return (SingleSource) tmp02.invoke(obj);
            // Stacked labels such as 2 and 23, 3 and 7, or 14 and 17 share one branch and so one
            // cast.
            case 2:
            case 23:
                Function1 tmp03 = this.function;
                l0_2.j(tmp03, "$tmp0");
                return (List) tmp03.invoke(obj);
            case 3:
            case 7:
                Function1 tmp04 = this.function;
                l0_2.j(tmp04, "$tmp0");
                return (Resource) tmp04.invoke(obj);
            case 4:
                Function1 tmp05 = this.function;
                l0_2.j(tmp05, "$tmp0");
                return (Resource) tmp05.invoke(obj);
            case 5:
                Function1 tmp06 = this.function;
                l0_2.j(tmp06, "$tmp0");
                return (Resource) tmp06.invoke(obj);
            case 6:
                Function1 tmp07 = this.function;
                l0_2.j(tmp07, "$tmp0");
                return (Resource) tmp07.invoke(obj);
            case 8:
                Function1 tmp08 = this.function;
                ExceptionTransform exceptionTransform = ExceptionTransform.instance;
                l0_2.j(tmp08, "$tmp0");
                // Case 8 returns whatever function built, cast to ErrorResult, after reading
                // ExceptionTransform.instance.
                return (ErrorResult) tmp08.invoke(obj);
            case 9:
                Function1 tmp09 = this.function;
                l0_2.j(tmp09, "$tmp0");
                return (List) tmp09.invoke(obj);
            case 10:
                Function1 tmp026 = this.function;
                l0_2.j(tmp026, "$tmp0");
                return (Boolean) tmp026.invoke(obj);
            case 11:
                Function1 tmp010 = this.function;
                l0_2.j(tmp010, "$tmp0");
                return (Message) tmp010.invoke(obj);
            case 12:
                Function1 tmp011 = this.function;
                l0_2.j(tmp011, "$tmp0");
                return (DialogRecommend) tmp011.invoke(obj);
            case 13:
                Function1 tmp012 = this.function;
                l0_2.j(tmp012, "$tmp0");
                return (Message) tmp012.invoke(obj);
            case 14:
            case 17:
                Function1 tmp013 = this.function;
                l0_2.j(tmp013, "$tmp0");
                return (SingleSource) tmp013.invoke(obj);
            case 15:
                Function1 tmp014 = this.function;
                l0_2.j(tmp014, "$tmp0");
                return (ChapterDetail) tmp014.invoke(obj);
            case 16:
                Function1 tmp015 = this.function;
                l0_2.j(tmp015, "$tmp0");
                return (ErrorResult) tmp015.invoke(obj);
            case 18:
                Function1 tmp016 = this.function;
                l0_2.j(tmp016, "$tmp0");
                return (Message) tmp016.invoke(obj);
            case 19:
                Function1 tmp017 = this.function;
                l0_2.j(tmp017, "$tmp0");
                return (List) tmp017.invoke(obj);
            // Case 20 sits with default, so kind 20 and any kind outside 0 to 28, such as 29 or
            // -1, casts to List. The cases below still match their own labels, because Java
            // matches labels regardless of where default is placed.
            case 20:
            default:
                Function1 tmp018 = this.function;
                l0_2.j(tmp018, "$tmp0");
                return (List) tmp018.invoke(obj);
            case 21:
                Function1 tmp019 = this.function;
                l0_2.j(tmp019, "$tmp0");
                return (EndPageBook) tmp019.invoke(obj);
            case 22:
                Function1 tmp020 = this.function;
                l0_2.j(tmp020, "$tmp0");
                return (UpdateBookList) tmp020.invoke(obj);
            case 24:
                Function1 tmp021 = this.function;
                l0_2.j(tmp021, "$tmp0");
                return (BindDevice) tmp021.invoke(obj);
            case 25:
                Function1 tmp022 = this.function;
                l0_2.j(tmp022, "$tmp0");
                return (VipDailyRewards) tmp022.invoke(obj);
            case 26:
                Function1 tmp023 = this.function;
                l0_2.j(tmp023, "$tmp0");
                return (ChapterDetailNewModel) tmp023.invoke(obj);
            case 27:
                Function1 tmp024 = this.function;
                l0_2.j(tmp024, "$tmp0");
                return (Pagination) tmp024.invoke(obj);
            case 28:
                Function1 tmp025 = this.function;
                l0_2.j(tmp025, "$tmp0");
                return (UserActionDialogData) tmp025.invoke(obj);
        }
    }

    @Override // reactive.ValuePredicate
    public boolean test(Object obj) {
        // All three branches are the same, so kind does not change the outcome here. A null result
        // makes booleanValue throw NullPointerException, and a non-Boolean result throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                Boolean boolInvoke = (Boolean) tmp0.invoke(obj);
                return boolInvoke.booleanValue();
            case 1:
            default:
                Function1 tmp02 = this.function;
                l0_2.j(tmp02, "$tmp0");
                Boolean boolInvoke2 = (Boolean) tmp02.invoke(obj);
                return boolInvoke2.booleanValue();
            case 2:
                Function1 tmp03 = this.function;
                l0_2.j(tmp03, "$tmp0");
                Boolean boolInvoke3 = (Boolean) tmp03.invoke(obj);
                return boolInvoke3.booleanValue();
        }
    }
}
