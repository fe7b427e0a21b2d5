/*
 * Declares the chained setters for a DetailCommentItemModel_ builder, covering span size,
 * listener, index, comment and a string id, with each setter returning the builder so calls can be
 * chained.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import app.comment.model.Comment;
import kotlin.jvm.functions.Function3;

/**
 * Builder view of DetailCommentItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailCommentItemModelBuilder {
    DetailCommentItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    /**
     * The listener takes a View, a Comment and an Integer, and returns Unit.
     */
    DetailCommentItemModelBuilder listener(Function3<? super android.view.View, ? super app.comment.model.Comment, ? super Integer, kotlin.Unit> listener);

    DetailCommentItemModelBuilder index(int index);

    DetailCommentItemModelBuilder comment(Comment comment);

    DetailCommentItemModelBuilder withId(CharSequence key);
}
