/*
 * Declares three Retrofit POST calls under v1/. Each call sends its argument as the request body
 * and returns an RxJava Single that emits the converted response once or fails.
 */
package gb

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The reading-preference endpoints that PreferenceDataRepository calls (a second Retrofit
 * service beside com.elritix.data.network.ApiService).
 */
interface ApiService {
    @POST("v1/prefer.save")
    fun savePrefers(@Body prefers: PrefersModel): Single<MessageModel>

    /**
     * The only read of the three: sections chooses what comes back, while both saves answer with a
     * MessageModel.
     */
    @POST("v1/prefer.reading_list")
    fun getUserReadingPrefers(@Body sections: SectionsModel): Single<ReadingPrefersModel>

    @POST("v1/prefer.reading_save")
    fun saveReadingPrefers(@Body prefers: ReadPrefersModel): Single<MessageModel>
}
