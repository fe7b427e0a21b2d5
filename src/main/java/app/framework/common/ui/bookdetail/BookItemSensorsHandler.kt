/*
 * Forwards each book item's show-or-hide flag and sensor data to the analytics view model's show
 * timer, under the "details" source.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.home.ItemSensorData

class BookItemSensorsHandler(private val fragment: BookDetailFragment) : Function2<Boolean, ItemSensorData, Unit> {

    override fun invoke(b: Boolean, sensorData: ItemSensorData) {
        fragment.sensorsAnalyticsViewModel.startOrCancelBookShowTimer(b, "details", sensorData)
    }
}
