package dc

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.AdsConfigEntity
import io.reactivex.Flowable

/** The ad configs of each user (ads_config), one row an ad page. */
@Dao
interface AdDao {

    @Query("select * from ads_config where userId = ?")
    fun getConfigs(userId: Int): List<AdsConfigEntity>

    @Query("select * from ads_config where userId = ?")
    fun getConfigFlow(userId: Int): Flowable<List<AdsConfigEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfigs(configs: List<AdsConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setConfig(config: AdsConfigEntity)

    /** One more ad shown on the page: one show fewer left, and the time it was shown. */
    @Query("update ads_config set showNum = showNum - 1, totalNum = totalNum + 1, lastShowTime = :time where userId = :userId and page = :page")
    fun recordPage(userId: Int, page: String, time: Long)

    @Query("delete from ads_config where userId = ?")
    fun deleteConfig(userId: Int)
}
