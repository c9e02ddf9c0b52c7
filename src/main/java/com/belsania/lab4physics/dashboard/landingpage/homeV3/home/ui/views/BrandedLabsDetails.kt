package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExp
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExpCat

private fun LazyListScope.brandedLabsDetails(
    expCat: State<ModelBrandedExpCat?>,
    exp: State<List<ModelBrandedExp>?>
) = exp.value?.let { brandedLabsDetails ->
    items(count = brandedLabsDetails.size) {
        RowExp(itemExp = exp.value!![it], icon = expCat.value!!.icon_url)
    }
}
