package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import app.model.VipPreemptInfo

/**
 * Copies currentTime, userRegTime and startChapterRatio unchanged, the same fields the fallback uses.
 */
internal object VipPreemptInfoMapper : (VipPreemptInfoModel) -> VipPreemptInfo {
    override fun invoke(it: VipPreemptInfoModel): VipPreemptInfo {
        return VipPreemptInfo(it.currentTime, it.userRegTime, it.startChapterRatio)
    }
}
