/*
 * Carries a thematic's id, thumbnail URL, title and color through both Gson and Android Parcels;
 * writeToParcel and Creator.createFromParcel must keep the same order of four strings (id,
 * thumbnailUrl, title, color).
 */
package com.belsania.lab4physics.mvvm.data.model.thematics

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers omit fields, and color falls back to the string "255,255,255".
 */
data class ThematicModel(
        @SerializedName("id") val id: String = "",
        @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("color") var color: String = "255,255,255",
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(thumbnailUrl)
        out.writeString(title)
        out.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThematicModel> = Creator()
    }

    class Creator : Parcelable.Creator<ThematicModel> {
        /**
         * Reads the four strings back in write order; !! throws if any read returns null.
         */
        override fun createFromParcel(parcel: Parcel): ThematicModel {
            return ThematicModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThematicModel?> {
            return arrayOfNulls(size);
        }

    }

}
