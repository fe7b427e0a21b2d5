/*
 * Maps a ChapterDetailNewModel to a ChapterDetailNew through the same e_2.s0 call that
 * ChapterUnlockFallbackMapper makes, adding nothing of its own.
 */
package com.elritix.data

import app.model.ChapterDetailNew
import com.bumptech.glide.e_2
import com.elritix.data.network.model.ChapterDetailNewModel

internal object ChapterUnlockMapper : Function1<ChapterDetailNewModel, ChapterDetailNew> {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNew {
        return e_2.s0(it)
    }
}
