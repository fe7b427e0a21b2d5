/*
 * A horizontal Epoxy carousel that lays items out in a five-row grid and snaps to the start edge.
 * The same GridLayoutManager instance is returned to the carousel and exposed through getManager,
 * so outside code can work with the manager that actually positions the items.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import app.ui.GravitySnapHelper

class CarouselPagerSnap @JvmOverloads constructor(context: Context) : Carousel(context) {

    /**
     * In a horizontal grid with five spans, each column holds five items before the next column
     * starts. For example, item 7 lands in column 1, row 2, counting from zero.
     */
    private val layoutManager = GridLayoutManager(context, 5, LinearLayoutManager.HORIZONTAL, false)

    var itemDecoration: RecyclerView.ItemDecoration? = null
    var spanCount: Int? = null
    init {
        clipToPadding = false
        isNestedScrollingEnabled = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
        return GravitySnapHelperFactory()
    }

    /**
     * This returns the instance the carousel uses, so scrolling or querying it affects the visible
     * list.
     */
    fun getManager(): GridLayoutManager {
        return layoutManager
    }

    /**
     * Builds the snap helper that aligns items to the START edge after scrolling.
     */
    class GravitySnapHelperFactory : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            return GravitySnapHelper(Gravity.START, true)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
