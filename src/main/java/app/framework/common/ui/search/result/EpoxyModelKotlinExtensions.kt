package app.framework.common.ui.search.result

import com.airbnb.epoxy.ModelCollector

/** Adds a SearchResultItemModel_ set up by [modelInitializer], in the form the Epoxy processor generates for Kotlin. */
inline fun ModelCollector.searchResultItem(modelInitializer: SearchResultItemModelBuilder.() -> Unit) {
    add(SearchResultItemModel_().apply { modelInitializer() })
}
