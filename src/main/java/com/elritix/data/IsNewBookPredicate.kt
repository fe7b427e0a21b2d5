/*
 * Reports a book as new only when its isNewBook flag is set and its time, compared in epoch
 * seconds, is still ahead of now.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel

internal object IsNewBookPredicate : Function1<CheckNewBookModel, Boolean> {
    override fun invoke(it: CheckNewBookModel): Boolean {
        // Integer division drops the milliseconds, so a time equal to the current second yields
        // false.
        return it.isNewBook && it.time > System.currentTimeMillis() / 1000
    }
}
