/*
 * Two interchangeable converters from a network ranking book page to the app RankingBookList. Both
 * delegate to the same call, e_2.D0, and differ only in the object used.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import app.model.RankingBookList

internal object RankingBookListMapper:(RankingBookListModel)->RankingBookList{
    override fun invoke(it: RankingBookListModel):RankingBookList{
        return com.bumptech.glide.e_2.D0(it)
    }
}

internal object RankingBook2ListMapper:(RankingBookListModel)->RankingBookList{
    override fun invoke(it: RankingBookListModel):RankingBookList{
        return com.bumptech.glide.e_2.D0(it)
    }
}
