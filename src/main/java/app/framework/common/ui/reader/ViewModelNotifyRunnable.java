/*
 * Action that, when run, emits Boolean.TRUE on the view model's add-shelf result subject; it never
 * emits false or any other value.
 */
package app.framework.common.ui.reader;

public final class ViewModelNotifyRunnable implements io.reactivex.functions.Action {
    public final BookReaderViewModel viewModel;

    public ViewModelNotifyRunnable(BookReaderViewModel bookReaderViewModel) {
        this.viewModel = bookReaderViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        // Throws if the view model is null, so nothing is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        bookReaderViewModel.getAddShelfResultSubject().onNext(Boolean.TRUE);
    }
}
