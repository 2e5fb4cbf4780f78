/*
 * Carries a work place's settings between Android components by flattening them into a Parcel and
 * rebuilding them. writeToParcel writes id, description, barcode and optionalData, then each list
 * as a count followed by its elements. createFromParcel must read in exactly the same order, so
 * any change to one side must be mirrored on the other.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class GetWorkPlaceSettingsResponse(
    val id: Int,
    val description: String?,
    val barcode: String,
    val optionalData: String?,
    val devices: List<DeviceDto>,
    val workPlaceBins: List<WorkPlaceBinDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(barcode)
        parcel.writeString(optionalData)
        // The count tells the reader how many DeviceDto records follow; for example, two devices
        // write 2 and then two device records.
        parcel.writeInt(devices.size)
        devices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(workPlaceBins.size)
        workPlaceBins.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetWorkPlaceSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): GetWorkPlaceSettingsResponse {
            // Barcode is non-null here, so readString()!! throws if the parcel held null at that
            // position.
            return GetWorkPlaceSettingsResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                mutableListOf<DeviceDto>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(DeviceDto.createFromParcel(parcel))
                    }
                },
                mutableListOf<WorkPlaceBinDto>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(WorkPlaceBinDto.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<GetWorkPlaceSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
