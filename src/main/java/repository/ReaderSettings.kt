package repository

/**
 * The reader's stored preferences that the book reader view model reads. The system repository
 * implements it over its key-value store ("show_paragraph_comments", default true;
 * "reader_text_font_type": 0 system, 1 Lato, 2 Libre Baskerville).
 */
interface ReaderSettings {
    fun showParagraphComments(): Boolean

    fun fontType(): Int

    fun saveFontType(type: Int)
}
