/*
 * Turns a ChapterDetailNewModel into a ChapterDetailNew by handing it to e_2.s0, with no other
 * logic.
 */
package com.elritix.data

import app.model.ChapterDetailNew
import com.bumptech.glide.e_2
import com.elritix.data.network.model.ChapterDetailNewModel

internal object ChapterUnlockFallbackMapper : Function1<ChapterDetailNewModel, ChapterDetailNew> {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNew {
        return e_2.s0(it)
    }
}
