/*
 * Holds one bin of a work place (its id, owning work place id, barcode and bin number) and
 * implements Parcelable by hand so it can be passed in an Intent or Bundle.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class WorkPlaceBinDto(
		val id: Int,
		val idWorkPlace: Int,
		val barcode: String,
		val binNumber: Int) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * Fields are written in declaration order, and createFromParcel reads them back in the same
	 * order, so both must change together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeInt(idWorkPlace)
		dest.writeString(barcode)
		dest.writeInt(binNumber)
	}
	
	companion object CREATOR : Parcelable.Creator<WorkPlaceBinDto> {
		override fun createFromParcel(parcel: Parcel): WorkPlaceBinDto {
			return WorkPlaceBinDto(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt())
		}
		
		override fun newArray(size: Int): Array<WorkPlaceBinDto?> {
			return arrayOfNulls(size)
		}
	}
	
}
