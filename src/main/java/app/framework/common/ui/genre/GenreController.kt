/*
 * Flattens a NewGenreList into Epoxy models for a two-column grid. Each group becomes one
 * full-width title followed by one half-width model per entry. While building, it records where
 * each group's title lands and which group every position belongs to, and it forwards entry clicks
 * to a listener set from outside.
 */
package app.framework.common.ui.genre

import app.framework.common.ui.genre.epoxy_models.GenreItem_
import app.framework.common.ui.genre.epoxy_models.GenreTitleItem_
import app.model.NewGenreItem
import app.model.NewGenreList
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController

class GenreController : TypedEpoxyController<NewGenreList>() {

    private var bookItemClickedListener: ((NewGenreItem) -> Unit)? = null

    // 标题占满两列，分类条目各占一列
    private val defaultSpanSize =
        EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize2 =
        EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    // 分组下标 -> 标题在列表中的位置
    val topMap = mutableMapOf<Int, Int>()
    // 列表位置 -> 所属分组下标
    val topMap2 = mutableMapOf<Int, Int>()

    override fun buildModels(data: NewGenreList) {
        // i is the adapter position of the next model. Example: groups with 3 and 2 entries put
        // the titles at 0 and 4 and the entries at 1–3 and 5–6, so topMap becomes {0=0, 1=4} and
        // topMap2 maps 0–3 to 0 and 4–6 to 1.
        var i = 0
        data.list.forEachIndexed { index, item ->

            topMap[index] = i
            topMap2[i] = index

            add(GenreTitleItem_().apply {
                id("genreTitleItem ${item.title}")
                data(item)
                spanSizeOverride(defaultSpanSize)
            })
            item.item.forEachIndexed { index2, cartoonItem ->
                i++
                topMap2[i] = index
                add(GenreItem_().apply {

                    // The id combines title, entry count and group_id so that Epoxy can tell
                    // entries apart across rebuilds.
                    id("genreItem ${item.title} ${item.item.size} ${cartoonItem.group_id}")
                    data(cartoonItem)
                    position(index2)
                    clickListener {
                        bookItemClickedListener?.invoke(it)
                    }
                    spanSizeOverride(spanSize2)
                })
            }

            // Steps past the last entry so the next group's title takes the following position.
            i++

        }
    }

    fun setOnGenreItemClickedListener(bookItemClickedListener: ((NewGenreItem) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }


    companion object {
        const val TAG: String = "DiscountController"
    }
}
