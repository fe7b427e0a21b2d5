/*
 * Builds the fan-ranking list as Epoxy models. Fans ranked below 4 are grouped into one top model,
 * and every other fan becomes its own row model in the given order.
 */
package app.framework.common.ui.bookdetail.topfans

import app.model.BookReward
import com.airbnb.epoxy.TypedEpoxyController

class TopFansController : TypedEpoxyController<List<BookReward>>() {

    override fun buildModels(data: List<BookReward>?) {
        val topData = arrayListOf<BookReward>()
        val otherData = arrayListOf<BookReward>()
        data?.forEachIndexed { _, item ->
            if (item.ranking < 4) topData.add(item)
            else otherData.add(item)
        }
        // The key contains the group size, so a change from 3 top fans to 2 produces a new key.
        if (topData.size>0) {
            TopFansTopItemModel_()
                .key("topFansItem ${topData.size}")
                .topList(topData).addTo(this)
        }
        if (otherData.size>0) {
            // Each key combines the userId with the position, so a repeated userId still gets a
            // unique key.
            otherData.forEachIndexed { index, item ->
                TopFansItemModel_()
                    .key("topFansItem ${item.userId} $index")
                    .bookReward(item).addTo(this)
            }
        }
    }
}
