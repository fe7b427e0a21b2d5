/*
 * Defers one repository update, picked by kind, until run is called. Kind 0 treats viewModel as a
 * BaseFragmentViewModel and passes value to its repository's update. Any other kind treats
 * viewModel as a BookReaderViewModel and passes value to its bookmarkRepository's update.
 */
package app.framework.common;

import androidx.lifecycle.n0_2;

import app.framework.common.ui.reader.BookReaderViewModel;

import com.airbnb.epoxy.l0_2;

import reactive.Action2;

public final class ActionRunnable implements Action2 {

    /**
     * Picks the branch in run: 0 selects the base fragment view model, and every other value,
     * negative ones included, selects the reader.
     */
    public final int kind;
    public final n0_2 viewModel;

    /**
     * Passed unchanged to update, so a value of 5 reaches the repository as 5.
     */
    public final int value;

    public ActionRunnable(n0_2 viewModel, int value, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override // reactive.Action2
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseFragmentViewModel baseFragmentViewModel = (BaseFragmentViewModel) this.viewModel;
                int argument = this.value;
                l0_2.j(baseFragmentViewModel, "this$0");
                baseFragmentViewModel.repository.update(argument);
                return;
            default:
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.viewModel;
                int readerArgument = this.value;
                l0_2.j(bookReaderViewModel, "this$0");
                bookReaderViewModel.bookmarkRepository.update(readerArgument);
                return;
        }
    }
}
