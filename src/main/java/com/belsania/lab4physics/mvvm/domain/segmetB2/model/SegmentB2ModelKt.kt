/*
 * Maps a stored segment entity back into the domain model.
 */
package com.belsania.lab4physics.mvvm.domain.segmetB2.model

import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.SegmentB2Entity

/**
 * btnTypeEnum keeps its PLACE_HOLDER default, because setBtnTypeEnum is not called.
 */
fun SegmentB2Entity.toDomain(): SegmentB2Model {
    return SegmentB2Model(
        buttonType = buttonType,
        brandedLabCategoryId = brandedLabCategoryId,
        bannerUrl = bannerUrl,
        brandedLabCategoryName = brandedLabCategoryName
    )
}
