package app.framework.common.ui.bookdetail

import host.AppTest
import org.junit.Test

/**
 * Book detail (J21): the book's deep link opens the detail screen, which loads the seeded book from
 * the backend and shows its title.
 */
class BookDetailActivityTest : AppTest() {

    @Test
    fun theDetailLinkOfASeededBookShowsItsTitle() {
        DetailSteps.openBook()
    }
}
