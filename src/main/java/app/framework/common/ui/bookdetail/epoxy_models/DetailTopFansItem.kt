/*
 * Shows up to three top-fan avatars and a received-gift count, plus a button that opens the full
 * fan list. The caller assigns rewardTopThree and then calls updateUserHeads. The first touch of
 * binding inflates book_detail_item_top_fans and adds it as this frame's child, so the layout
 * appears only once a refresh runs.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ficcaopop.com.R
import app.ui.binding.BookDetailTopFansBinding
import app.model.RewardTopThree

/**
 * book_detail_item_top_fans
 *
 **/
class DetailTopFansItem(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * Called when the view-all button is tapped; left null, the tap does nothing.
     */
    var listenerLookTopFans: (() -> Unit)? = null
    /**
     * Must be assigned before updateUserHeads reads it, or the read throws.
     */
    lateinit var rewardTopThree: RewardTopThree
    companion object {
        const val ZERO = 0
    }
    private val binding by lazy {
        BookDetailTopFansBinding.bind(LayoutInflater.from(context).inflate(R.layout.book_detail_item_top_fans, this, false).also {
            addView(it)
        })
    }

    fun updateUserHeads() {
        // All heads are hidden first so a shorter list leaves no stale avatar showing; two fans
        // show heads 1 and 2 and keep head 3 gone.
        binding.userHead1.visibility = View.GONE
        binding.userHead2.visibility = View.GONE
        binding.userHead3.visibility = View.GONE
        val userHeads = rewardTopThree.list
        userHeads.forEachIndexed { index, info ->
            when (index) {
                0 -> {
                    binding.userHead1.visibility = View.VISIBLE
                }
                1 -> {
                    binding.userHead2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.userHead3.visibility = View.VISIBLE
                }
            }
            // Avatars are circle-cropped, with img_user shown while loading and on failure; an
            // index above 2 takes the else branch and also loads into the third head.
            Glide.with(this)
                .load(info.avatarUrl)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.img_user)
                        .error(R.drawable.img_user)
                )
                .into(
                    when (index) {
                        0 -> {
                            binding.userHead1
                        }
                        1 -> {
                            binding.userHead2
                        }
                        2 -> {
                            binding.userHead3
                        }
                        else -> {
                            binding.userHead3
                        }
                    }
                )
        }

        // Only a count above 1 takes the plural string, so 0 and 1 both read singular; the number
        // shown is fuzzyRewardNum, not rewardNum.
        binding.tvReward.text = if (rewardTopThree.rewardNum > 1) {
            context.getString(R.string.gifts_received).format(rewardTopThree.fuzzyRewardNum)
        } else {
            context.getString(R.string.gift_received).format(rewardTopThree.fuzzyRewardNum)
        }
        binding.ivLookAll.setOnClickListener {
            listenerLookTopFans?.invoke()
        }
    }
}
