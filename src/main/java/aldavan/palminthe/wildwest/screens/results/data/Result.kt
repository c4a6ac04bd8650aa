/*
 * Holds one result's image resource id, title, and short and full descriptions. It implements
 * Parcelable by hand so it can be passed inside a Bundle.
 */
package aldavan.palminthe.wildwest.screens.results.data

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val imageResId: Int,
    val title: String,
    val shortDescription: String,
    val fullDescription: String
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; swapping two strings on
     * one side would swap their values on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageResId)
        parcel.writeString(title)
        parcel.writeString(shortDescription)
        parcel.writeString(fullDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            // The !! assertions hold for parcels made by writeToParcel, because the constructor
            // only accepts non-null strings.
            return Result(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
