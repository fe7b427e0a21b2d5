package app.framework.common.ui.bookdetail.index

import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/** Chapter index: the detail's catalog row opens the index, which lists the book's chapters. */
class BookIndexActivityTest : AppTest() {

    @Test
    fun theCatalogRowOpensTheChapterList() {
        val detail = DetailSteps.openBook()

        DetailSteps.row(detail) { it.parent is DetailCatalogItem }.performClick()
        val index = AppTestHost.next<BookIndexActivity>(detail)

        assertTrue(AppTestHost.idleUntil { "The Last Flame" in AppTestHost.texts(index) })
    }
}
