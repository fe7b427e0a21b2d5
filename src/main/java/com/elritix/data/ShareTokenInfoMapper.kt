/*
 * Maps a ShareTokenInfoModel to a ShareTokenInfo built from the model's url alone.
 */
package com.elritix.data

import app.model.ShareTokenInfo
import com.elritix.data.network.model.ShareTokenInfoModel

internal object ShareTokenInfoMapper : Function1<ShareTokenInfoModel, ShareTokenInfo> {
    override fun invoke(model: ShareTokenInfoModel): ShareTokenInfo {
        return ShareTokenInfo(model.url)
    }
}
