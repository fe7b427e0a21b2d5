/*
 * Builds FollowedAuthors by passing each entry of the model's list through e_2.i0, keeping order
 * and size, so an empty list stays empty.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.FollowedAuthorsModel
import app.model.FollowedAuthors

internal object FollowedAuthorsMapper : Function1<FollowedAuthorsModel, FollowedAuthors> {
    override fun invoke(it: FollowedAuthorsModel): FollowedAuthors =
        (FollowedAuthors(it.list.map { itt -> (e_2.i0(itt)) }))
}
