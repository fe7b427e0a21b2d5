/*
 * Checks how Moshi reads a PaginationModel of strings from JSON: the "next_offset" key fills next,
 * an unknown key such as "extra" is passed over, and a missing "next_offset" is told apart from an
 * explicit null.
 */
package com.elritix.common.network.model

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationModelTest {
    /**
     * The adapter is asked for the parameterized type PaginationModel<String>, so the elements of
     * "data" are read as strings; both tests share it.
     */
    private val adapter = Moshi.Builder().build().adapter<PaginationModel<String>>(
        Types.newParameterizedType(PaginationModel::class.java, String::class.java)
    )

    @Test
    fun readsAPageThroughTheGeneratedAdapter() {
        val page = adapter.fromJson("""{"data":["a","b"],"total":7,"next_offset":2,"extra":1}""")!!
        assertEquals(listOf("a", "b"), page.data)
        assertEquals(7, page.total)
        assertEquals(2, page.next)
    }

    @Test
    fun absentOffsetDefaultsButExplicitNullClearsIt() {
        // With no "next_offset" key, next keeps its default of 0. The explicit null on the next
        // line sets it to null, so the default applies only when the key is missing.
        assertEquals(0, adapter.fromJson("""{"data":[]}""")!!.next)
        assertNull(adapter.fromJson("""{"data":[],"next_offset":null}""")!!.next)
    }
}
