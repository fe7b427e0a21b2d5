package app.framework.common.ui.home.epoxy_models

import com.airbnb.epoxy.ModelCollector

// Adders for the load-more footers, in the form the Epoxy processor generates for Kotlin: each adds
// a new model set up by the block.

inline fun ModelCollector.loadMoreEndedItem(modelInitializer: LoadMoreEndedItemBuilder.() -> Unit) {
    add(LoadMoreEndedItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.loadMoreFailedItem(modelInitializer: LoadMoreFailedItemBuilder.() -> Unit) {
    add(LoadMoreFailedItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.loadMoreViewItem(modelInitializer: LoadMoreViewItemBuilder.() -> Unit) {
    add(LoadMoreViewItemModel_().apply { modelInitializer() })
}
