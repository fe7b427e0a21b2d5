/*
 * Delivers one UserVipOwner, or an error, through a Single.
 */
package repository

import app.model.UserVipOwner
import io.reactivex.Single

interface SettingsRepository {
    fun getUserVipOwner(): Single<UserVipOwner>
}
