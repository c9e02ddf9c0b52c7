/*
 * Holds fixed composable content for the graphics inspector screen. This content includes the
 * cancel and save button captions, a screen title, a dialog title, and wrappers that pass the row
 * receiver on to separate closure functions. Each private lambda is wrapped once by
 * composableLambdaInstance under its own integer key. The result is exposed as an internal
 * property, typed as a plain function of a Composer and an Int, with a RowScope first for row
 * content. Object properties initialize top to bottom on first use, so every private lambda must
 * stay above the property that wraps it.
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
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Locale

object ComposableSingletonsInspectorV2GraphicsScreenKt {


    /**
     * Cancel caption, upper-cased with Locale.ROOT so the text is the same on every device locale
     * rather than following locale-specific casing rules. It is exposed through lambda_3, not a
     * matching number.
     */
    private val InspectorV2GraphicsScreenLambda10: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.icv2_graphics_dialog_btn_cancel).uppercase(Locale.ROOT),
            color = Color(0xFF6200EE),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = robotoRegular)
        )
    }

    /**
     * Save caption. The fontFamily passed as its own Text argument takes precedence over the
     * style, which supplies only colour, size and weight. Exposed through lambda_2.
     */
    private val InspectorV2GraphicsScreenLambda11: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.icv2_graphics_btn_save),
            fontFamily = nunitoBlack,
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Grey screen title at the default text size, exposed through lambda_5.
     */
    private val InspectorV2GraphicsScreenLambda12: @Composable () -> Unit = {
        Text(
            stringResource(R.string.icv2_graphics_title).toString(),
            fontFamily = robotoRegular,
            style = TextStyle(color = Color.Gray),
        )
    }

    /**
     * Dialog title at 20 sp bold, with its colour given as a Text argument instead of in the
     * style. Exposed through lambda_4.
     */
    private val InspectorV2GraphicsScreenLambda13: @Composable () -> Unit = {
        Text(
            stringResource(R.string.icv2_graphics_dialog_title),
            color = Color.Black,
            fontFamily = robotoRegular,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Passes its RowScope receiver straight through, so the closure function lays out inside
     * whatever row invokes lambda_1.
     */
    private val InspectorV2GraphicsScreenClosureLambda: @Composable RowScope.() -> Unit = {
        ComposableSingletonsInspectorV2GraphicsScreenKtClosure(this)
    }

    /**
     * The false argument is composableLambdaInstance's tracked flag. The cast gives the call shape
     * of a composable lambda with a receiver: the RowScope, then the Composer, then an Int.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-306678818, false, InspectorV2GraphicsScreenClosureLambda)
            as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1231998225, false, InspectorV2GraphicsScreenLambda11)
            as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(373688123, false, InspectorV2GraphicsScreenLambda10)
            as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lambdas without a receiver take only the Composer and the Int, hence Function2 here and in
     * the other receiver-less entries.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1329595447, false, InspectorV2GraphicsScreenLambda13)
            as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-434497467, false, InspectorV2GraphicsScreenLambda12)
            as Function2<Composer, Int, Unit>

    private val InspectorV2GraphicsScreenClosure10Lambda: @Composable RowScope.() -> Unit = {
        ComposableSingletonsInspectorV2GraphicsScreenKtClosure10(this)
    }

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1001097452, false, InspectorV2GraphicsScreenClosure10Lambda)
            as Function3<RowScope, Composer, Int, Unit>

    private val InspectorV2GraphicsScreenClosure11Lambda: @Composable RowScope.() -> Unit = {
        ComposableSingletonsInspectorV2GraphicsScreenKtClosure11(this)
    }

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1528491502, false, InspectorV2GraphicsScreenClosure11Lambda)
            as Function3<RowScope, Composer, Int, Unit>

    /**
     * Unlike the RowScope entries, this passes the closure value directly, with no local lambda
     * around it.
     */
    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-872913806, false, ComposableSingletonsInspectorV2GraphicsScreenKtClosure12)
            as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-609216781, false, ComposableSingletonsInspectorV2GraphicsScreenKtClosure13)
            as Function2<Composer, Int, Unit>

    private val InspectorV2GraphicsScreenClosure2Lambda: @Composable RowScope.() -> Unit = {
        ComposableSingletonsInspectorV2GraphicsScreenKtClosure2(this)
    }

    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -2049640075,
            false,
            InspectorV2GraphicsScreenClosure2Lambda
        ) as Function3<RowScope, Composer, Int, Unit>

    private val InspectorV2GraphicsScreenClosure3Lambda: @Composable RowScope.() -> Unit = {
        ComposableSingletonsInspectorV2GraphicsScreenKtClosure3(this)
    }

    internal val lambda_11: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1577300429,
            false,
            InspectorV2GraphicsScreenClosure3Lambda
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1229536047, false, ComposableSingletonsInspectorV2GraphicsScreenKtClosure4)
            as Function2<Composer, Int, Unit>

    /**
     * Every key in this object is distinct from the others, and any new entry should keep it that
     * way.
     */
    internal val lambda_13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1465705870, false, ComposableSingletonsInspectorV2GraphicsScreenKtClosure5)
            as Function2<Composer, Int, Unit>
}
