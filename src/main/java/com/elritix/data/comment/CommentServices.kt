package com.elritix.data.comment

import android.content.Context
import androidx.appcompat.app.p_2
import com.google.android.gms.ads.nonagon.signalgeneration.k0_2
import com.google.android.play.core.internal.a_2
import com.elritix.common.network.ApiClient
import com.elritix.data.commentcache.CacheClient
import signal.UserSignalGenerator

/**
 * Each field wraps one client built from the constructor arguments; all three are created when
 * this object is constructed, and being var, each can be replaced later.
 */
class CommentServices(context: Context, apiClient: ApiClient) {

    var cacheManager: p_2 =
        p_2(CacheClient(context))

    var networkHelper: a_2 =
        a_2(apiClient)

    var signalGenerator = k0_2(
        UserSignalGenerator(
            context
        )
    )
}
