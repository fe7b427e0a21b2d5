package app.framework.common.ui.comment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.framework.common.ui.bookdetail.FolderTextView

/**
 * Once the comment text is laid out, shows its fold arrow only when the whole text needs more lines
 * than the folded view shows.
 */
class FolderArrowLayoutListener(
    private val textView: FolderTextView,
    private val arrow: ImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        arrow.visibility =
            if (textView.makeTextLayout(textView.fullText).lineCount > textView.foldLine) View.VISIBLE else View.GONE
    }
}
