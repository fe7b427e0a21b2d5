package app.framework.common.ui.bookdetail

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Book detail (J21): the book's deep link opens the detail screen, which loads the seeded book from
 * the backend and shows its title.
 */
@RunWith(RobolectricTestRunner::class)
class BookDetailActivityTest : AppTest() {

    @Test
    fun theDetailLinkOfASeededBookShowsItsTitle() {
        val activity = AppTestHost.open<BookDetailActivity>("ficcaopop://navigator/novel/detail/101")

        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in AppTestHost.texts(activity) })
    }
}
