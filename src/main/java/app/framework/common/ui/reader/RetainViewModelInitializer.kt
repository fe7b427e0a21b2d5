/*
 * Returns the fragment-scoped RetainViewModel. It is built through its own Factory the first time
 * and reused while the fragment's store lives.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.payment.retain.RetainViewModel

internal class RetainViewModelInitializer(
    private val fragment: ReaderFragment,
) : () -> RetainViewModel {
    override fun invoke(): RetainViewModel =
        ViewModelProvider(fragment, RetainViewModel.Factory())[RetainViewModel::class.java]
}
