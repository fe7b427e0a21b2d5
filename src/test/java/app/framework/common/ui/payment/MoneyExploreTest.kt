package app.framework.common.ui.payment

import android.app.Activity
import app.framework.common.injection.RepositoryProvider
import host.AppTestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoneyExploreTest {
    private fun dump(link: String) {
        try {
            val a = AppTestHost.open<Activity>(link)
            AppTestHost.idleUntil(6000) { false }
            println("EXPLORE $link -> ${a.javaClass.simpleName}: ${AppTestHost.texts(a)}")
            println("EXPLORE started: ${shadowOf(a).nextStartedActivity}")
            walk(a.window.decorView, 0)
            (a as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
                if (f is app.framework.common.ui.payment.premium.PremiumListFragment) println("EXPLORE premium state " + f.mViewModel.stateSubject.value + " data=" + f.adapter.data.size)
                if (f is PaymentFragment) println("EXPLORE pay products " + f.viewModel.productListSubject.value?.state + " " + f.viewModel.productListSubject.value?.data?.size)
            }
        } catch (e: Throwable) {
            println("EXPLORE $link FAILED"); e.printStackTrace(System.out)
        }
    }

    companion object {
        @org.junit.BeforeClass @JvmStatic fun startBackend() { AppTestHost.backend }
    }

            fun walk(v: android.view.View, d: Int) {
                println("EXPLORE " + "  ".repeat(d) + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " shown=" + v.isShown + " " + v.width + "x" + v.height + ((v as? android.widget.TextView)?.text?.let { " '" + it + "'" } ?: "") + ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.let { " items=" + it.itemCount } ?: ""))
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
            }
    @Test
    fun explore() {
        AppTestHost.backend
        val email = "explore-money@reader.example"
        val auth = RepositoryProvider.createAuthRepository()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        AppTestHost.idleUntil { RepositoryProvider.isLoggedIn() }
        println("EXPLORE logged in ${RepositoryProvider.isLoggedIn()}")
        stubs.backend.MoneySteps.makeMember(email)
        val a = AppTestHost.open<Activity>("ficcaopop://navigator/actcenter")
        AppTestHost.idleUntil(8000) { false }
        println("EXPLORE bonus " + stubs.backend.MoneySteps.bonus(email) + " lastRun=" + (RepositoryProvider.createSystemRepository() as com.elritix.data.SystemDataRepository).getLastReadTime())
        println("EXPLORE work " + worker.WorkerHelper.workManager.getWorkInfosForUniqueWork("GetVipDailyRewardsWorkerFox").get())
        println("EXPLORE work2 " + worker.WorkerHelper.workManager.getWorkInfosForUniqueWork("GetVipDailyRewardsWorker").get())
        println("EXPLORE dialogs " + AppTestHost.dialogTexts(a as androidx.fragment.app.FragmentActivity) + " frags " + a.supportFragmentManager.fragments)
    }
}
