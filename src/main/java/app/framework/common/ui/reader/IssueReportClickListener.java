package app.framework.common.ui.reader;

import android.view.View;

import kotlin.Pair;

/**
 * Click handler that opens IssueReportDialog for the reader's current text selection.
 */
public final class IssueReportClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int position;
    public final per.goweii.anylayer.Layer layer;

    public IssueReportClickListener(ReaderFragment readerFragment, int position, per.goweii.anylayer.Layer layer) {
        this.fragment = readerFragment;
        this.position = position;
        this.layer = layer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderFragment readerFragment = this.fragment;
        int position = this.position;
        per.goweii.anylayer.Layer layer = this.layer;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$layer");
        // selectedText is read when the click happens, so it reflects the selection at that
        // moment, not at construction.
        String text = readerFragment.selectedText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        IssueReportDialog issueReportDialog = new IssueReportDialog();
        issueReportDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("text", text)));
        // The report listener gets the same text plus the position captured at construction.
        issueReportDialog.setTypeListener(new IssueReportAction(readerFragment, text, position));
        issueReportDialog.show(readerFragment.getParentFragmentManager(), "IssueReportDialog");
        layer.dismiss();
    }
}
