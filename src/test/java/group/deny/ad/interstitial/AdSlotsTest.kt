package group.deny.ad.interstitial

import android.content.Intent
import android.os.SystemClock
import android.widget.Button
import app.framework.common.ui.reader.ReaderActivity
import group.deny.ad.manager.AdmobManager
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The ad slots: from the start, the ad pages the backend configures are loaded, the native slot
 * between chapters (InterstitialActivity, as the reader opens it on the next chapter) shows the ad's
 * headline, body and call to action, and the interstitial screen (InterstitialAdMobActivity) shows its
 * full-screen ad and closes with it.
 */
class AdSlotsTest : AppTest() {

    @Before
    fun realClock() {
        // The framework's clock (DateUtils.isToday) starts at 1970 under Robolectric while the app stamps its
        // ad configs with the real time: each fetch would look a day old and ask for the next one.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @Test
    fun theNativeSlotAndTheInterstitialShowTheLoadedAds() {
        AppTestHost.logIn("adslots@money.example") // ads are kept per account
        AppTestHost.startMain()
        val ads = AdmobManager.getAdManager()
        val loaded = { page: String -> ads.keyByPage[page]?.let { ads.adsByKey[it] }?.any { it.isLoaded() } == true }
        assertTrue(AppTestHost.idleUntil { loaded("reader_fullscreen_native") && loaded("plug_screen") })

        // The reader opens the native slot when it turns forward to the next chapter.
        val reader = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101")
        val page = AppTestHost.readerPage(reader) { it.chapterItem != null }
        val started = mutableListOf<Intent>()
        val slot = { started.firstOrNull { it.component?.className == InterstitialActivity::class.java.name } }
        assertTrue(AppTestHost.idleUntil {
            slot() != null || run {
                AppTestHost.touch(page, page.width - 1f, page.height / 3f)
                started += generateSequence { shadowOf(reader).nextStartedActivity }
                slot() != null
            }
        })
        val native = Robolectric.buildActivity(InterstitialActivity::class.java, slot()).setup().get()
        val label = native.applicationInfo.loadLabel(native.packageManager).toString()
        assertTrue(AppTestHost.idleUntil {
            AppTestHost.texts(native).containsAll(listOf(label, "An ad made on this device for ad unit stand-in-native-1.", "Open"))
        })

        // Nothing in the app opens the interstitial screen yet: it is opened here as the app would.
        val interstitial = Robolectric.buildActivity(
            InterstitialAdMobActivity::class.java,
            Intent(native, InterstitialAdMobActivity::class.java).putExtra("ad_page_key", "plug_screen")
        ).setup().get()
        val ad = AppTestHost.dialog { "An ad made on this device for ad unit stand-in-interstitial-1." in AppTestHost.texts(it.window!!.decorView) }
        assertTrue(ad != null && AppTestHost.ownerOf(ad) == interstitial)
        AppTestHost.tap(AppTestHost.find(ad!!.window!!.decorView) { it is Button }!!)
        assertTrue(AppTestHost.idleUntil { interstitial.isFinishing })
    }

    @Test
    fun aLostConfigRequestIsMadeAgainOnTheNextStart() {
        AppTestHost.logIn("adsagain@money.example")
        AppTestHost.backend.failNext("v1/advertis.config")
        AppTestHost.startMain()
        // Opened again, the app asks for the ad configs once more, and keeps them.
        AppTestHost.startMain()
        assertTrue(AppTestHost.idleUntil { AdmobManager.adsRepository.getAllConfigFlow().blockingFirst().isNotEmpty() })
    }
}
