package com.elritix.data

import com.elritix.data.network.model.ReaderWelfareCenterModel
import app.model.ReaderWelfareCenter

/**
 * All three sections use the same conversion. The argument order checkIn, readingTask, chapterEnd
 * must match the constructor.
 */
object ReaderRewardSwitchMapper : (ReaderWelfareCenterModel) -> ReaderWelfareCenter {
    override fun invoke(it: ReaderWelfareCenterModel) =
        ReaderWelfareCenter(
            com.bumptech.glide.e_2.F0(it.checkIn),
            com.bumptech.glide.e_2.F0(it.readingTask),
            com.bumptech.glide.e_2.F0(it.chapterEnd)
        )
}
