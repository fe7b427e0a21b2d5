/*
 * Binds up to three entries of a reward ranking into fixed avatar-and-name slots, and shows or
 * hides the second and third reward slots based on the list size. Index 0 fills slot 1, index 1
 * fills slot 2 and index 2 fills slot 3. Entries beyond index 2 are skipped. Glide loads each
 * avatar with the same user drawable as both the placeholder and the error image. The visibility
 * of slot 1 is never changed here.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.view.View

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R


import app.model.BookReward
import app.ui.binding.TopFansBinding

abstract class TopFansTopItemModel : ViewBindingEpoxyModelWithHolder<TopFansBinding>(){

    /**
     * Must be assigned before bind runs, since reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var topList:List<BookReward>

    /**
     * Runs with the binding as receiver; it is aliased so the slot views read the same inside the
     * forEachIndexed lambda.
     */
    final override fun TopFansBinding.bind() {
        val binding = this

        // The when has no else branch, so for a list of five only indexes 0 to 2 write to views
        // and indexes 3 and 4 do nothing.
        topList.forEachIndexed{index, bookReward ->
            when(index){
                0 -> {
                    Glide.with(binding.fansHead1).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(binding.fansHead1)
                    binding.fansName1.text = bookReward.name
                }
                1-> {
                    Glide.with(binding.fansHead2).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(binding.fansHead2)
                    binding.fansName2.text = bookReward.name
                }
                2-> {
                    Glide.with(binding.fansHead3).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(binding.fansHead3)
                    binding.fansName3.text = bookReward.name

                }
            }
        }
        // Visibility depends only on the list size. A size of 3 shows both extra slots, 2 shows
        // only the second, and 0 or 1 hides both. More than 3 (tied rankings) shows both, like 3.
        when(topList.size){
            in 4..Int.MAX_VALUE -> {
                binding.fansReward2.visibility = View.VISIBLE
                binding.fansReward3.visibility = View.VISIBLE
            }
            3 -> {
                binding.fansReward2.visibility = View.VISIBLE
                binding.fansReward3.visibility = View.VISIBLE
            }
            2 -> {
                binding.fansReward2.visibility = View.VISIBLE
                binding.fansReward3.visibility = View.GONE
            }
            else ->{
                binding.fansReward2.visibility = View.GONE
                binding.fansReward3.visibility = View.GONE
            }
        }
    }
}
