/*
 * Supplies a new LibraryViewModel.LibraryViewModelFactory as the ViewModelProvider.Factory, built
 * afresh on each call.
 */
package app.framework.common.ui.library

import androidx.lifecycle.ViewModelProvider

internal data object LibraryViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return LibraryViewModel.LibraryViewModelFactory()
    }
}
