/*
 * Holds one B2 segment item decoded by Gson from the API keys; btnTypeEnum is filled in afterwards
 * by setBtnTypeEnum.
 */
package com.belsania.lab4physics.mvvm.domain.segmetB2.model

import com.google.gson.annotations.SerializedName
import com.belsania.lab4physics.mvvm.data.model.home.SegmentB2BtnTypeEnum

data class SegmentB2Model(
    @SerializedName("button_type")
    val buttonType: String = "",
    @SerializedName("branded_lab_category_id")
    val brandedLabCategoryId: String = "",
    @SerializedName("banner_url")
    val bannerUrl: String = "",
    @SerializedName("branded_lab_category_name")
    val brandedLabCategoryName: String = "",
    var btnTypeEnum: SegmentB2BtnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER
) {

    fun setBtnTypeEnum(){
        btnTypeEnum = getValueOfEnumParam(buttonType.uppercase())
    }

    /**
     * Only an exact constant name matches, so "offline" upper-cased to OFFLINE resolves, while an
     * empty or unknown button_type makes valueOf throw and yields PLACE_HOLDER.
     */
    fun getValueOfEnumParam(param: String): SegmentB2BtnTypeEnum {
        return try {
            SegmentB2BtnTypeEnum.valueOf(param)
        } catch (e: IllegalArgumentException) {
            SegmentB2BtnTypeEnum.PLACE_HOLDER
        }
    }
}
