/*
 * Fills an Epoxy controller with one LibraryRecommendItemModel per book in the recommend block, in
 * list order. Each model carries the book, the whole recommend and sensor data, plus a click
 * callback bound to its index. It also gets visibility listeners that start or cancel show timers
 * on the fragment's sensors view model under the "library" source.
 */
package app.framework.common.ui.library

import app.framework.common.ui.home.ItemSensorData
import com.airbnb.epoxy.EpoxyController
import app.model.Recommend

class RecommendModelsLambda(
    private val recommend: Recommend,
    private val fragment: LibraryFragment
) : (EpoxyController) -> Unit {
    override fun invoke(models: EpoxyController) {
        recommend.data.forEachIndexed { index, item ->
            LibraryRecommendItemModel().apply {
                // Ids are built from the list index, so they stay unique within this block; for
                // example, the third book gets "libraryRecommendItem 2".
                id("libraryRecommendItem $index")
                book(item)
                sensorData(
                    ItemSensorData(
                        bookId = item.id.toString(),
                        indexInGroup = index,
                        indexInPage = index,
                        recommendIndex = 0,
                        recommendId = recommend.id.toString()
                    )
                )
                recommend(recommend)
                setListener(SetupRecommendCallback(fragment, index))
                setVisibilityListener { visible, sensorData ->
                    fragment.sensorsViewModel.startOrCancelBookShowTimer(
                        visible,
                        "library",
                        sensorData
                    )
                }
                // The full-visibility timer is keyed by recommendId with a fixed index of 0,
                // matching the recommendIndex set in the sensor data.
                setFullVisibilityListener { visible, _, recommendId ->
                    fragment.sensorsViewModel.startOrCancelRecommendShowTimer(
                        visible,
                        recommendId,
                        "library",
                        0
                    )
                }
            }.addTo(models)
        }
    }
}
