/*
 * Click handler that starts the comment flow for one paragraph. It passes the paragraph's position
 * and text to the fragment's checkAndRun gate, then calls the captured layer.
 */
package app.framework.common.ui.reader;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int position;
    public final String paragraphText;
    public final per.goweii.anylayer.d_2 layer;

    public CommentClickListener(ReaderFragment readerFragment, int position, String str, per.goweii.anylayer.d_2 layer) {
        this.fragment = readerFragment;
        this.position = position;
        this.paragraphText = str;
        this.layer = layer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderFragment readerFragment = this.fragment;
        int position = this.position;
        String str = this.paragraphText;
        per.goweii.anylayer.d_2 layer = this.layer;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        com.airbnb.epoxy.l0_2.j(readerFragment, "this$0");
        com.airbnb.epoxy.l0_2.j(str, "$paragraphText");
        com.airbnb.epoxy.l0_2.j(layer, "$layer");
        // checkAndRun receives 100, the "reader" tag and a ReaderFragment$showCommentDialog$1
        // callback; whether and when that callback runs is decided inside checkAndRun.
        readerFragment.checkAndRun(100, "reader", new ReaderFragment$showCommentDialog$1(readerFragment, position, str));
        // Runs after checkAndRun returns, whatever checkAndRun decided about the callback.
        layer.d();
    }
}
