/*
 * Epoxy row recommending another book. bind fills in the name, subclass, score and cover, then
 * shows the first chapter's title and excerpt. When the book has no chapters, the chapter block is
 * hidden instead. The excerpt's language tag follows the book's section id.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.EndPageBook
import app.ui.binding.RecommendBookBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R

@EpoxyModelClass(layout = R.layout.item_recommend_book)
abstract class EndBookRecommendItem : ViewBindingEpoxyModelWithHolder<RecommendBookBinding>() {
    @EpoxyAttribute
    lateinit var book: EndPageBook

    override fun RecommendBookBinding.bind() {
        bookName.text = book.name
        bookName.tag = book.bookId
        category.text = book.subclassName
        rating.rating = book.score

        // Glide shows the placeholder while loading and the default cover if the load fails.
        Glide.with(cover).let {
            it.load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
        }.transition(DrawableTransitionOptions.withCrossFade()).into(cover)

        if (book.chapters.isNotEmpty()) {
            // Set back to VISIBLE on every bind, because a recycled row may have hidden the block
            // for an earlier book with no chapters.
            chapter.visibility = View.VISIBLE
            chapterTitle.text = book.chapters[0].title
            // Cleared first, so a rebound row keeps no excerpt of the book it showed before.
            chapterContent.text = ""
            chapterContent.setLang("")
            // If the first chapter's content is empty, the title still shows and the excerpt stays
            // cleared.
            if (book.chapters[0].content.isNotEmpty()) {
                chapterContent.text = book.chapters[0].content
                // Language used to render the excerpt, picked by the book's section
                chapterContent.setLang(
                    when (book.sectionId) {
                        // For example, a sectionId of 2 selects zh and a sectionId of 21 selects
                        // ru.
                        1, 2 -> "zh"
                        7 -> "en"
                        9 -> "es"
                        17 -> "th"
                        21 -> "ru"
                        else -> ""
                    }
                )
            }
        } else {
            chapter.visibility = View.GONE
        }
    }
}
