package com.elritix.data

import com.elritix.data.network.model.ReaderWelfareCenterModel
import app.model.ReaderWelfareCenter

/**
 * All three sections use the same conversion. The argument order welfareCenter, similarBookPupop,
 * adsTipsPopup must match the constructor.
 */
object ReaderRewardSwitchMapper : (ReaderWelfareCenterModel) -> ReaderWelfareCenter {
    override fun invoke(it: ReaderWelfareCenterModel) =
        ReaderWelfareCenter(
            com.bumptech.glide.e_2.F0(it.welfareCenter),
            com.bumptech.glide.e_2.F0(it.similarBookPupop),
            com.bumptech.glide.e_2.F0(it.adsTipsPopup)
        )
}
