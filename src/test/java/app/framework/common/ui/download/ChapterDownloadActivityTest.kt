package app.framework.common.ui.download

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.LibraryTab
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/**
 * Downloading chapters: from a shelved book's info dialog (long press in the Library tab), its
 * catalog's Download opens the download screen; the offered paid chapter is unlocked with the user's
 * coins and DownloadChaptersWorkerNovelCat fetches the chapters up to it for offline reading.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterDownloadActivityTest : AppTest() {

    @Test
    fun theBooksChaptersAreUnlockedAndDownloaded() {
        val email = "omar@reader.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 100, 0)
        RepositoryProvider.createBookShelfRepository().addToLibrary(101).blockingAwait()
        // This machine is online: Robolectric's active network gets the capabilities an online device's has.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val (controller, library) = LibraryTab.open("DownloadChaptersWorkerNovelCat")
        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.any { it.bookShelf.bookId == 101 } })
        val row = library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == 101 }
        LibraryTab.tap(library.mBinding.shelfList, row + library.mAdapter.headerLayoutCount, long = true)
        val info = library.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") as DialogFragment
        info.requireView().findViewById<View>(R.id.open_catalog_button)!!.performClick()
        val index = next(controller.get())
        assertTrue(AppTestHost.idleUntil { index.findViewById<View>(R.id.download)?.isShown == true })
        index.findViewById<View>(R.id.download)!!.performClick()
        val download = next(index)
        val unlock = download.findViewById<View>(R.id.chapter_download_unlock)!!
        // The label is the layout's own from the start: a tap does nothing until the user's balance has come.
        val coins = download.findViewById<View>(R.id.tv_coin_value)!!
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(coins) == listOf("100") && download.getString(R.string.chapter_download_unlock) in AppTestHost.texts(download) })
        download.findViewById<CompoundButton>(R.id.auto_load_switch)!!.isChecked = true
        // As on an Android 14 device (the app targets 34): a receiver registered with no export flag is refused.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        unlock.performClick()

        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        // The first offer: the next locked chapter (4 of 5) unlocked, chapters 1-4 downloaded.
        AppTestHost.awaitWork("DownloadChaptersWorkerNovelCat")
        assertEquals(4, books.getDownloadChapters(101).size)
        assertEquals(85, AppTestHost.backend.wallet(email)!![0])
    }

    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
