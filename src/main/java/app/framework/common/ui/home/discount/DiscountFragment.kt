/*
 * Shows one discount zone's books in a refreshable, paged list. The zone ID passes from instance()
 * through the arguments into the ViewModel factory. onViewCreated connects the RecyclerView to the
 * Epoxy controller and subscribes to two ViewModel streams on the main thread. The first-page
 * stream drives the full-screen loading, empty, error and content states and replaces the list,
 * while the next-page stream appends books or sets the controller's footer. Pull-to-refresh and
 * the error retry both clear the list, reset the ViewModel and request the first page again.
 */
package app.framework.common.ui.home.discount

import io.reactivex.android.schedulers.AndroidSchedulers

import android.widget.Toast
import app.util.ErrorMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.ui.binding.RecyclerRefreshBinding
import com.ficcaopop.com.R
import resource.ResourceState

/**
 * 折扣专区Fragment
 *
 * 功能：
 * 1. 展示指定折扣专区的书籍列表
 * 2. 支持下拉刷新和分页加载
 * 3. 处理加载状态、空状态和错误状态
 * 4. 处理书籍点击跳转到详情页
 */
class DiscountFragment : BaseFragment<RecyclerRefreshBinding>() {
    companion object {
        /**
         * 创建DiscountFragment实例
         * @param discountId 折扣专区ID
         * @return DiscountFragment实例
         */
        fun instance(discountId: Int): DiscountFragment {
            return DiscountFragment().apply {
                val bundle = Bundle()
                bundle.putInt("discount_id", discountId)
                arguments = bundle
            }
        }
    }

    /** 折扣专区ID */
    private val mID: Int by lazy { arguments?.getInt("discount_id", 0) ?: 0 }

    /** ViewModel实例 */
    val mViewModel: DiscountViewModel by lazy {
        // The factory hands the zone ID to the ViewModel, which is scoped to this fragment.
        ViewModelProvider(this, DiscountViewModel.ViewModelFactory(mID)).get(DiscountViewModel::class.java)
    }

    /** 状态辅助工具，用于管理页面状态 */
    private lateinit var mStateHelper: app.framework.common.widgets.DefaultStateHelper

    /** 加载更多监听器 */
    val loadMoreListener by lazy {
        // This is created lazily, on its first use in onViewCreated. By then the RecyclerView
        // already has its LinearLayoutManager, so the fallback manager is not normally used.
        object : LoadMoreRecyclerViewScrollListener(
            mBinding.recyclerView.layoutManager ?: LinearLayoutManager(requireContext())
        ) {
            override fun fetchMoreData() {
                // The in-flight flag is cleared again on every emission of the next-page stream.
                setIsLoadMore(true)
                // 加载更多时显示更多加载视图
                controller.showLoadMore()
                // 请求下一页数据
                mViewModel.requestMoreDiscountList()
            }
        }
    }

    /** 控制器实例 */
    val controller: DiscountController by lazy {
        // The three sensor arguments are ignored, and only the book ID is used to open the detail
        // page.
        DiscountController().apply {
            setOnBookItemClickedListener { bookId, sensorLocation, sensorModule, sensorPosition ->
                BookDetailActivity.navigator.start(
                    requireContext(),
                    bookId
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshBinding {
        // The layout is inflated without a parent.
        return RecyclerRefreshBinding.bind(inflater.inflate(R.layout.discount_list_frag, null, false))
    }

    /**
     * 视图创建完成后的回调
     * 设置UI组件、状态辅助工具和订阅数据流
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 配置RecyclerView
        mBinding.recyclerView.run {
            // The layout manager must be set before the scroll listener below is first touched,
            // because that listener reads it when created.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            // 添加间隔装饰
            addItemDecoration(DiscountItemDecoration())
            // 添加加载更多监听器
            addOnScrollListener(loadMoreListener)
        }
        // 设置状态辅助工具
        mStateHelper = app.framework.common.widgets.DefaultStateHelper(mBinding.statusLayout)
            .apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(
                    getString(R.string.something_went_wrong),
                    {
                        // Retry clears the shown list, resets the ViewModel's paging and asks for
                        // the first page again.
                        controller.setBooks(listOf())
                        mViewModel.run {
                            resetData()
                            requestDiscountList()
                        }
                    }
                )
            }

        // 设置下拉刷新监听器
        mBinding.refreshLayout.setOnRefreshListener {
            // 重置页码并重新请求数据
            controller.setBooks(listOf())
            // Footer flags are cleared after the list is emptied, so the next rebuild draws no
            // stale footer.
            controller.resetLoadMoreState()
            // Paging is re-enabled in case an earlier empty page turned it off.
            loadMoreListener.setHasMoreData(true)
            mViewModel.run {
                resetData()
                requestDiscountList()
            }
        }

        // 设置工具栏导航点击事件
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // 订阅折扣列表数据流
        disposables.add(mViewModel.discountListSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (resource.state) {
                    ResourceState.Loading -> mStateHelper.showLoading()
                    // An Idle state whose data has null books changes only the title and the
                    // refresh spinner.
                    ResourceState.Idle -> {
                        // 设置工具栏标题
                        mBinding.toolbar.title = resource?.data?.name
                        // 停止刷新动画
                        mBinding.refreshLayout.isRefreshing = false
                        val books = resource.data?.books
                        if (books != null) {
                            // An empty first page shows the empty state instead of the list.
                            if (books.isEmpty()) {
                                // 书籍列表为空时显示空状态
                                mStateHelper.showEmpty()
                            } else {
                                // 显示内容
                                mStateHelper.showContent()
                                // 设置书籍列表
                                controller.setBooks(books)
                            }
                        }
                    }
                    is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false
                        // 处理错误
                        val es = resource.state as ResourceState.Error
                        val errText = ErrorMessages.of(this.requireContext(), es.code, es.message)
                        // With nothing on screen, the error replaces the page and offers retry. If
                        // books are already shown, only a toast appears and the list stays.
                        if (!controller.hasBooks()) {
                            mStateHelper.setErrorDesc(errText)
                            mStateHelper.showError()
                        } else {
                            Toast.makeText(requireContext(), errText, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> Unit
                }
            }
            .subscribe())

        // 订阅更多折扣列表数据流
        disposables.add(mViewModel.moreDiscountListSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { req ->
                // 停止加载更多状态
                loadMoreListener.setIsLoadMore(false)
                // The load-more flag is cleared before the state is checked, for every state this
                // stream emits.
                when (req.state) {
                    ResourceState.Idle -> {
                        // 设置工具栏标题
                        mBinding.toolbar.title = req.data?.name
                        // 停止刷新动画
                        mBinding.refreshLayout.isRefreshing = false
                        val books = req.data?.books
                        if (books != null) {
                            // An empty next page marks the end of the zone. Paging stops and the
                            // ended footer is shown.
                            if (books.isEmpty()) {
                                mStateHelper.showContent()
                                // 没有更多数据时设置 hasMoreData 为 false
                                loadMoreListener.setHasMoreData(false)
                                // 显示加载结束状态
                                controller.showLoadMoreEnded()
                            } else {
                                // 添加新加载的书籍
                                controller.addBooks(books)
                            }
                        }
                    }
                    is ResourceState.Error -> {
                        // 停止刷新动画
                        mBinding.refreshLayout.isRefreshing = false
                        // 处理错误
                        val es = req.state as ResourceState.Error
                        val errText = ErrorMessages.of(this.requireContext(), es.code, es.message)
                        // A failed next page keeps the loaded books, shows a toast and switches
                        // the footer to the failure item.
                        Toast.makeText(requireContext(), errText, Toast.LENGTH_SHORT).show()
                        // 显示加载失败状态
                        controller.showLoadMoreFailed()
                    }
                    else -> Unit
                }
            }
            .subscribe())
    }
}
