/*
 * Holds fixed composable lambdas, each built once when the object is first touched and then shared
 * by every caller, so the same instance reaches navigation and layout slots instead of a new
 * lambda on each recomposition. Lambdas 1 through 9 take a NavBackStackEntry and draw one screen
 * each, 10 and 11 show localized text, 12 draws the bottom menu, and 13 is an empty content block
 * taking padding. None reads the arguments it is given, so no screen gets route arguments from the
 * back stack entry.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.belsania.lab4physics.R
import com.belsania.lab4physics.dashboard.landingpage.article.model.article
import com.belsania.lab4physics.dashboard.landingpage.article.ui.views.ArticleScreen
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.BottomMenu
import com.belsania.lab4physics.mvvm.data.model.home.BottomMenuContent
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.Blog2
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.Informacion
import com.belsania.lab4physics.mvvm.ui.views.courses.CoursesScreen
import com.belsania.lab4physics.mvvm.ui.views.downloads.DownloadsScreen
import com.belsania.lab4physics.mvvm.ui.views.menuLateral.Configuracion
import com.belsania.lab4physics.mvvm.ui.views.podcast.Podcast
import com.belsania.lab4physics.mvvm.ui.views.stickers.StickersScreen

/**
 * The filename rule is silenced because the object name does not match the file. Unchecked casts
 * are silenced because each lambda from composableLambdaInstance is cast to a plain FunctionN
 * whose last two parameters are the Composer and an Int.
 */
@Suppress("ktlint:standard:filename", "UNCHECKED_CAST")
internal object `ComposableSingletons$MainHomeV3Kt` {
    /**
     * The first argument is a fixed integer key for this lambda, and the false flag marks it as
     * not tracked; every lambda below follows the same pattern with its own key.
     */
    val lambda_1: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-1094567258, false) @Composable { _: NavBackStackEntry ->
        Podcast()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_2: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(544610665, false) @Composable { _: NavBackStackEntry ->
        StickersScreen()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_3: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1637395947, false) @Composable { _: NavBackStackEntry ->
        DownloadsScreen()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_4: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-1564786067, false) @Composable { _: NavBackStackEntry ->
        CoursesScreen()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>

    // Destination with no content.
    val lambda_5: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-1023640020, false) @Composable { _: NavBackStackEntry ->
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_6: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-477247379, false) @Composable { _: NavBackStackEntry ->
        Blog2()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_7: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(615537903, false) @Composable { _: NavBackStackEntry ->
        Informacion()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    val lambda_8: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1161930544, false) @Composable { _: NavBackStackEntry ->
        Configuracion()
    } as Function3<NavBackStackEntry, Composer, Int, Unit>
    /**
     * ArticleScreen always gets the imported article value, so every visit to this destination
     * shows the same article whatever the back stack entry holds.
     */
    val lambda_9: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1708323185, false) @Composable { _: NavBackStackEntry ->
        ArticleScreen(article)
    } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Typed with a RowScope receiver so it can fill a row-scoped slot; the receiver is ignored and
     * only the text is drawn.
     */
    val lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-159438415, false) @Composable { _: RowScope ->
        Text(
            text = stringResource(R.string.enter_code),
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Same kind of string-resource text as the row lambda above, but with no receiver, for slots
     * that take plain composable content; the string is looked up on each run, so it follows the
     * current configuration.
     */
    val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-845343126, false) @Composable {
        Text(
            text = stringResource(R.string.enter_code_hint),
        )
    } as Function2<Composer, Int, Unit>
    val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-94704513, false) @Composable {
        // The list is built anew each time this lambda runs, with five entries, each pairing a
        // label with a drawable id, passed in the order written here.
        BottomMenu(
            listOf(
                BottomMenuContent("Home", R.drawable.home_menu),
                BottomMenuContent("Podcast", R.drawable.btn_record),
                BottomMenuContent("code", R.drawable.joinclasss),
                BottomMenuContent("Rewards", R.drawable.premium_ic),
                BottomMenuContent("Stickers", R.drawable.lock_tool),
            ),
        )
    } as Function2<Composer, Int, Unit>
    /**
     * Empty body: the padding the caller passes in is dropped and nothing is drawn.
     */
    val lambda_13: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(-1801298041, false) @Composable { _: PaddingValues ->
    } as Function3<PaddingValues, Composer, Int, Unit>
}
