package service

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The pop-up ("user action") endpoints that UserActionDialogDataRepository calls; ApiService
 * does not declare them.
 */
interface UserActionApi {
    /** The actions configured for one page position, keyed by action name. */
    @GET("v1/user_action.page")
    fun getPageData(@Query("pop_position") popPosition: String): Single<Map<String, UserActionPopActionDetailModel>>

    /** Every pop-up with its runtime and actions, and when the set expires. */
    @GET("v1/user_action.dialog")
    fun getDialogData(): Single<UserActionDialogDataModel>
}
