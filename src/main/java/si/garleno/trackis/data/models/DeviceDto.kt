/*
 * Carries one device's id, IP, optional output-pin CSV and type, and is Parcelable so Android can
 * pass it between components.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class DeviceDto(
    val id: Int,
    val deviceIP: String,
    val outputPinsCsv: String?,
    val deviceType: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceDto> {
        override fun createFromParcel(parcel: Parcel): DeviceDto {
            return DeviceDto(parcel)
        }

        override fun newArray(size: Int): Array<DeviceDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(deviceIP)
            writeString(outputPinsCsv)
            writeString(deviceType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the same order writeToParcel writes them, because a Parcel keeps no field
     * names. The !! throws on a null deviceIP or deviceType, while outputPinsCsv may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )
}
