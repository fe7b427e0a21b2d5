/*
 * Contract for a screen that shows vote counts, error messages and toasts.
 */
package app.framework.common.ui.gift

interface RewardView {

    fun showVoteCount(voteCount: Int)

    fun showErrorMessage(message: String)

    fun showToast(message: String)
}
