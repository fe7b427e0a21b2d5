package app.framework.common.ui.genre.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import app.ui.binding.GenreItemBinding
import image.ImageRequest
import app.model.NewGenreItem
import scheduler.ThreadScheduler
import transform.CircleTransform

class GenreItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Inflated and attached on first access, which bind() triggers.
     */
    private val binding: GenreItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre, this, false)
        addView(view)
        GenreItemBinding.bind(view)
    }

    var realPos = 0
    lateinit var genre: NewGenreItem
    var listener: ((genre: NewGenreItem) -> Unit)? = null

    /**
     * genre must be set before this, or the lateinit access throws. The click reads listener and
     * genre when it happens, not when bound.
     */
    fun bind() {
        j_2.M(binding.image).r(genre.groupImg).v(R.drawable.place_holder_cover).l(R.drawable.default_cover).Z(
            ThreadScheduler.f()
        ).O(binding.image)

        (j_2.M(this).k().S(R.color.color_F2F2F2) as ImageRequest).h0().Z(ThreadScheduler().apply { c() }).l(R.color.color_F2F2F2)
            .v(R.color.color_F2F2F2).C(CircleTransform(context.applicationContext)).O(binding.background)

        binding.title.text = genre.groupName

        setOnClickListener { listener?.invoke(genre) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
