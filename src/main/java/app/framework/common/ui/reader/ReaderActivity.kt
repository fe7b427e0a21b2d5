/*
 * Opens a reader screen for a book. It reads a book id, chapter id, library flag and source
 * details either from string extras or from a deep-link URI, then passes them as arguments to a
 * ReaderFragment added over the content view. onNewIntent runs that setup again for the new
 * intent. The other callbacks look up that fragment to hide the system UI, pass on activity
 * results and decide how a back press ends. The companion builds the launch intent, sending ids as
 * strings to match how showReaderFragment reads them.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.CommonTwoDialog
import app.ui.binding.ReaderBinding
import androidx.core.os.bundleOf
import com.ficcaopop.com.R
import group.deny.app.util.InstallUtil
import java.util.regex.Pattern

class ReaderActivity : BaseActivity() {
    var bookId = 0
    var chapterId = 0
    var addLibrary = false
    var sourcePosition: String? = null

    /**
     * The extras path replaces this with an empty string when source_page is missing, so "other"
     * survives only on the deep-link path without a source_page parameter.
     */
    var sourcePage: String = "other"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // On restore, the fragment manager recreates the fragment itself, so adding one here would
        // stack a second ReaderFragment.
        if (savedInstanceState != null) return
        showReaderFragment()
    }

    fun showReaderFragment() {
        val data = intent.data
        if (data == null) {
            // A missing or non-numeric extra falls back to 0. For example, "12a" gives bookId 0.
            bookId = intent.getStringExtra("book_id")?.toIntOrNull() ?: 0
            chapterId = intent.getStringExtra("chapter_id")?.toIntOrNull() ?: 0
            sourcePage = intent.getStringExtra("source_page") ?: ""
            sourcePosition = intent.getStringExtra("source_position")
        } else {
            // Deep link: /novel/read/{bookId}[/{chapterId}]
            val pattern = Pattern.compile("/novel/read/(\\d+)(?:/(\\d+))?")
            val matcher = pattern.matcher(data.toString())
            if (matcher.find()) {
                bookId = (matcher.group(1) ?: "0").toInt()
                val chapterGroup = matcher.group(2)
                if (chapterGroup != null) {
                    chapterId = chapterGroup.toInt()
                }
            }
            // Only the exact value "true" sets the flag. Any other value or a missing parameter
            // leaves addLibrary unchanged.
            when (data.getQueryParameter("auto_add_library")) {
                "true" -> addLibrary = true
            }

            data.getQueryParameter("source_page")?.let { sourcePage = it }
        }
        // Every call adds another fragment under the same tag, including calls from onNewIntent.
        supportFragmentManager.beginTransaction().run {
            val fragment = ReaderFragment()
            // Here the ids travel as Int values, unlike the string extras on the incoming intent.
            fragment.arguments = bundleOf(
                Pair("book_id", bookId),
                Pair("chapter_id", chapterId),
                Pair("add_library", addLibrary),
                Pair("source_page", sourcePage),
                Pair("source_position", sourcePosition)
            )
            add(
                android.R.id.content,
                fragment,
                "ReaderFragment"
            )
            commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, showReaderFragment would read the intent that first started the
        // activity.
        setIntent(intent)
        showReaderFragment()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        (supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment)?.let {
            // The system UI is left visible while the reader settings panel is shown.
            if ((it.binding as ReaderBinding).readerSettingView.isShown) return
            InstallUtil.hideSystemUi(it.requireView())
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        (supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment)?.run {
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded to the fragment found by the tag that showReaderFragment
        // registered.
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ReaderFragment") as? ReaderFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        when (val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment) {
            null -> super.onBackPressed()
            else -> {
                val activity = fragment.requireActivity() as BaseActivity
                when {
                    // The activity may consume the back press itself
                    fragment.viewModel.loadedChapter != null &&
                            activity.tryConsumeBack(
                                forExit = fragment.viewModel.loadedChapter?.vip == 0,
                                isChapterAction = true
                            ) -> return
                    // A reader with no content saves progress and exits without offering the
                    // dialog.
                    !fragment.hasContent() -> {
                        fragment.saveReadingProgress()
                        super.onBackPressed()
                    }
                    // The dialog appears only after a minute has elapsed and when hasExtension is
                    // false. Both buttons save progress and finish, and the right button first
                    // adds the book to the bookshelf.
                    fragment.viewModel.oneMinuteElapsed && (!fragment.viewModel.hasExtension) -> {
                        val dialog = CommonTwoDialog.newInstance(
                            content = fragment.getString(R.string.dialog_message_exit),
                            leftContent = fragment.getString(R.string.no),
                            rightContent = fragment.getString(R.string.add),
                        )

                        dialog.onLeftClick = {
                            fragment.apply {
                                saveReadingProgress()
                                requireActivity().finish()
                            }
                        }
                        dialog.onRightClick = {
                            fragment.run {
                                viewModel.addToBookshelf()
                                saveReadingProgress()
                                requireActivity().finish()
                            }
                        }

                        // Showing it on the child fragment manager ties the dialog to the reader
                        // fragment.
                        dialog.show(fragment.childFragmentManager, "AddToLibraryDialog")
                    }
                    else -> {
                        fragment.saveReadingProgress()
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            source: String = "other",
            sourcePosition: String? = null,
        ) {
            context.startActivity(createIntent(context, bookId, chapterId, source, sourcePosition))
        }

        fun createIntent(
            context: Context,
            bookId: Int,
            chapterId: Int,
            source: String,
            sourcePosition: String?,
        ): Intent {
            return Intent(context, ReaderActivity::class.java).apply {
                // The ids are stringified because showReaderFragment reads them with
                // getStringExtra, which would return null for an Int extra and turn the id into 0.
                putExtra("book_id", bookId.toString())
                putExtra("chapter_id", chapterId.toString())
                putExtra("source_page", source)
                putExtra("source_position", sourcePosition)
            }
        }
    }
}
