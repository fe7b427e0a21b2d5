package app.framework.common.ui.reader;

import app.chapter.ChapterResult;

import kotlin.jvm.internal.Intrinsics;


/**
 * ValueMapper over one action. Kinds 0 and 1 delegate to the catalog and rewards mapFunction
 * helpers. Kind 2 expects a ValueSource result and any other kind a ChapterResult.
 */
public final class FunctionDispatcher implements io.reactivex.functions.Function {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;

    public FunctionDispatcher(kotlin.jvm.functions.Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.action.invoke(obj);
            case 1:
                return this.action.invoke(obj);
            case 2:
                kotlin.jvm.functions.Function1 tmp0 = this.action;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (io.reactivex.SingleSource) tmp0.invoke(obj);
            // A result of any other type throws ClassCastException here.
            default:
                kotlin.jvm.functions.Function1 tmp02 = this.action;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return (ChapterResult) tmp02.invoke(obj);
        }
    }
}
