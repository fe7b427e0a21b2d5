/*
 * Supplies a new list of the three ad placement keys on each call.
 */
package app.framework.common.ui.reader

internal object AdPlacements : kotlin.jvm.functions.Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf("reader_bottom", "plug_screen", "reader_fullscreen_native")
    }
}
