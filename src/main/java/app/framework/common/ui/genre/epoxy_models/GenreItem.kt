/*
 * Shows one genre tile with its group image, a circular background and a title, and reports
 * clicks. The caller sets genre, realPos and listener before bind(). GenreItemDecoration reads
 * realPos to choose the left or right column.
 */
package app.framework.common.ui.genre.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.GenreItemBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.model.NewGenreItem

class GenreItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated and added on first access, which is the first bind().
     */
    private val binding: GenreItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre, this, false)
        addView(view)
        GenreItemBinding.bind(view)
    }

    var realPos = 0
    /**
     * It must be set before bind(), or lateinit access throws.
     */
    lateinit var genre: NewGenreItem
    var listener: ((genre: NewGenreItem) -> Unit)? = null

    fun bind() {
        Glide.with(binding.genreImg).load(genre.group_img).placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(
            DrawableTransitionOptions.withCrossFade()
        ).into(binding.genreImg)

        // Loading a flat colour through CircleCrop draws the background as a circle.
        Glide.with(this).load(R.color.color_F2F2F2).transition(DrawableTransitionOptions.withCrossFade()).error(R.color.color_F2F2F2)
            .placeholder(R.color.color_F2F2F2).transform(CircleCrop()).into(binding.bgGenreItem)

        binding.genreTitle.text = genre.group_name

        // The listener is read at click time, so a later replacement takes effect.
        setOnClickListener { listener?.invoke(genre) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
