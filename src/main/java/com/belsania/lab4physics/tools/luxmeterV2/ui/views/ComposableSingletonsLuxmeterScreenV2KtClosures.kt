/*
 * Holds fixed pieces of the luxmeter V2 screen as top-level lambda values: three bold white 18 sp
 * labels with a RowScope receiver, a 30 sp title and a white back arrow. None of them captures
 * anything, so one instance of each is reused wherever it is referenced.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The capture-free lambdas of LuxmeterScreenV2.kt, in source order, as kept by ComposableSingletonsLuxmeterScreenV2.

internal val ComposableSingletonsLuxmeterScreenV2KtClosure: @Composable RowScope.() -> Unit = {
    Text(text = "new measurement", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/**
 * The RowScope receiver lets these be passed as content to a row-scoped slot, such as a button's
 * content.
 */
internal val ComposableSingletonsLuxmeterScreenV2KtClosure2: @Composable RowScope.() -> Unit = {
    Text(text = "# saved measurements 0", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

internal val ComposableSingletonsLuxmeterScreenV2KtClosure3: @Composable RowScope.() -> Unit = {
    Text(text = "Saved luxmeter measurements", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

internal val ComposableSingletonsLuxmeterScreenV2KtClosure4: @Composable () -> Unit = {
    Text(text = "Luxmeter", fontSize = 30.sp, fontWeight = FontWeight.Bold, color = Color.White, modifier = Modifier)
}

internal val ComposableSingletonsLuxmeterScreenV2KtClosure5: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
}
