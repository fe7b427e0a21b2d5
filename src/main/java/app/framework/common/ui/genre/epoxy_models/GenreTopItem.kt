/*
 * Tab view for one group in the top list. It shows as selected when selectPos equals realPos and
 * reports its group and position on click. Both positions are set by the caller before bind().
 */
package app.framework.common.ui.genre.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.SingleTextBinding2
import app.model.NewGenreGroup

class GenreTopItem(context: Context): FrameLayout(context, null, 0) {

    private val binding: SingleTextBinding2 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre_top, this, false)
        addView(view)
        SingleTextBinding2.bind(view)
    }

    var realPos: Int = 0
    var selectPos: Int = 0
    lateinit var group: NewGenreGroup
    var listener: ((group: NewGenreGroup, pos: Int) -> Unit)? = null

    fun bind() {
        binding.textView.text = group.title
        // For example, realPos 2 with selectPos 2 is selected, and selectPos 3 is not.
        binding.textView.isSelected = selectPos == realPos
        setOnClickListener { listener?.invoke(group, realPos) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
