package app.framework.common.ui.bookdetail

class RecommendSensorsHandler(private val fragment: BookDetailFragment) : Function3<String, Boolean, Int, Unit> {

    /**
     * The argument order differs from startOrCancelRecommendShowTimer, which takes the Boolean first and then
     * the id.
     */
    override fun invoke(recommendId: String, b: Boolean, t: Int) {
        fragment.sensorsAnalyticsViewModel.startOrCancelRecommendShowTimer(b, recommendId, "details", t)
    }
}
