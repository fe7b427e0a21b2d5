package adremote

import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.AdsConfigsModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The ad endpoints: the per-page ad configs of a new or returning user, and the reward for a watched ad. */
interface AdsApi {

    @GET("v1/advertis.config")
    fun getAdsConfigOldUser(@Query("new_user") newUser: Int): Single<AdsConfigsModel>

    @GET("v1/advertis.config?new_user=1")
    fun getAdsConfigNewUser(): Single<AdsConfigsModel>

    @POST("v1/ads.reward")
    fun getRewardByAd(@Query("ad_type") adType: Int, @Query("reward_type") rewardType: Int): Single<AdRewardModel>
}
