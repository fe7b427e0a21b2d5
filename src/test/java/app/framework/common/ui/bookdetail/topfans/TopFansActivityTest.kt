package app.framework.common.ui.bookdetail.topfans

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/** Top fans (J28): after a reader's gift, the detail's top-fans row opens the ranking with that reader. */
class TopFansActivityTest : AppTest() {

    @Test
    fun aReadersGiftPutsThemAmongTheTopFans() {
        MoneySteps.logIn("noor@detail.example", 100)
        (RepositoryProvider.createBookRepository() as BookDataRepository).removeBookFromShelf(101, 162).blockingAwait()
        val detail = DetailSteps.openBook()

        DetailSteps.row(detail) { it.id == R.id.iv_look_all }.performClick()
        val fans = AppTestHost.next<TopFansActivity>(detail)

        assertTrue(AppTestHost.idleUntil { "noor" in AppTestHost.texts(fans) })
    }
}
