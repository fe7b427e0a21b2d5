package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.ItemSensorData

/**
 * Click callback that Epoxy controllers hand their items to: clickType says what was clicked,
 * data carries the item (a link, a book id pair, a banner...), key an optional label, and
 * sensorData where the item sits for analytics.
 */
fun interface EpoxyOnItemClickListener {
    fun onClick(clickType: Int, data: Any?, key: String?, sensorData: ItemSensorData?)
}
