/*
 * Declares the shared abstract Epoxy model type for the book detail screens.
 */
package app.framework.common.ui.bookdetail.epoxy_models

abstract class BookDetailEpoxyModel: com.airbnb.epoxy.EpoxyModel<android.view.View>()
