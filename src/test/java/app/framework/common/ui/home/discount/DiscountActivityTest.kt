package app.framework.common.ui.home.discount

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Discount zone (J14): the zone's link lists the books on sale, and only those. */
@RunWith(RobolectricTestRunner::class)
class DiscountActivityTest : StoreTest() {

    @Test
    fun theDiscountZoneListsTheBooksOnSale() {
        val activity = AppTestHost.open<DiscountActivity>("ficcaopop://navigator/discount/zone/1")

        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" in texts(activity) })
        assertFalse("The Lantern Keeper" in texts(activity))
        // The zone's one page ends its list, and its book is listed once.
        assertTrue(AppTestHost.idleUntil { "No more" in texts(activity) })
        assertEquals(1, texts(activity).count { it == "Rent Is Due on Mars Street" })
    }
}
