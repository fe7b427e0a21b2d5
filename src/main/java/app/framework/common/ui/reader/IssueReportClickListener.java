/*
 * Opens the issue report dialog for the text the fragment currently has selected, then calls the
 * captured layer. The text is read from the fragment at click time, not captured at construction.
 * It goes into the dialog arguments under the "text" key and, with the paragraph position, to the
 * type listener.
 */
package app.framework.common.ui.reader;

import android.view.View;

import kotlin.Pair;

public final class IssueReportClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int position;
    public final per.goweii.anylayer.d_2 layer;

    public IssueReportClickListener(ReaderFragment readerFragment, int position, per.goweii.anylayer.d_2 layer) {
        this.fragment = readerFragment;
        this.position = position;
        this.layer = layer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderFragment readerFragment = this.fragment;
        int position = this.position;
        per.goweii.anylayer.d_2 layer = this.layer;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        com.airbnb.epoxy.l0_2.j(readerFragment, "this$0");
        com.airbnb.epoxy.l0_2.j(layer, "$layer");
        // selectedText is read when the click happens, so a later selection replaces an earlier
        // one.
        String text = readerFragment.selectedText;
        com.airbnb.epoxy.l0_2.j(text, "text");
        IssueReportDialog issueReportDialog = new IssueReportDialog();
        issueReportDialog.setArguments(com.bumptech.glide.g_2.i(new Pair("text", text)));
        issueReportDialog.setTypeListener(new ReaderFragment$showIssueDialog$1(readerFragment, text, position));
        // C receives the parent fragment manager and the "IssueReportDialog" tag, after the
        // arguments and listener are set.
        issueReportDialog.C(readerFragment.getParentFragmentManager(), "IssueReportDialog");
        layer.d();
    }
}
