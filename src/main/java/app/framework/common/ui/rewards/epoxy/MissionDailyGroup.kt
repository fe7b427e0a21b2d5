/*
 * Renders a titled card that holds a vertical list of Epoxy models passed in through models. When
 * Epoxy calls bindContent after the props are set, it writes the title and hands the models to a
 * private nested controller. That controller stores them and requests a build, which adds them to
 * the inner list.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DailyCardBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.model.BenefitItem

@ModelView(saveViewState = false)
class MissionDailyGroup(
    context: Context
) : FrameLayout(context, null, 0) {

    lateinit var title: String

    var dailyListener: ((BenefitItem) -> Unit)? = null

    private val binding: DailyCardBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_daily_group_layout, this, false)
        addView(view)
        DailyCardBinding.bind(view)
    }

    /**
     * Declared above the init block, so it already exists when init attaches it to the list.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null

        fun setModels(currentModels: List<EpoxyModel<*>>) {
            this.currentModels = currentModels
            requestModelBuild()
        }

        override fun buildModels() {
            // currentModels is only non-null after setModels. Here requestModelBuild is called
            // only from setModels, which assigns it first.
            add(currentModels!!)
        }
    }

    var models: List<EpoxyModel<*>> = listOf()

    init {
        binding.dailyList.layoutManager = LinearLayoutManager(context)
        binding.dailyList.setController(controller)
    }

    @AfterPropsSet
    fun bindContent() {
        binding.dailyTitle.text = title
        controller.setModels(models)
    }
}
