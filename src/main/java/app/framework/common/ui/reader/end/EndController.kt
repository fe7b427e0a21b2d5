/*
 * Builds the end-of-book list as Epoxy models from data pushed in through setters. Nothing is
 * shown until setBook is called. The other setters store their data and only request a rebuild
 * once a book exists, so they may be called in any order. Each section appears only when its data
 * is set, except the gift-share row. Every click goes through onItemClick to one optional listener
 * with a numeric code, an object and an optional position string.
 */
package app.framework.common.ui.reader.end

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.reader.end.epoxy_model.EndBookCouponItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookInfoItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookTitleItem_
import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import util.DensityUtils

class EndController: EpoxyController() {

    private var book: Book? = null
    private var lastPageBookInfo:LastPageBookInfo? = null
    private var dedicatedData:DedicatedData ?= null
    private var recommends: List<EndPageBook>?= null

    private var endPageBook: EndPageBook? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    override fun buildModels() {
        // Without a book no models are added, so the list stays empty.
        val book = book ?: return
        lastPageBookInfo?.let { info ->
            EndBookInfoItem_()
                .useLayout()
                .lastPageBookInfo(info)
                .book(book)
                .callback {
                    // Reads the field at click time, so after updateFollow the listener gets the
                    // replacement info object rather than the one this row was built from.
                    onItemClick(21, lastPageBookInfo)
                }
                .addTo(this)
        }

        dedicatedData?.let { data ->
            EndBookCouponItem_()
                .useCouponId()
                .dedicatedData(data)
                .callback {
                    onItemClick(22, data, "claim")
                }
                .addTo(this)
        }

        // Added on every build that has a book; the id from the vote callback becomes the click
        // code, with no object.
        EndBookGiftShareItem_()
            .useGiftShareId()
            .onVoteClick { openChapterId ->
                onItemClick(openChapterId)
            }
            .addTo(this)

        recommends?.let { recommends ->
            EndBookTitleItem_()
                .useTitle()
                .addTo(this)

            // Recommendations go into a carousel from carouselNoSnapBuilder, wrapped in a group
            // that uses the nested_scroll_host_group layout.
            add(GroupModel_().apply {
                id("nestedScrollableGroup endBook")
                layout(com.ficcaopop.com.R.layout.nested_scroll_host_group)
                carouselNoSnapBuilder {
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(object : RecyclerView.ItemDecoration(){
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // Every item gets 12 dp above and 12 dp on its right, and only the
                            // first also gets 20 dp on its left. This gives a 20 dp lead-in and 12
                            // dp gaps. A position of -1, for a view no longer in the adapter,
                            // falls into the else branch.
                            val pos = parent.getChildAdapterPosition(view)
                            outRect.top =DensityUtils.dpToPx(12)
                            when(pos)
                            {
                                0->{
                                    outRect.left =DensityUtils.dpToPx(20)
                                    outRect.right =DensityUtils.dpToPx(12)
                                }
                                else->{
                                    outRect.right =DensityUtils.dpToPx(12)
                                }
                            }
                        }})
                    recommends.forEachIndexed { index, item ->
                        add(
                            EndBookRecommendTopItem_()
                                .id("endBookRecommendTopItem ${item.bookId} $index")
                                .endPageBook(item)
                                .callback {
                                    // Qualified to reach the controller's onItemClick from inside
                                    // the carousel builder; the index is passed as the position
                                    // string.
                                    this@EndController.onItemClick(1, item, index.toString())
                                }
                        )
                    }
                }
            })
        }

        endPageBook?.let {
            EndBookRecommendItem_()
                .useRecommendId()
                .setRecommendItem(it)
                .addTo(this)
        }
    }

    fun getContinueChapterId(): Int? {
        // Null until setEndPageBook has been called.
        return endPageBook?.continueChapterId
    }

    fun getEndPageBookId(): Int? {
        return endPageBook?.bookId
    }
    fun prizeSuccess()
    {
        // Mutates the shared DedicatedData in place before rebuilding; with no data set, only the
        // rebuild happens.
        dedicatedData?.selected = true
        requestModelBuild()
    }


    fun setBook(book: Book) {
        this.book = book
        requestModelBuild()
    }

    fun setDedicatedData(dedicatedData: DedicatedData) {
        this.dedicatedData = dedicatedData
        // The data is kept; buildModels picks it up when setBook later triggers a build.
        book?: return
        requestModelBuild()
    }

    fun setEndPageBook(endPageBook: EndPageBook) {
        this.endPageBook = endPageBook
        book?: return
        requestModelBuild()
    }

    fun setLastPageBookInfo(lastPageBookInfo: LastPageBookInfo) {
        this.lastPageBookInfo = lastPageBookInfo
        book?: return
        requestModelBuild()
    }

    fun setRecommend(recommends: List<EndPageBook>) {
        this.recommends = recommends
        book?: return
        requestModelBuild()
    }

    fun getRecommend(): List<EndPageBook>? {
        return recommends
    }

    fun onItemClick(openChapterId:Int,obj:Any?=null,pos:String?=null){
        // Clicks are dropped while no listener is set; the fourth argument is always null.
        epoxyOnItemClickListener?.onClick(openChapterId, obj, pos, null)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?){
        epoxyOnItemClickListener = listener
    }

    fun updateFollow(isFollowBook:Int)
    {
        // Replaces the info with a new object that carries isFollowBook in the second constructor
        // position and copies the other three fields; it stays null if no info was set.
        lastPageBookInfo = lastPageBookInfo?.let { LastPageBookInfo(it.userId ,isFollowBook,it.bookId,it.isOriginalBook) }
        requestModelBuild()
    }

}
