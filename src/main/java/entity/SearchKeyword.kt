package entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A searched keyword (search_history of the search database); id is assigned on insert.
 */
@Entity(tableName = "search_history", indices = [Index(value = ["keyword"], unique = true)])
data class SearchKeyword(
    var keyword: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
