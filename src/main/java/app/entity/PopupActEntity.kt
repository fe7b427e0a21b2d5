package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored pop-up act (table PopupActEntity). The two rects are "|"-separated floats.
 */
@Entity
data class PopupActEntity(
    @PrimaryKey var id: Long = 0,
    var popPosition: Int = 0,
    var title: String = "",
    var desc: String = "",
    var image: String = "",
    var url: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var icon: String = "",
    var cancelRectF: String = "",
    var confirmRectF: String = "",
    var displayTime: Long = 0
)
