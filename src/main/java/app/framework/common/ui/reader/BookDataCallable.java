/*
 * Loads one book record from the local database for the view model's current book id and returns
 * it from call(), so the query runs only when the Callable is invoked.
 */
package app.framework.common.ui.reader;

import com.elritix.data.UserDataRepository;

import java.util.concurrent.Callable;

public final class BookDataCallable implements Callable {
    public final BookReaderViewModel viewModel;

    public BookDataCallable(BookReaderViewModel bookReaderViewModel) {
        this.viewModel = bookReaderViewModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        // Throws if the view model reference is null, before any repository access.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        UserDataRepository userRepository = bookReaderViewModel.getUserRepository();
        int bookId = bookReaderViewModel.getBookId();
        // The result is whatever getBook returns for that id; no missing-book handling happens
        // here.
        return userRepository.getSources().getLocalProvider().dbHolder.database.bookDao().getBook(bookId);
    }
}
