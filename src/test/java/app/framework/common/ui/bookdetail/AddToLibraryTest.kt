package app.framework.common.ui.bookdetail

import android.view.View
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Library: the detail's library button puts the book on the reader's cloud shelf and takes it off
 * (the shelf's push), so that the next start's pull doesn't bring it back.
 */
class AddToLibraryTest : AppTest() {

    @Test
    fun theLibraryButtonAddsTheBookAndTakesItOff() {
        val email = "lib@detail.example"
        AppTestHost.logIn(email)
        AppTestHost.freshWorkManager(listOf("BookshelfPushWorker"))
        val button = DetailSteps.openBook().requireViewById<View>(R.id.cl_add_library)

        button.performClick()
        assertTrue(AppTestHost.idleUntil { button.isSelected && 101 in AppTestHost.backend.shelf(email) })
        assertTrue(button.context.getString(R.string.detail_in_library) in AppTestHost.texts(button))
        button.performClick()
        assertTrue(AppTestHost.idleUntil { !button.isSelected })
        assertTrue(button.context.getString(R.string.store_add_to_library) in AppTestHost.texts(button))
        AppTestHost.awaitWork("BookshelfPushWorker")
        assertEquals(emptySet<Int>(), AppTestHost.backend.shelf(email))
    }
}
