/*
 * Renders btnBackIntroColorimeterV2 with a callback that sends the held NavHostController to the
 * "BackActivity" route.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ColorimeterV2IntroColorimeterV2IntroScreenClosure1x1(
    private val navigation: NavHostController
) {
    @Composable
    operator fun invoke() {
        btnBackIntroColorimeterV2({ navigation.navigate("BackActivity") })
    }
}
