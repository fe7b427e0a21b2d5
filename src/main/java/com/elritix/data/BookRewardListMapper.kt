/*
 * Maps each BookRewardModel with e_2.o0, keeping list order and size; an empty input gives an
 * empty list.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.BookRewardModel
import app.model.BookReward

internal object BookRewardListMapper : Function1<List<BookRewardModel>, List<BookReward>> {

    override fun invoke(list: List<BookRewardModel>): List<BookReward> {
        return list.map {
            e_2.o0(it)
        }
    }
}
