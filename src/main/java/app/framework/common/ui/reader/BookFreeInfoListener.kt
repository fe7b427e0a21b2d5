/*
 * Shows or hides the reader's limit-time countdown from a PromptInfo. A nonzero promptCode places
 * the timer below the configured margins, loads promptTime and the pattern string, starts it,
 * shows it and makes it clickable. A zero code hides it and leaves it as it was.
 */
package app.framework.common.ui.reader

import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.bookdetail.ArgClickListener
import app.model.PromptInfo
import com.ficcaopop.com.R

internal class BookFreeInfoListener(private val readerFragment: ReaderFragment) : (PromptInfo) -> Unit {
    override fun invoke(freeInfo: PromptInfo) {
        /* 当获取到剩余时间时，显示计时器 */
        if (freeInfo.promptCode != 0) {
            val params = (readerFragment.mBinding.limitTime.layoutParams) as FrameLayout.LayoutParams
            // The offset is the top margin plus the bottom margin minus DensityUtils.dp(2.0f),
            // truncated to an Int. For example, margins of 40 and 20 with that value at 6.0 give
            // 54.
            params.topMargin =
                (readerFragment.readerConfigViewModel.repository.topMargin.toFloat() + readerFragment.readerConfigViewModel.repository.bottomMargin - util.DensityUtils.dp(2.0f)).toInt()
            readerFragment.mBinding.limitTime.layoutParams = params
            readerFragment.mBinding.limitTime.setElapseTime(freeInfo.promptTime)
            readerFragment.mBinding.limitTime.timePattern = readerFragment.getString(R.string.reader_timer_pattern)
            readerFragment.mBinding.limitTime.start()
            readerFragment.mBinding.limitTime.visibility = View.VISIBLE
            // A tap goes to ArgClickListener with this fragment, the prompt and the argument 2.
            readerFragment.mBinding.limitTime.setOnClickListener(
                ArgClickListener(readerFragment, freeInfo, 2)
            )
        }
        /* 隐藏计时器 */
        else {
            readerFragment.mBinding.limitTime.visibility = View.GONE
        }
    }
}
