/*
 * Reacts to a dialog being cancelled by finishing the host activity, but only when the reader
 * fragment reports that it has no content yet.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderCancelListener2 implements DialogInterface.OnCancelListener {
    public final ReaderFragment fragment;

    public ReaderCancelListener2(ReaderFragment readerFragment) {
        fragment = readerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface){
        ReaderFragment readerFragment = fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        // When content is already shown, cancelling only closes the dialog and the reader stays
        // open.
        if (!readerFragment.hasContent()) {
            readerFragment.requireActivity().finish();
        }
    }
}
