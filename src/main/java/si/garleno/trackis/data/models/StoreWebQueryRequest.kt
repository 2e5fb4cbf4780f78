/*
 * Carries a URL and its HTML content across Android component boundaries by writing both nullable
 * strings into a Parcel and rebuilding the object from one through the nested Creator.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class StoreWebQueryRequest(
    var url: String?,
    var html: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes url before html, so createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(html)
    }

    class Creator : Parcelable.Creator<StoreWebQueryRequest> {
        override fun createFromParcel(parcel: Parcel): StoreWebQueryRequest {
            return StoreWebQueryRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreWebQueryRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreWebQueryRequest> = Creator()
    }
}
