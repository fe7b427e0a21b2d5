/*
 * Copies nine fields of an AppVersionNewModel, unchanged, into an AppVersionNew. The arguments are
 * positional, so reordering either this list or the constructor's parameters would swap values
 * without any error.
 */
package com.elritix.data

import app.model.AppVersionNew
import com.elritix.data.network.model.AppVersionNewModel

internal object AppVersionNewMapper : Function1<AppVersionNewModel, AppVersionNew> {
    override fun invoke(model: AppVersionNewModel): AppVersionNew {
        return AppVersionNew(
            model.content,
            model.downloadUrl,
            model.forcedUpdate,
            model.siteName,
            model.title,
            model.updateVersion,
            model.version,
            model.versionCode,
            model.abTest
        )
    }
}
