/*
 * Callback for a popup layer over a paragraph. When it receives the layer, it attaches listeners
 * to the popup's report and comment views, each carrying the fragment, the paragraph position and
 * the layer. The comment listener also gets the paragraph text.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.airbnb.epoxy.l0_2;
import com.ficcaopop.com.R;

public final class ReportPopupListener implements per.goweii.anylayer.d_2.b_2 {
    public final ReaderFragment fragment;
    public final int position;
    public final String paragraphText;

    public ReportPopupListener(ReaderFragment fragment, int position, String paragraphText) {
        this.fragment = fragment;
        this.position = position;
        this.paragraphText = paragraphText;
    }

    @Override // per.goweii.anylayer.d_2.b_2
    public final void a(per.goweii.anylayer.d_2 layer) {
        ReaderFragment this$0 = this.fragment;
        int position = this.position;
        String paragraphText = this.paragraphText;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        l0_2.j(this$0, "this$0");
        l0_2.j(paragraphText, "$paragraphText");
        l0_2.j(layer, "layer");
        // Each view is looked up by id with layer.e and wired only if found. A popup layout
        // without one of the ids leaves that option without a click listener.
        View reportView = layer.e(R.id.pop_report);
        if (reportView != null) {
            reportView.setOnClickListener(new IssueReportClickListener(this$0, position, layer));
        }
        View commentView = layer.e(R.id.pop_comment);
        if (commentView != null) {
            commentView.setOnClickListener(new CommentClickListener(this$0, position, paragraphText, layer));
        }
    }
}
