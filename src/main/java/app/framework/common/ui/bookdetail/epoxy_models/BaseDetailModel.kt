/*
 * Common Epoxy model base for book-detail list items, typed on a plain View.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class BaseDetailModel: EpoxyModel<View>()
