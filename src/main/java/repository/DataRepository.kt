package repository

import app.useraction.UserActionDialogTime
import app.useraction.UserActionPopActionDetail
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The marketing pop-up data of each page (the user-action dialogs) and when each was last shown.
 */
interface DataRepository {
    fun getUserActionDialogPageData(popPosition: String): Single<Map<String, UserActionPopActionDetail>>

    fun getUserActionDialogPageShowTime(id: Int): Flowable<UserActionDialogTime>

    fun recordPageShowTime(id: Int)
}
