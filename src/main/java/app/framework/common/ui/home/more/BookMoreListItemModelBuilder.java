/*
 * Declares the chainable setters that BookMoreListItemModel_ implements and that a
 * bookMoreListItem block calls to configure one list item.
 */
package app.framework.common.ui.home.more;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Builder type of BookMoreListItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface BookMoreListItemModelBuilder {
    BookMoreListItemModelBuilder id(CharSequence key);

    /**
     * book and sensorData must each be called before addTo, which otherwise throws
     * IllegalStateException; passing null still counts as set.
     */
    BookMoreListItemModelBuilder book(Book book);

    BookMoreListItemModelBuilder sensorData(ItemSensorData sensorData);

    /**
     * Listener setters are optional, and a skipped one stays null.
     */
    BookMoreListItemModelBuilder listener(Function2<? super Book, ? super ItemSensorData, Unit> listener);

    BookMoreListItemModelBuilder visibleChangeListener(Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> callback);

    BookMoreListItemModelBuilder itemClickListener(Function1<? super String, Unit> itemClickListener);
}
