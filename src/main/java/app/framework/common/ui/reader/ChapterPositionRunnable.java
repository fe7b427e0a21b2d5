/*
 * Action that, when run, has the captured view model load paragraph comments for one position. The
 * position is fixed when the action is built, so each new position needs a new instance.
 */
package app.framework.common.ui.reader;

public final class ChapterPositionRunnable implements io.reactivex.functions.Action {
    public final BookReaderViewModel viewModel;
    public final int position;

    public ChapterPositionRunnable(BookReaderViewModel bookReaderViewModel, int position) {
        this.viewModel = bookReaderViewModel;
        this.position = position;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        int position = this.position;
        // Throws if the view model is null, so no load is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        bookReaderViewModel.loadParagraphComments(position);
    }
}
