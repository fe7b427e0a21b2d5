package repository

import app.model.UserVipOwner
import rx.Single

interface SettingsRepository {
    /**
     * Settings come back as a Single, not a stream.
     */
    fun getSettings(): Single<UserVipOwner>
}
