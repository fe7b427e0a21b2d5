/*
 * Maps a Throwable to whatever IdentityMapper.toErrorResource produces, for use as an Rx Function
 * step over error values.
 */
package app.framework.common.ui.reader;

import app.framework.common.ui.bookdetail.IdentityMapper;


public final class ErrorHandler implements io.reactivex.functions.Function {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        // Both branches run the same conversion, so zeroInstance and oneInstance give equal
        // results. An input that is not a Throwable throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return IdentityMapper.toErrorResource.apply((Throwable) obj);
            default:
                return IdentityMapper.toErrorResource.apply((Throwable) obj);
        }
    }

    public static final ErrorHandler zeroInstance = new ErrorHandler(0);
    public static final ErrorHandler oneInstance = new ErrorHandler(1);
}
