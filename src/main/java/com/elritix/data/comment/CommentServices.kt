/*
 * Builds the three data sources the comment code uses: a cache client made from the context, the
 * API client passed in, and a Room database stored in a file named after the app package plus
 * ".comment.db". Each instance builds its own database.
 */
package com.elritix.data.comment

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.comment.database.AppDatabase
import com.elritix.data.commentcache.CacheClient

class CommentServices(context: Context, apiClient: ApiClient) {

    var cacheManager: CacheClient =
        CacheClient(context)

    var networkHelper: ApiClient =
        apiClient

    // The comments' local like state.
    var localStore: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, context.packageName + ".comment.db").build()
}
