/*
 * Declares chainable setters for a tag item's id, tag string and listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.functions.Function1;

public interface DetailTagItemModelBuilder {
    DetailTagItemModelBuilder tagId(CharSequence charSequence);

    /**
     * The callback takes a String and returns kotlin.Unit.
     */
    DetailTagItemModelBuilder listener(Function1<? super String, kotlin.Unit> function1);

    DetailTagItemModelBuilder tag(String str);
}
