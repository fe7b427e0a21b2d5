package app.framework.common.ui.home.discount

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Discount zone: a zone's link lists that zone's books, and only those. */
class DiscountActivityTest : StoreTest() {

    @Test
    fun theDiscountZoneListsTheBooksOnSale() {
        val activity = shows<DiscountActivity>("ficcaopop://navigator/discount/zone/1", listOf("Rent Is Due on Mars Street"), "The Lantern Keeper")
        // The zone's one page ends its list, and its book is listed once.
        assertTrue(AppTestHost.idleUntil { "No more" in texts(activity) })
        assertEquals(1, texts(activity).count { it == "Rent Is Due on Mars Street" })
        // Another zone lists its own books.
        shows<DiscountActivity>("ficcaopop://navigator/discount/zone/2", listOf("Weekend deals", "The Quiet Room at Ashcombe"), "Rent Is Due on Mars Street")
    }
}
