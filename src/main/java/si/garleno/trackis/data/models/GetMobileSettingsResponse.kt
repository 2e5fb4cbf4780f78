/*
 * Holds one mobile setting, an optional option id and its value, as a Parcelable that writes the
 * id behind a presence marker.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class GetMobileSettingsResponse(
    var mobile_setting_option_id: Int?, var setting_value: String?
) : Parcelable {
    /**
     * Reads the marker first. A 0 gives a null id and reads no further int; otherwise the next int
     * is the id. For example, ints 1, 7 give id 7, and then the string is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the option id is present
        val optionId = mobile_setting_option_id
        if (optionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionId)
        }
        parcel.writeString(setting_value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMobileSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): GetMobileSettingsResponse {
            return GetMobileSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetMobileSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
