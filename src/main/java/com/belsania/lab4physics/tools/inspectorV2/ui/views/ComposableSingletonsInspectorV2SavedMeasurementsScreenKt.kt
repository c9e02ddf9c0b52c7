/*
 * Keeps single shared instances of the three text composables for the saved-measurements dialog: a
 * delete label, a cancel label and the dialog title. Each one is wrapped by
 * composableLambdaInstance with a fixed key and tracking off. It is then cast to the function
 * shape the Compose runtime calls, with a RowScope argument for the two row labels.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Locale

object ComposableSingletonsInspectorV2SavedMeasurementsScreenKt {


    /**
     * Delete label in the same 18sp bold style as the cancel label, but not uppercased. The
     * RowScope argument is ignored because the text needs nothing from the row.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1553620010, false) @Composable { _: RowScope ->
            Text(
                stringResource(R.string.icv2_saved_dialog_btn_delete),
                color = Color(0xFF6200EE),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
                fontFamily = robotoRegular
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Reuses the graphics screen's cancel string, uppercased with Locale.ROOT so the result does
     * not vary with the device locale.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1044841196, false) @Composable { _: RowScope ->
            Text(
                stringResource(R.string.icv2_graphics_dialog_btn_cancel).uppercase(Locale.ROOT),
                color = Color(0xFF6200EE),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
                fontFamily = robotoRegular
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Title at 17sp bold in black. Unlike the two labels, this one sets its font family inside the
     * TextStyle.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1158812432, false) @Composable {
            Text(
                stringResource(R.string.icv2_saved_dialog_title),
                color = Color.Black,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoRegular
                )
            )
        } as Function2<Composer, Int, Unit>
}
