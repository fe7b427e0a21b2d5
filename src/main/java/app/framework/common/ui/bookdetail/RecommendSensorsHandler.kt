package app.framework.common.ui.bookdetail

import app.framework.common.ui.home.SensorsAnalyticsViewModel

class RecommendSensorsHandler(private val fragment: BookDetailFragment) : Function3<String, Boolean, Int, Unit> {

    /**
     * The argument order differs from trackRecommendItem, which takes the Boolean first and then
     * the id.
     */
    override fun invoke(recommendId: String, b: Boolean, t: Int) {
        (fragment.sensorsAnalyticsViewModel.value as SensorsAnalyticsViewModel).trackRecommendItem(b, recommendId, "details", t)
    }
}
