package app.framework.common.ui.reader;

import functions.ValueMapper;

/**
 * Maps a Throwable to an error result. Kind 0 uses the catalog helper; any other kind uses the
 * rewards helper.
 */
public final class ErrorHandler implements ValueMapper {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BookReaderViewModel$catalogAction$disposable$1.errorResult((Throwable) obj);
            default:
                return RewardsViewModel$addAction$disposable$1.errorResult((Throwable) obj);
        }
    }

    /**
     * Shared instances; the handler holds no state beyond kind.
     */
    public static final ErrorHandler zeroInstance = new ErrorHandler(0);
    public static final ErrorHandler oneInstance = new ErrorHandler(1);
}
