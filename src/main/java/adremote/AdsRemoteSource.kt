package adremote

import com.elritix.common.network.ApiClient

/** The ad endpoints, reached through the app's API client. */
class AdsRemoteSource(apiClient: ApiClient) {
    val api: AdsApi = apiClient.create(AdsApi::class.java)
}
