package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderThemes

/**
 * The reader's page options for the setting panel, the catalog and the bookmarks list:
 * [repository] reads them from the app-wide reader config.
 */
class ReaderConfigViewModel(val repository: Repository) : ViewModel() {

    class Repository(val config: OptionConfig) {
        /** The day theme's id, also while the night theme is on. */
        val theme: String
            get() = if (config.isNightMode()) config.dayThemeId else config.theme.themeId()

        val topMargin: Int
            get() = config.topPadding()

        val bottomMargin: Int
            get() = config.bottomPadding()
    }

    class ReaderConfigViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val config = OptionLoader.config
                ?: OptionLoader.createConfig(ReaderThemes.get("theme.1")).also { OptionLoader.config = it }
            return ReaderConfigViewModel(Repository(config)) as T
        }
    }
}
