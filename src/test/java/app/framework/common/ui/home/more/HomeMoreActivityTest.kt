package app.framework.common.ui.home.more

import host.StoreTest
import org.junit.Test

/** "More" list: a store section's "more" link lists that section's books, here the completed ones. */
class HomeMoreActivityTest : StoreTest() {

    @Test
    fun theMoreLinkListsTheSectionsBooks() {
        shows<HomeMoreActivity>("ficcaopop://navigator/more/4", listOf("Completed Stories", "Rent Is Due on Mars Street"), "The Lantern Keeper")
    }
}
