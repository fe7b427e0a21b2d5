/*
 * A horizontal Epoxy carousel that scrolls freely: it lays items out in one row and supplies no
 * snap helper factory, so a fling stops wherever it ends.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap @JvmOverloads constructor(context: Context) : Carousel(context) {

    var itemDecoration: RecyclerView.ItemDecoration? = null

    init {
        // Items may draw into the padding area, so padding insets the first item without clipping
        // scrolled content.
        clipToPadding = false
        isNestedScrollingEnabled = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    override fun getSnapHelperFactory() = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
