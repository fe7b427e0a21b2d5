/*
 * Carries a folder's name and book count as a Parcelable so a list of them can travel in a Bundle.
 */
package app.framework.common.ui.library.folder

import android.os.Parcel
import android.os.Parcelable

data class FolderInfo(
    val folderName: String,
    val folderSize: Int
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, name then size; a null name is read
     * back as an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderName)
        parcel.writeInt(folderSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolderInfo> = object : Parcelable.Creator<FolderInfo> {
            override fun createFromParcel(parcel: Parcel): FolderInfo {
                return FolderInfo(parcel)
            }

            override fun newArray(size: Int): Array<FolderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
