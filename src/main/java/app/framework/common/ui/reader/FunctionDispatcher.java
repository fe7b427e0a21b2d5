/*
 * Adapts a OneArgFunction to ValueMapper, with kind picking how apply turns the input into a
 * result. Kinds 0 and 1 delegate to the static mapFunction helpers on two view-model classes. Kind
 * 2 invokes the action and casts the result to ValueSource. Any other kind invokes the action and
 * casts the result to ChapterResult.
 */
package app.framework.common.ui.reader;

import chapter.ChapterResult;

import com.airbnb.epoxy.l0_2;

import functions.ValueMapper;
import lambdas.OneArgFunction;
import reactive.ValueSource;

public final class FunctionDispatcher implements ValueMapper {
    public final int kind;
    public final OneArgFunction action;

    public FunctionDispatcher(OneArgFunction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BookReaderViewModel$catalogAction$disposable$1.mapFunction(this.action, obj);
            case 1:
                return RewardsViewModel$addAction$disposable$1.mapFunction(this.action, obj);
            case 2:
                OneArgFunction tmp0 = this.action;
                l0_2.j(tmp0, "$tmp0");
                return (ValueSource) tmp0.invoke(obj);
            default:
                OneArgFunction tmp02 = this.action;
                l0_2.j(tmp02, "$tmp0");
                // A result of the wrong type throws ClassCastException at this cast.
                return (ChapterResult) tmp02.invoke(obj);
        }
    }
}
