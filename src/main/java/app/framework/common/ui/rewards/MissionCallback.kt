/*
 * Declares two callbacks: a refresh request and delivery of a loaded CheckInDay.
 */
package app.framework.common.ui.rewards

import app.model.CheckInDay

interface MissionCallback {

    fun onRefresh()

    fun onDataLoaded(checkInDay: CheckInDay)
}
