package stubs.backend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.framework.common.injection.RepositoryProvider
import org.robolectric.RuntimeEnvironment
import worker.BackgroundWorkUtil
import host.AppTestHost

/**
 * What the wallet, payment and rewards tests share: a log-in through the app's own email-code log-in
 * (as AuthDataRepositoryTest), a tap on a shown text, WorkManager able to run work, and a look at the
 * user's coins and orders in the stub backend (in its package, for its state).
 */
object MoneySteps {
    /** Logs [email] in with an emailed code (through the app's own log-out and log-in). */
    fun logIn(email: String) {
        val auth = RepositoryProvider.createAuthRepository()
        auth.logout().blockingAwait() // an account an earlier test logged in may still be stored
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        AppTestHost.idleUntil { RepositoryProvider.getStoreStatus() == user(email).id }
    }

    /**
     * WorkManager as the app's own process has it (as LibraryTab.freshWorkManager): over this test's
     * application, in the main process, which Robolectric leaves unnamed (and then no work runs).
     */
    fun freshWorkManager() {
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.processName = context.packageName
        val config = (context as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)).also {
            WorkManagerImpl.setDelegate(it)
            BackgroundWorkUtil.workManager = it
        }
    }

    /** A tap on the shown view whose text is [text], as a user makes it: on it or the item it lies in. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        generateSequence(find(root) ?: error("no \"$text\" shown")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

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
