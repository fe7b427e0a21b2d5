package event

/**
 * A value published once to observers (RestoreBillViewModel.subscriptionResult).
 */
class Event<out T>(val content: T)
