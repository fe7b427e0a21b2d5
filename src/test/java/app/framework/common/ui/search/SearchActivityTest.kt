package app.framework.common.ui.search

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.framework.common.ui.search.result.SearchResultFragment
import com.ficcaopop.com.R

/** Search page: before anything is typed, it shows the backend's hot words and trending books; typing suggests books by name, and a search is kept in the history. */
class SearchActivityTest : StoreTest() {

    @Test
    fun theSearchPageShowsHotWordsAndTrendingBooks() {
        val activity = AppTestHost.open<SearchActivity>("ficcaopop://navigator/search")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("lighthouse", "romance", "Trending searches", "The Lantern Keeper")) })
        // Typing suggests the books of that name, above a last row that shows what was typed.
        val field = activity.requireViewById<EditText>(R.id.search_view)
        field.requestFocus()
        field.setText("lantern")
        assertTrue(AppTestHost.idleUntil { texts(activity.requireViewById<View>(R.id.rv_search_books)).lastOrNull() == "lantern" })
        // Typed on, the last row follows.
        field.setText("keeper")
        assertTrue(AppTestHost.idleUntil { texts(activity.requireViewById<View>(R.id.rv_search_books)).let { "The Lantern Keeper" in it && it.last() == "keeper" } })
        // A search is kept in the history, shown once the field is cleared.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = { AppTestHost.fragments(activity).filterIsInstance<SearchResultFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        assertTrue(AppTestHost.idleUntil { results().containsAll(listOf("The Lantern Keeper", "No more")) })
        assertEquals(1, results().count { it == "Letters to the Lighthouse" })
        // The one search reached the backend once.
        assertEquals(1L, AppTestHost.backend.searches("keeper"))
        field.setText("")
        assertTrue(AppTestHost.idleUntil { "keeper" in activity.findViewById<View?>(R.id.search_history_container)?.let(::texts).orEmpty() })
    }
}
