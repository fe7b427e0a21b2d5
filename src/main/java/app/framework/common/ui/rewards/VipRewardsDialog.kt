package app.framework.common.ui.rewards

/** The VIP daily-reward popup that BaseActivity shows: the rewards dialog (rewards, desc). */
typealias VipRewardsDialog = RewardsDialog
