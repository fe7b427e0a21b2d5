package app.framework.common.ui.reader;

import android.view.View;

/**
 * Click handler for one paragraph's comment action. Position and text are fixed at construction
 * and are not re-read from the fragment at click time.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int position;
    public final String paragraphText;
    public final per.goweii.anylayer.Layer layer;

    public CommentClickListener(ReaderFragment readerFragment, int position, String str, per.goweii.anylayer.Layer layer) {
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
        per.goweii.anylayer.Layer layer = this.layer;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$paragraphText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$layer");
        // The comment flow waits for sign-in (requireLogin). layer.dismiss() runs after requireLogin returns.
        readerFragment.requireLogin(100, "reader", new CommentDialogAction(readerFragment, position, str));
        layer.dismiss();
    }
}
