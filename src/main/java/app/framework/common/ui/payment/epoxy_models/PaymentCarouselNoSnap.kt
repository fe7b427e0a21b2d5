/*
 * Horizontal Epoxy carousel that fills the width and wraps its height. getSnapHelperFactory
 * returns null, so no snap helper is attached. With saveViewState false, Epoxy does not save or
 * restore its scroll state.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = false)
class PaymentCarouselNoSnap @JvmOverloads constructor(context: Context) : Carousel(context) {

    @ModelProp
    var itemDecoration: RecyclerView.ItemDecoration? = null


    /**
     * Children may draw into the padding, and the carousel does not take part in nested scrolling.
     */
    init {
        clipToPadding = false
        isNestedScrollingEnabled = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
