/*
 * Formats a byte count using its largest non-zero unit, truncated. For example, 1610612736 bytes
 * gives 1GB and drops the remaining 512 MB, and anything under 1024 bytes gives 0KB.
 */
package app.framework.common.ui.settings

object ImageCacheSizeFormatter : (Long) -> String {
    override fun invoke(file: Long): String {
        val unitGB =
            (file / 1073741824L).toInt()
        val unitMB =
            (file % 1073741824L / 1048576L).toInt()
        val unitKB = (file % 1048576L / 1024L).toInt()
        val units = listOf(
            "GB" to unitGB, "MB" to unitMB, "KB" to unitKB
        )
        return run {
            units.find {
                with(it) {
                    second != 0
                }
            }?.let {
                it.second to it.first
            }
        }?.let {
            with(it) {
                "$first$second"
            }
        } ?: "0KB"
    }
}
