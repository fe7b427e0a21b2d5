/*
 * Builds the horizontal tab strip, one model per genre group, giving each model its own index and
 * the shared selected index. setSelect changes the selection and rebuilds from the list cached by
 * the last buildModels. A tap reports the tapped position to the listener.
 */
package app.framework.common.ui.genre

import app.framework.common.ui.genre.epoxy_models.GenreTopItem_
import app.model.NewGenreGroup
import com.airbnb.epoxy.TypedEpoxyController

class GenreTopController : TypedEpoxyController<List<NewGenreGroup>>() {

    var selected: Int = 0

    var list: List<NewGenreGroup>? = null

    fun setSelect(position: Int) {
        selected = position
        // Reuses the cached list so the highlight can change without new data from outside.
        setData(list)
    }

    private var topClickedListener: ((Int) -> Unit)? = null

    override fun buildModels(data: List<NewGenreGroup>) {
        list = data
        data.forEachIndexed { index, item ->

            add(GenreTopItem_().apply {
                id("genreTopItem ${item.title}")
                index(index)
                selected(this@GenreTopController.selected)
                data(item)
                onClick { _, position ->
                    topClickedListener?.invoke(position)
                }
            })
        }
    }

    fun setOnGenreItemClickedListener(bookItemClickedListener: ((Int) -> Unit)?) {
        this.topClickedListener = bookItemClickedListener
    }

    companion object {
        const val TAG: String = "GenreTopController"
    }
}
