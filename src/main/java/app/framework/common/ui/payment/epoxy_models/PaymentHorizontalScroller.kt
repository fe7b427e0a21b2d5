/*
 * Epoxy view that nests a horizontal list of Epoxy models inside its own RecyclerView and
 * EpoxyController. The init block sets up the layout manager, spacing, controller and a centring
 * snap helper once per view. Each props pass then gives models to the controller and, after a
 * short delay, scrolls to scrollPosition.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.widgets.CenterLayoutManager
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.ui.binding.RecyclerViewBinding
import app.ui.GravitySnapHelper
import ui.ItemSpacingDecoration

@ModelView
class PaymentHorizontalScroller @JvmOverloads constructor(context: Context) :
        FrameLayout(context, null, 0) {

    private val binding: RecyclerViewBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(view)
        RecyclerViewBinding.bind(view)
    }

    @ModelProp
    var models: List<EpoxyModel<*>> = emptyList()

    @ModelProp
    var scrollPosition: Int = 0



    /**
     * Holds the latest list. buildModels dereferences it with !!, so a build must only be
     * requested after setModels has stored a list.
     */
    private val controller = object : EpoxyController() {

        private var currentModels: List<EpoxyModel<*>>? = null
        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(models: List<EpoxyModel<*>>) {
            currentModels = models
            // Triggers buildModels, which adds the whole current list again on each build.
            requestModelBuild()
        }

    }

    init {
        binding.recyclerView.layoutManager = CenterLayoutManager(context)
        // Spacing of 24 at the start and end, 12 between items and none vertically.
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(ItemSpacingDecoration.Builder().apply {
            startSpacing = 24
            endSpacing = 24
            horizontalSpacing = 12
            verticalSpacing = 0
        }))
        binding.recyclerView.setController(controller)
        // Snaps the item nearest the centre into place when a fling ends.
        GravitySnapHelper(Gravity.CENTER, false).attachToRecyclerView(binding.recyclerView)
    }

    @AfterPropsSet
    fun setupViews() {
        controller.setModels(models)
        // The scroll runs 100 ms later instead of at once, which gives the requested model build
        // time to reach the RecyclerView. scrollToPosition jumps to the item without animation.
        binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(scrollPosition) }, 100L)
    }
}
