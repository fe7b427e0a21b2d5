/*
 * Holds the check-in data and benefits that requestMissionPage loads together.
 */
package app.framework.common.ui.rewards

import app.model.Benefits
import app.model.WelfareSign

data class MissionPage(val checkIn: WelfareSign, val mission: Benefits)
