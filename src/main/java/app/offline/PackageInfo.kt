package app.offline

/**
 * One offline H5 resource package as the package list and the stored "package_info" describe it.
 * dirty marks a package still to be downloaded; filePath is where it was unzipped.
 */
class PackageInfo(
    val updateTime: Int,
    val name: String,
    val url: String,
    val size: Long,
    var filePath: String?
) {
    var dirty: Boolean = true
}
