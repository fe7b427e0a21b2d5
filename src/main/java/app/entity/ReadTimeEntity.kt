package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row of reading_statistic: one user's reading time on one day, and the part not yet reported.
 */
@Entity(tableName = "reading_statistic", primaryKeys = ["date", "userId"])
data class ReadTimeEntity(
    var date: Int = 0,
    var userId: Int = 0,
    @ColumnInfo(name = "totalTimeSeconds") var readSeconds: Int = 0,
    @ColumnInfo(name = "pendingTimeSeconds") var pendingSeconds: Int = 0
)
