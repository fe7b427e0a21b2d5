/*
 * Turns each click from the book detail list into an action. The branch is chosen by the integer
 * type code, and the untyped payload has a different shape for each code: a Pair for
 * recommendations, comment likes, links and deletions, a String for tags, and an Int or a Comment
 * elsewhere. Branches act through the held BookDetailFragment, reading its book, bookId,
 * recommendData and selectedCommentId, and they call its login helpers before comment actions.
 * Many branches then log the same click to both analytics loggers. Unmatched codes, such as 7, do
 * nothing.
 */
package app.framework.common.ui.bookdetail

import app.offline.H5Config
import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.bookdetail.topfans.TopFansActivity
import app.framework.common.ui.comment.CommentActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.settings.CommonTwoDialog
import com.ficcaopop.com.R
import app.comment.model.Comment
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import navigation.UrlRouter

/**
 * Holds no state of its own, and every branch works through the fragment passed in. Many branches
 * call requireContext, which throws if the fragment has no context when a click arrives.
 */
class BookDetailClickListener(val detailFragment: BookDetailFragment) : EpoxyOnItemClickListener {

    override fun onClick(
        type: Int,
        data: Any?,
        position: String?,
        sensorData: ItemSensorData?
    ) {
        when (type) {
            // 推荐书籍详情
            1 -> {
                // The payload is expected as (bookId, second) with both elements Strings. Any
                // other element type makes the casts throw ClassCastException, and payloads that
                // are not Pairs are ignored.
                if (data is Pair<*, *>) {
                    val bookId = data.first as String
                    val coverUrl = data.second as String
                    // Before navigating, caches the current recommendation list under the second
                    // element as the key, mapping each book to its vertical cover (empty when
                    // missing) and its id. This step is skipped when recommendData or its data is
                    // null.
                    detailFragment.recommendData?.data?.let { books ->
                        BookCache.putBook(
                            coverUrl, BookDetailViewPagerInfo(
                                bookId,
                                topBooks = books.map {
                                    BookDetailTopBook(it.cover?.vert ?: "", it.id)
                                }
                            )
                        )
                    }
                    // toInt throws NumberFormatException unless the second element is a decimal
                    // integer string; for example, "42" gives recommendId 42.
                    BookDetailActivity.navigator.start(
                        detailFragment.requireContext(),
                        bookId,
                        recommendId = coverUrl.toInt()
                    )
                    AnalyticsRegistry.mFbLogger.logEvent("recommend_book_click", bundleOf("position" to "detail"))
                    AnalyticsRegistry.mAnalytics.recommendBookClickDetail()
                    // When sensor data is missing, both the group index and the page index are
                    // reported as 0.
                    SensorsAnalytics.trackItemClick(
                        sensorData?.indexInGroup ?: 0,
                        sensorData?.indexInPage ?: 0,
                        coverUrl,
                        "details",
                        bookId = bookId
                    )
                }
            }
            // 评论点赞
            2 -> {
                if (data is Pair<*, *>) {
                    val position = data.first as Int
                    val comment = data.second as Comment
                    // Offline, only a toast is shown; online, the like runs once the user is
                    // logged in. The analytics below fire in both cases.
                    if (!H5Config.isNetworkAvailable(detailFragment.context)) {
                        Toast.makeText(detailFragment.context, detailFragment.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                    } else {
                        detailFragment.requireLoginOrRun(665) {
                            detailFragment.likeComment(
                                position, comment
                            )
                        }
                    }
                    AnalyticsRegistry.mFbLogger.logEvent("comment_like", bundleOf("position" to "detail"))
                    AnalyticsRegistry.mAnalytics.commentLikeDetail()
                }
            }
            3 -> {
                // Unlike the like branch, there is no network check here, and writeComment runs
                // after login with the same code 665.
                detailFragment.runAfterLogin(665) {
                    detailFragment.writeComment()
                }
            }
            // 作者或链接
            4 -> {
                if (data is Pair<*, *>) {
                    val linkUrl = data.first
                    // The two elements are checked separately: a non-String first element skips
                    // navigation, but a Boolean second element still logs the click.
                    if (linkUrl is String) {
                        UrlRouter().openUrl(
                            context = detailFragment.requireContext(),
                            url = linkUrl
                        )
                    }
                    if (data.second is Boolean) {
                        // true logs a writer-book click and false logs a writer click.
                        if (data.second as Boolean) {
                            AnalyticsRegistry.mFbLogger.logEvent("detail_writer_book_click", null)
                            AnalyticsRegistry.mAnalytics.detailWriterBookClick()
                        } else {
                            AnalyticsRegistry.mFbLogger.logEvent("detail_writer_click", null)
                            AnalyticsRegistry.mAnalytics.detailWriterClick()
                        }
                    }
                }
            }
            // 评论进入评论
            5 -> {
                // When the fragment has no book loaded, nothing happens, analytics included; id is
                // converted to a String for the extra.
                detailFragment.book?.apply {
                    val intent = Intent(detailFragment.requireContext(), CommentActivity::class.java)
                    intent.putExtra("book_id", id.toString())
                    // The intent is handed to deliverLoginResult with code 776 instead of being
                    // started here.
                    detailFragment.deliverLoginResult(776, intent)
                    AnalyticsRegistry.mFbLogger.logEvent("detail_comment_more", null)
                    AnalyticsRegistry.mAnalytics.detailCommentMore()
                }
            }
            // 书籍举报
            6 -> {
                val reportDialog = BookReportDialog()
                // Marks the dialog as a book report rather than a chapter report.
                reportDialog.arguments = Bundle().apply {
                    putBoolean("is_report_chapter", false)
                }
                // A chosen email goes back to the fragment. A chosen report type runs
                // ReportTextHandler with the type's string form and then closes the dialog.
                reportDialog.onEmailSelected = {
                    detailFragment.sendReportEmail(it)
                }
                reportDialog.onTypeSelected = { ReportTextHandler(detailFragment)(it.toString()); reportDialog.dismiss() }
                reportDialog.show(detailFragment.childFragmentManager, null)
                AnalyticsRegistry.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "bottom"))
                AnalyticsRegistry.mAnalytics.reportDetailClick("bottom")
            }
            // 粉丝榜
            8 -> {
                val intent = Intent(detailFragment.requireContext(), TopFansActivity::class.java)
                // Reads bookId directly, so unlike the catalog and comment branches this one runs
                // without a loaded book.
                intent.putExtra("book_id", detailFragment.bookId)
                detailFragment.deliverLoginResult(777, intent)
                AnalyticsRegistry.mFbLogger.logEvent("detail_topfuns_click", null)
                AnalyticsRegistry.mAnalytics.detailTopfunsClick()
            }
            // 标签
            9 -> {
                if (data is String) {
                    // When book is null, the section argument becomes the text "null", because
                    // toString is called on the null result.
                    TagBookListActivity.navigate(
                        detailFragment.requireContext(),
                        data,
                        detailFragment.book?.sectionId.toString()
                    )
                    AnalyticsRegistry.mFbLogger.logEvent("tags_click", bundleOf("position" to "detail"))
                    AnalyticsRegistry.mAnalytics.tagsClickDetail()
                }
            }
            // 目录
            10 -> {
                detailFragment.book?.also {
                    BookIndexActivity.start(detailFragment.requireContext(), it.id.toString())
                    AnalyticsRegistry.mFbLogger.logEvent("detail_catalog_click", null)
                    AnalyticsRegistry.mAnalytics.detailCatalogClick()
                }
            }
            // 作者
            11 -> {
                // 跳转链接
                detailFragment.book?.also {
                    // Prefers the author's home link and falls back to selectedCommentId when the
                    // link is empty. When both are empty, nothing opens and nothing is logged, and
                    // both paths log the same event.
                    if (it.authorHomeLink.isNotEmpty()) {
                        UrlRouter().openUrl(
                            context = detailFragment.requireContext(),
                            url = it.authorHomeLink,
                            sourcePage = "details"
                        )
                        AnalyticsRegistry.mFbLogger.logEvent("detail_author_click", null)
                        AnalyticsRegistry.mAnalytics.detailAuthorClick()
                    } else if (detailFragment.selectedCommentId.isNotEmpty()) {
                        UrlRouter().openUrl(
                            context = detailFragment.requireContext(),
                            url = detailFragment.selectedCommentId,
                            sourcePage = "details"
                        )
                        AnalyticsRegistry.mFbLogger.logEvent("detail_author_click", null)
                        AnalyticsRegistry.mAnalytics.detailAuthorClick()
                    }
                }
            }
            // 删除评论
            23 -> {
                if (data is Pair<*, *>) {
                    val position = data.first as Int
                    val comment = data.second as Comment
                    // The comment is deleted only from the dialog's right button; dismissing the
                    // dialog leaves it untouched.
                    CommonTwoDialog.newInstance(
                        detailFragment.getString(R.string.comment_delete_title),
                        detailFragment.getString(R.string.comment_delete_desc),
                        rightContent = detailFragment.getString(R.string.delete_cap)
                    ).apply {
                        onRightClick = {
                            detailFragment.onDeleteComment(position, comment)
                        }
                    }.show(detailFragment.childFragmentManager, "DetailDeleteCommentDialog")

                }
            }
            // Uses the same login gate as code 3 but opens the comment editor instead.
            24 -> detailFragment.runAfterLogin(665) {
                detailFragment.openCommentEditor()
            }
            25 -> {
                // A non-Int payload is ignored, and the Int book id opens a new detail screen
                // without a recommendId.
                if (data is Int) {
                    BookDetailActivity.navigator.start(
                        detailFragment.requireContext(),
                        data.toString()
                    )
                }
            }
            // 举报评论
            16 -> {
                if (data is Comment) {
                    val commentId = data.commentId
                    // Reporting waits for login, and payloads that are not a Comment are ignored.
                    detailFragment.requireLoginOrRun(665) {
                        detailFragment.reportComment(commentId)
                    }
                }
            }
            // 切换书籍
            28 -> {
                if (data != null) {
                    // A non-null payload that is not an Int throws ClassCastException here.
                    val id = data as Int
                    // Zero and the id already shown are ignored, so picking the current book again
                    // does not reload it; bookId.toInt() throws if bookId is not numeric. For
                    // example, bookId "12" with id 30 loads 30 and sets bookId to "30".
                    if (id != 0 && id != detailFragment.bookId.toInt()) {
                        detailFragment.bookDetailViewModel.loadBookDetail(id.toString())
                        detailFragment.bookId = id.toString()
                    }
                }
            }
        }
    }

}
