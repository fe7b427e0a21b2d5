/*
 * Builds a PromptInfo from freeStatus, endTime and prompt, in that order. The order must match
 * PromptInfo's constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.BookFreeInfoModel
import app.model.PromptInfo

internal object BookFreeInfoMapper : Function1<BookFreeInfoModel, PromptInfo> {
    override fun invoke(it: BookFreeInfoModel): PromptInfo {
        return PromptInfo(it.freeStatus, it.endTime, it.prompt)
    }
}
