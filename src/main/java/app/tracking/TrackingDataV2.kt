/*
 * Holds three optional tracking strings that Gson reads from JSON under either capitalized or
 * lowercase keys, and that Android passes between components through a Parcel, written and read
 * back by the nested creator in the same field order.
 */
package app.tracking

import android.os.Parcel
import android.os.Parcelable
import annotations.DataModel
import com.google.gson.annotations.SerializedName
import trackingdata.TrackingData

@DataModel
data class TrackingDataV2(
        @SerializedName(value = "AreaCode", alternate = ["areaCode"])
        override val areaCode: String? = null,
        @SerializedName(value = "Origin", alternate = ["origin"])
        override val origin: String? = null,
        @SerializedName(value = "Extra", alternate = ["extra"])
        override val extra: String? = null
) : Parcelable, TrackingData {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "UTSTrackingDataV2(areaCode=$areaCode, origin=$origin, extra=$extra)"
    }

    /**
     * Writes the fields in the order areaCode, origin, extra; createFromParcel reads them back in
     * that same order, so changing one side without the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(areaCode)
        writeString(origin)
        writeString(extra)
    }

    companion object {
        /**
         * Exposed as a static field because the Parcelable framework finds CREATOR by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingDataV2> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TrackingDataV2> {
        override fun createFromParcel(parcel: Parcel): TrackingDataV2 = parcel.run {
            TrackingDataV2(
                    areaCode = readString(),
                    origin = readString(),
                    extra = readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingDataV2?> {
            return arrayOfNulls(size)
        }
    }
}
