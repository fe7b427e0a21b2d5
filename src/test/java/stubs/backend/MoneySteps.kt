package stubs.backend

import host.AppTestHost

/**
 * What the wallet, payment, rewards and ads tests share: a look at the user's coins and orders in the
 * stub backend (in its package, for its state).
 */
object MoneySteps {
    private fun user(email: String) = AppTestHost.backend.state.users.values.first { it.email == email }

    fun coins(email: String) = user(email).coin

    fun bonus(email: String) = user(email).premium

    /** The statuses of the user's orders (0 unpaid, 1 paid), oldest first. */
    fun orders(email: String) = AppTestHost.backend.state.orders.values
        .filter { it["user_id"] == user(email).id }.map { it["order_status"] }

    /** Test-only: a membership, as only a verified subscription (never the billing stand-in) would give. */
    fun makeMember(email: String) {
        user(email).vipExpiry = State.now() + 86_400
    }
}
