/*
 * Shows a book's chapter catalog: it reads a book id from the fragment arguments, builds a view
 * model keyed by that id, and renders the chapters, the book header, purchase state and cached
 * chapter ids as the view model's subjects emit. Every subscription is observed on the main thread
 * and added to the fragment's disposables. Pull-to-refresh and the error retry both call
 * loadBook(true), and subscription ids are requested again on each resume. The download button
 * goes through requireLoginOrRun with request code 666, and onActivityResult opens the download
 * screen when that request returns RESULT_OK.
 */
package app.framework.common.ui.bookdetail.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.widgets.DefaultStateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.BookIndexListFragBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.model.Book
import org.json.JSONObject
import app.ui.refresh.SwipeRefreshObservable

class BookIndexFragment : BaseFragment<BookIndexListFragBinding>(), ScreenAutoTracker {
    companion object {
        /** The download button's click as the shared click listener runs it: log-in first. */
        @JvmStatic
        fun onDownloadClick(fragment: BookIndexFragment, view: View) {
            fragment.requireLoginOrRun(666) {
                ChapterDownloadActivity.launcher.start(fragment.requireContext(), fragment.bookId.toInt(), 0, fragment.book?.name)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookIndexListFragBinding {
        return BookIndexListFragBinding.inflate(inflater, container, false)
    }

    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "catalog")
    override fun getScreenUrl(): String = "catalog"

    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter starts
     * with an empty chapter list.
     */
    val adapter by lazy { CatalogAdapter(requireContext(), mutableListOf()) }
    val viewModel by viewModels<CatalogViewModel> {
        // The factory parses bookId with toInt, which throws on an empty or non-numeric id. The
        // view model is lazy, so this runs on first access.
        CatalogViewModel.ViewModelFactory(bookId.toInt())
    }
    private lateinit var stateHelper: DefaultStateHelper

    /**
     * Code 666 matches the requireLoginOrRun calls, so an OK result from that flow opens the
     * download screen for this book.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            ChapterDownloadActivity.launcher.start(requireContext(), bookId.toInt(), 0, book?.name)
        }
    }

    /**
     * Null until bookSubject first emits, so the download screen may receive a null name.
     */
    private var book: Book? = null

    // Keeps a subscription until the fragment's disposables are cleared.
    private fun Disposable.disposeIt() {
        disposables.add(this)
    }
    var bookId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing "book_id" argument leaves the id empty, which skips the resume request and
            // all subject observation below.
            bookId = it.getString("book_id") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        if (bookId.isNotEmpty()) {
            viewModel.requestSubscriptionIds()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.indexListRefresh.scrollUpChild = mBinding.list
        mBinding.list.adapter = adapter

        stateHelper = DefaultStateHelper(mBinding.state).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                viewModel.loadBook(true)
            }
        }

        mBinding.back.setOnClickListener {
            activity?.finish()
        }
        // Each refresh gesture reloads the book; the subscription lives in disposables rather than
        // being kept in a field.
        SwipeRefreshObservable(mBinding.indexListRefresh)
            .doOnNext {
                viewModel.loadBook(true)
            }
            .subscribe()
            .disposeIt()

        mBinding.download.setOnClickListener {
            requireLoginOrRun(666) {
                ChapterDownloadActivity.launcher.start(requireContext(), bookId.toInt(), 0, book?.name)
            }
        }

        mBinding.list.setOnItemClickListener(BookIndexItemClickListener(this))
        // Without a book id there is nothing to observe.
        if (bookId.isEmpty()) return
        // Each catalog emission replaces the whole chapter list, shows the content state and stops
        // the refresh spinner.
        viewModel.catalogSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                stateHelper.showContent()
            }
            .doOnNext {
                mBinding.indexListRefresh.setRefreshing(false)
            }
            .subscribe {
                adapter.chapters.clear()
                adapter.chapters.addAll(it)
                adapter.notifyDataSetChanged()
            }
            .disposeIt()

        viewModel.subscriptionIdsSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Purchased ids are only added, never cleared, so ids from earlier emissions stay.
                // autoBuy sets the adapter's allUnlocked flag.
                adapter.purchasedIds.addAll(it.chapterIds.toList())
                adapter.allUnlocked = it.autoBuy
                adapter.notifyDataSetChanged()
            }
            .subscribe()
            .disposeIt()

        viewModel.bookSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Stored first so that the header block below and later download launches read the
                // same book.
                book = it
            }
            .doOnNext {
                mBinding.run {
                    title.text = book?.name
                    category.text = book?.subclassName?.trim()
                    Glide.with(cover)
                        .load(book?.cover?.vert ?: "")
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.place_holder_cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(cover)
                }
            }
            .subscribe()
            .disposeIt()

        viewModel.cachedChapterIdsSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Unlike purchased ids, the cached chapter ids are replaced wholesale on every
                // emission.
                adapter.readChapterIds.clear()
                adapter.readChapterIds.addAll(it)
                adapter.notifyDataSetChanged()
            }
            .subscribe()
            .disposeIt()
    }
}
