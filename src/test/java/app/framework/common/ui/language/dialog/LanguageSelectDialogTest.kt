/*
 * Drives the main screen through the Discover tab's language dialog twice, Spanish then
 * Portuguese, and checks each pick from the stored locale to the words on screen. The nested pick
 * helper opens Discover, waits for the language button, taps a row of the three-row list, then
 * checks the restart intent and the text of the tabs, the Me tab and a book's page. Both calls
 * share one controller and activity, so the Portuguese pick starts from the screen the Spanish one
 * left.
 */
package app.framework.common.ui.language.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The Discover tab's language button; the language picked becomes the app's, home opens again, and the
 * main tabs, the Me tab and a book's page then read in it.
 */
class LanguageSelectDialogTest : AppTest() {

    @Test
    fun pickingSpanishThenPortugueseShowsTheAppInEach() {
        val controller = AppTestHost.startMain()
        val activity = controller.get()
        fun pick(row: Int, locale: Locale, tabs: List<String>, me: List<String>, book: List<String>) {
            activity.requireViewById<View>(R.id.main_bottom_nav_featured).performClick()
            // Yields the button only while it is shown, so the wait below covers both its creation
            // and its visibility.
            val language = { activity.findViewById<View>(R.id.img_main_language)?.takeIf { it.isShown } }
            assertTrue(AppTestHost.idleUntil { language() != null })
            language()!!.performClick()
            // DiscoverFragment shows it, inside the main screen's fragment.
            val list = { AppTestHost.fragments(activity).firstOrNull { it.tag == "LanguageSelectDialog" }?.view?.findViewById<RecyclerView>(R.id.language_select_list) }
            // Rows are tapped by position only after all three are laid out; these calls use rows
            // 1 and 2.
            assertTrue(AppTestHost.idleUntil { list()?.childCount == 3 })

            list()!!.getChildAt(row).performClick()

            assertEquals(locale, RepositoryProvider.userLocale)
            // Takes the intent off the queue, so each pick sees only its own restart.
            val home = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
            // MainActivity is singleTask: the running one gets the intent and lays its tabs out again.
            controller.newIntent(home)
            assertTrue(AppTestHost.idleUntil { AppTestHost.texts(activity).containsAll(tabs) })
            activity.requireViewById<View>(R.id.main_bottom_nav_mine).performClick()
            assertTrue(AppTestHost.idleUntil { AppTestHost.texts(activity).containsAll(me) })
            val detail = DetailSteps.openBook()
            assertTrue(AppTestHost.idleUntil { AppTestHost.texts(detail).containsAll(book) })
        }
        // Locale upper-cases the country, so "es" here equals the es_ES locale the app stores.
        pick(1, Locale("es", "es"), listOf("Biblioteca", "Descubrir", "Géneros", "Yo"),
            listOf("Inicia sesión o regístrate", "Mi saldo", "Ajustes"), listOf("Compartir", "En curso", "Leer"))
        pick(2, Locale("pt", "PT"), listOf("Biblioteca", "Descobrir", "Géneros", "Eu"),
            listOf("Inicie sessão ou registe-se", "O meu saldo", "Definições"), listOf("Partilhar", "Em curso", "Ler"))
    }
}
