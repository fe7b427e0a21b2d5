package app.framework.common.ui.home.discount

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreSteps
import host.StoreTest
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
        val activity = StoreSteps.open<DiscountActivity>("discount/zone/1")

        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" in texts(activity) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }
}
