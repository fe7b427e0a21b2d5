/*
 * Reads onReportSelected at call time, so a later reassignment on the dialog takes effect. A null
 * callback makes the call do nothing.
 */
package app.framework.common.ui.bookdetail

/**
 * 转发到BookInfringementReportDialog.onReportSelected
 */
class InfringementReportForwarder(
    private val dialog: BookInfringementReportDialog
) : (String) -> Unit {
    override fun invoke(text: String) {
        dialog.onReportSelected?.invoke(text)
    }
}
