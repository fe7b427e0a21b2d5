package crypto

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The reader (J32) turns a chapter's content, as the backend sends it, back into its text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterContentEncryptTest {

    private fun chapter(bookId: Int, chapterId: Int): JSONObject {
        val request = Request.Builder().url("${backend.baseUrl()}v1/chapter2/$bookId/$chapterId").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JSONObject(body).getJSONObject("chapter")
    }

    @Test
    fun decryptsAFreeChapterToItsText() {
        val content = chapter(101, 101001).getString("content")
        val text = String(ChapterContentEncrypt.decrypt(101, 101001, content), Charsets.UTF_8)
        assertTrue(text, text.startsWith("Ren was eleven the night the lantern came to him."))
        assertTrue(text.lines().size > 1)
    }

    @Test
    fun theKeyIsTiedToBookAndChapter() {
        val content = chapter(101, 101002).getString("content")
        val right = ChapterContentEncrypt.decrypt(101, 101002, content)
        val wrong = ChapterContentEncrypt.decrypt(101, 101001, content)
        assertEquals(right.size, wrong.size)
        assertTrue(!right.contentEquals(wrong))
        assertEquals(0, ChapterContentEncrypt.decrypt(101, 101002, "").size)
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
