/*
 * Copies a LastPageBookInfoModel's user, follow status, book and original-book flag into a
 * LastPageBookInfo.
 */
package com.elritix.data

import app.model.LastPageBookInfo
import com.elritix.data.network.model.LastPageBookInfoModel

object LastPageBookInfoMapper : (LastPageBookInfoModel) -> LastPageBookInfo {
    override fun invoke(it: LastPageBookInfoModel): LastPageBookInfo {
        // The arguments are positional, so their order must match LastPageBookInfo's constructor.
        return LastPageBookInfo(
            it.userId, it.followStatus, it.bookId, it.isOriginalBook,
        )
    }
}
