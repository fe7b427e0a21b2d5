/*
 * Converts a network follow-status model into the app's AuthorFollowStatus, passing the author
 * through e_2.i0 and copying the follow status unchanged.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.AuthorFollowStatusModel
import app.model.AuthorFollowStatus

internal object AuthorFollowStatusMapper : Function1<AuthorFollowStatusModel, AuthorFollowStatus> {
    override fun invoke(it: AuthorFollowStatusModel): AuthorFollowStatus =
        (AuthorFollowStatus(e_2.i0(it.author), it.followStatus))
}
