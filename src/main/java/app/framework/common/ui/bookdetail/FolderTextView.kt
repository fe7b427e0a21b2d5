package app.framework.common.ui.bookdetail

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most [foldLine] lines until tapped, then all of it; a second tap folds it
 * again. The listener hears each change, true when the text is unfolded.
 */
class FolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface FolderTextViewListener {
        fun onFoldChanged(unfolded: Boolean)
    }

    var foldLine = 3

    /** The whole text, however much of it is shown. */
    var fullText: CharSequence = text ?: ""
        private set

    private var unfolded = false
    private var foldListener: FolderTextViewListener? = null

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = foldLine
        setOnClickListener {
            unfolded = !unfolded
            maxLines = if (unfolded) Int.MAX_VALUE else foldLine
            foldListener?.onFoldChanged(unfolded)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text ?: ""
        super.setText(text, type)
    }

    fun setFoldListener(listener: FolderTextViewListener?) {
        foldListener = listener
    }

    /** Lays the text out at this view's width, to count the lines it needs unfolded. */
    fun makeTextLayout(text: CharSequence): Layout {
        val available = width - paddingLeft - paddingRight
        val layoutWidth = if (available > 0) available else resources.displayMetrics.widthPixels
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }
}
