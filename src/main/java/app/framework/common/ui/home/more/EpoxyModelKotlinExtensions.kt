package app.framework.common.ui.home.more

import com.airbnb.epoxy.ModelCollector

/** Adds a BookMoreListItemModel_ set up by [modelInitializer], in the form the Epoxy processor generates for Kotlin. */
inline fun ModelCollector.bookMoreListItem(modelInitializer: BookMoreListItemModelBuilder.() -> Unit) {
    add(BookMoreListItemModel_().apply { modelInitializer() })
}
