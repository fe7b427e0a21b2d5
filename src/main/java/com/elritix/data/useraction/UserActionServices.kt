package com.elritix.data.useraction

import android.content.Context
import com.elritix.common.network.ApiClient
import useraction.UserActionStore

/**
 * What UserActionDialogDataRepository reads from: the app's API client (for UserActionApi) and
 * the store of the dialogs' show times.
 */
class UserActionServices(context: Context, val apiClient: ApiClient) {
    val store = UserActionStore(context)
}
