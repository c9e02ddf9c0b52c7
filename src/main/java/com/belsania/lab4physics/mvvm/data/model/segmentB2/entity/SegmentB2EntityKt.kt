@file:JvmName("SegmentB2EntityKt")

package com.belsania.lab4physics.mvvm.data.model.segmentB2.entity

import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model

// Always stored under the same id, so only one segment B2 row is kept
fun SegmentB2Model.toDatabase() = SegmentB2Entity(
    "segmentb2",
    buttonType = this.buttonType,
    brandedLabCategoryId = this.brandedLabCategoryId,
    bannerUrl = this.bannerUrl,
    brandedLabCategoryName = this.brandedLabCategoryName
)
