/*
 * Maps an AppVersionModel to VersionShareInfo by passing content, versionName and title
 * positionally, so their order must match the constructor.
 */
package com.elritix.data

import app.model.VersionShareInfo
import com.elritix.data.network.model.AppVersionModel

internal object AppVersionMapper : Function1<AppVersionModel, VersionShareInfo> {
    override fun invoke(model: AppVersionModel): VersionShareInfo {
        return VersionShareInfo(model.content, model.versionName, model.title)
    }
}
