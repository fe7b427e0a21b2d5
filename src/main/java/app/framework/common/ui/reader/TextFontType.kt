package app.framework.common.ui.reader

/**
 * The reader's text font, stored as 0 (system), 1 (Lato) and 2 (Libre Baskerville).
 */
enum class TextFontType {
    SYSTEM,
    LATO,
    LIBRE,
}
