/*
 * Hosts the home activity. In onCreate it forces immersive portrait mode, runs the app-upgrade
 * step, registers a tracking super property and then sets Compose content inside Lab4PhysicsTheme.
 * The content is built through HomeContent and MainHomeV3OnCreateContent, which receive the
 * activity itself, so the string-routed NavHost in Navigation can reach the activity-scoped
 * homeViewModel and premiumViewModel. Destinations pass a Boolean to onShowBottomBar to show or
 * hide the tab bar. The class also holds the code-activation screen's pieces, WebView screens and
 * the system-UI helpers that onResume reapplies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.dashboard.landingpage.article.model.article
import com.belsania.lab4physics.dashboard.landingpage.article.ui.views.ArticleScreen
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.BottomMenu
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.HomeScreen
import com.belsania.lab4physics.mvvm.data.model.home.BottomMenuContent
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.Blog2
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.HelpScreen
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.Informacion
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.mvvm.ui.controller.thematics.ThematicsDetailScreen
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.activation_cta.ActivationCtaMainScreen
import com.belsania.lab4physics.mvvm.ui.views.courses.CoursesScreen
import com.belsania.lab4physics.mvvm.ui.views.downloads.DownloadsScreen
import com.belsania.lab4physics.mvvm.ui.views.exercise.ListExerciseScreen
import com.belsania.lab4physics.mvvm.ui.views.menuLateral.Configuracion
import com.belsania.lab4physics.mvvm.ui.views.podcast.Podcast
import com.belsania.lab4physics.mvvm.ui.views.premium.GetTrial
import com.belsania.lab4physics.mvvm.ui.views.premium.PremiumBlocked
import com.belsania.lab4physics.mvvm.ui.views.quizzes.ListQuizzesScreen
import com.belsania.lab4physics.mvvm.ui.views.stickers.StickersScreen
import com.belsania.lab4physics.mvvm.ui.views.thematics.ThematicsScreen
import com.belsania.lab4physics.mvvm.utils.Utils
import com.belsania.lab4physics.ui.theme.largeCorners
import com.belsania.lab4physics.ui.theme.typography
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainHomeV3 : Hilt_MainHomeV3() {

    /**
     * Helper instance that onCreate uses only to run processAppUpgrade with this activity as its
     * argument.
     */
    val utils = Utils()
    /**
     * Activity-scoped through viewModels(), so it is created on first access and survives
     * configuration changes. The same instance goes to HomeScreen and to both HelpScreen routes
     * ("support" and "pantalla2").
     */
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * This instance is handed only to GetTrial. The "activation_cta" route calls setters on the
     * PremiumViewModel type, not on this instance.
     */
    val premiumViewModel: PremiumViewModel by viewModels()

    // Only single-pointer touches are delivered
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Because of the && short-circuit, a null event or one with two or more pointers never
        // reaches super, so no child view sees it. For example, a second finger landing gives
        // pointerCount 2, and that event and every later event of the pinch are dropped.
        return ev != null && (ev.pointerCount == 1 && super.dispatchTouchEvent(ev))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the Hilt base class can inject dependencies and the window
        // exists before its decor view flags are set below.
        super.onCreate(savedInstanceState)
        setSettingScreenFullScreen()
        utils.processAppUpgrade(this)
        // Registers a super property whose key is the name of the source_name enum constant, so
        // the tracker can attach it to events sent after this point.
        TrackerFactory.getCurrentMix().properties
            .registerSuperProperties(TrackerProperties.source_name.name, "ACMEAPP")
        // The activity passes itself into HomeContent so that composables further down can call
        // its members and view models.
        setContent {
            Lab4PhysicsTheme {
                HomeContent(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // System UI flags set earlier can be cleared while another window is in front. Reapplying
        // them here restores immersive portrait mode after the user returns.
        setSettingScreenFullScreen()
    }

    /**
     * Wraps the navigation graph in a left-to-right layout direction, so right-to-left locales do
     * not mirror any destination. The call below resolves to the other overload because its first
     * argument is a NavHostController.
     */
    @Composable
    fun Navigation(
        mainHomeV3: MainHomeV3,
        navController: NavHostController,
        onReloadTest: (Boolean) -> Unit,
        onShowBottomBar: (Boolean) -> Unit,
    ) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Navigation(navController, mainHomeV3, onReloadTest, onShowBottomBar)
        }
    }

    /**
     * Shows only the item's icon, at 80 dp. The item's title becomes the image's content
     * description for accessibility.
     */
    @Composable
    fun BottomMenuCode(
        item: BottomMenuContent,
        isSelected: Boolean = false,
        activeHightColor: Color = Color.Blue,
        activeTextColor: Color = Color.White,
        inactiveTextColor: Color = Color.DarkGray,
        onItemClick: () -> Unit
    ) {


        // IntrinsicSize.Max makes the column exactly as wide as its widest child: the 80 dp image
        // plus 10 dp start and end padding gives 100 dp.
        Column(
            modifier = Modifier
                .clickable { }
                .width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(id = item.iconId),
                    contentDescription = item.title,
                    modifier = Modifier.size(80.dp),
                )
            }
        }
    }

    /**
     * Code-entry screen. All of its state lives in remember, so it starts over each time the
     * "class" destination leaves composition and comes back.
     */
    @Composable
    fun ClassRoom() {
        var isLoading by remember { mutableStateOf(false) }
        var isEnable by remember { mutableStateOf(true) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The entered text is hoisted here. The text field only shows what it reads from
                // this variable, and its change lambda writes the new value back.
                var activationText by remember { mutableStateOf("") }
                var codeDialogResponse by remember { mutableStateOf("") }
                // Kept as a MutableState object rather than a delegated var so that the
                // showCodeDialog and setToFalse extensions, and CodeDialog, can operate on the
                // same holder.
                val openDialog = remember { mutableStateOf(false) }

                // Code-activation widgets of this activity
                CodeScreenTitle()
                CodeInstructionsText()
                CodeActivationTextField(
                    activationText,
                    { activationText = it }
                )
                // A click launches on the activity's lifecycleScope, which is cancelled when the
                // activity is destroyed. The launched block sets openDialog to true.
                EnterCodeButton(
                    activationText,
                    onEnterClick = { lifecycleScope.launch { openDialog.showCodeDialog() } },
                    isEnable
                )
            }
        }
    }

    /**
     * Emits nothing when show is false, so the indicator takes no layout space while hidden.
     */
    @Composable
    private fun CustomCircularIndicator(show: Boolean) {
        if (show) {
            CircularProgressIndicator()
        }
    }

    /**
     * The text is captured when the button is clicked, so the callback receives whatever was typed
     * by that moment. When shouldEnable is false, clicks are ignored.
     */
    @Composable
    private fun EnterCodeButton(activationText: String, onEnterClick: (String) -> Unit, shouldEnable: Boolean) {
        Button(
            onClick = { onEnterClick(activationText) },
            enabled = shouldEnable
        ) {
            Text(
                text = stringResource(R.string.btn_enter)
            )
        }
    }

    /**
     * AlertDialog is visible whenever it is composed, so the caller must compose this only while
     * openDialog.value is true. Tapping outside the dialog or pressing back sets it to false
     * through onDismissRequest. A code of exactly "200" selects the success variants of both the
     * title and the button.
     */
    @Composable
    private fun CodeDialog(
        openDialog: MutableState<Boolean>,
        code: String,
        codeMessage: (String) -> String,
        goBackToDashboard: () -> Unit
    ) {
        // Uses the app's medium shape from largeCorners, not the MaterialTheme shapes.
        val dialogShape = largeCorners.medium

        AlertDialog(
            onDismissRequest = {
                openDialog.setToFalse()
            },
            confirmButton = { CodeDialogContent(openDialog, code, goBackToDashboard) },
            title = { CodeDialogTitle(code) },
            text = { CodeDialogConfirm(codeMessage, code) },
            shape = dialogShape
        )
    }

    @Composable
    private fun CodeInstructionsText() {
        Text(
            text = stringResource(R.string.dialog_enter_code_text),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding))
        )
    }

    /**
     * Styled with the app's own typography.h5, while CodeDialogTitle uses
     * MaterialTheme.typography.h5.
     */
    @Composable
    private fun CodeScreenTitle() {
        Text(
            text = stringResource(R.string.dialog_enter_code_title),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding)),
            style = typography.h5
        )
    }

    /**
     * Stateless field: the value always comes from the caller. If onTextChange does not update
     * text, typed characters are not shown.
     */
    @Composable
    fun CodeActivationTextField(
        text: String,
        onTextChange: (String) -> Unit
    ) {

        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.single_padding)
            ),
            label = { CodeActivationTextFieldLabel() }
        )
    }

    /**
     * When composed, this starts an ACTION_VIEW intent for the parsed URI, which opens in whatever
     * app handles it, and then lays out a WebView for the blog page.
     */
    @Composable
    fun Rewards() {
        val uri = Uri.parse("https://acme-labs.example/en/science-education/brand-new-category-chemical-reactions/")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        val URL = "https://acme-labs.example/en/blog/"
        // factory loads the page when the WebView is created. update runs right after factory and
        // again on later recompositions, so each of those calls also issues loadUrl.
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(URL) } },
            update = { webView -> webView.loadUrl(URL) }
        )
    }

    /**
     * Full WebView screen. The factory loads the page when the view is created, and update issues
     * the same load on each update call.
     */
    @Composable
    fun Stickers() {
        val URL = "https://acme-labs.example/en/lab-in-your-pocket/"
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(URL) } },
            update = { webView -> webView.loadUrl(URL) }
        )
    }

    @Composable
    fun MainScreen() {
        // Scaffold places the bottom menu in its bottomBar slot and MainScreenContent in the
        // content slot.
        Scaffold(
            bottomBar = { MainScreenBottomBar() },
            content = { MainScreenContent() },
        )
    }

    /**
     * LAYOUT_STABLE together with LAYOUT_HIDE_NAVIGATION lays content out as if the bars were
     * hidden, so it does not jump when they appear. IMMERSIVE_STICKY lets a swipe show the bars
     * briefly, after which they hide again. Orientation is also locked to portrait.
     */
    fun setSettingScreenFullScreen() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Hides only the status bar. The navigation bar stays visible and no immersive flag is set.
     * Orientation is locked to portrait as in the full-screen variant.
     */
    fun setSettingScreenWithBottonBar() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // --------------------------------------------------------------------------------------------
    // Navigation graph


    @Composable
    fun Navigation(
        navController: NavHostController,
        mainHomeV3: MainHomeV3,
        onReloadTest: (Boolean) -> Unit,
        onShowBottomBar: (Boolean) -> Unit
    ) {
        // Routes are plain strings with no arguments; the thematic detail gets its data through
        // the saved state handle instead. Each destination lambda runs whenever that destination
        // recomposes, so the onShowBottomBar calls inside them run again each time.
        NavHost(navController, startDestination = "home") {
            composable("home") {
                HomeScreen(
                    mainHomeV3 = mainHomeV3,
                    homeViewModel = homeViewModel,
                    onReloadTest = onReloadTest,
                    onNavigate = { route -> navController.navigate(route) }
                )
                // Routes that never call onShowBottomBar keep whatever value was set last. For
                // example, going from home to "thematics-hide-tabbar" sets false, and moving on to
                // "quizzes" leaves it false until home calls it with true again.
                onShowBottomBar(true)
            }
            composable("podcast") {
                Podcast()
            }
            composable("premium") {
                PremiumBlocked(navController = navController)
            }
            composable("trial") {
                GetTrial(navController = navController, premiumViewModel = premiumViewModel)
            }
            composable("stickers") {
                StickersScreen()
            }
            composable("support") {
                HelpScreen(homeViewModel)
            }
            composable("downloads") {
                DownloadsScreen()
            }
            // Sets the activation screen's options before composing it: options are shown, while
            // the evaluation and join-class entries are not. These setters run on every
            // composition of this route.
            composable("activation_cta") {
                PremiumViewModel.setViewOptionsEnable(true)
                PremiumViewModel.setViewJoinEvaluationEnable(false)
                PremiumViewModel.setViewJoinClassEnable(false)
                // Unlike the other routes, this one forwards the callback, so the screen itself
                // decides whether the bottom bar is shown.
                ActivationCtaMainScreen(onShowBottomBar = { onShowBottomBar(it) })
            }
            composable("activation_cta_teacher") {
                CoursesScreen()
            }
            composable("class") {
                ClassRoom()
            }
            composable("rewards") {
            }
            composable("pantalla1") {
                Blog2()
            }
            composable("pantalla2") {
                HelpScreen(homeViewModel)
            }
            composable("pantalla3") {
                Informacion()
            }
            composable("pantalla4") {
                Configuracion()
            }
            // Always shows the imported top-level article value. Nothing in the route selects a
            // different article.
            composable("article") {
                ArticleScreen(article)
            }
            composable("thematics") {
                ThematicsScreen(
                    navHostController = navController,
                    showBottomBar = true
                )
            }
            // Same screen as "thematics", but it also tells the host to hide the bar.
            composable("thematics-hide-tabbar") {
                ThematicsScreen(
                    navHostController = navController,
                    showBottomBar = false
                )
                onShowBottomBar(false)
            }
            composable("thematic-detail") {
                // Shows the detail screen with the bottom bar; the "-hide-tabbar" route below
                // passes false and also hides the host bar.
                ThematicDetailRoute(navController, showBottomBar = true)
            }
            composable("thematic-detail-hide-tabbar") {
                ThematicDetailRoute(navController, showBottomBar = false)
                onShowBottomBar(false)
            }
            composable("quizzes") {
                ListQuizzesScreen(navController = navController)
            }
            composable("exercise") {
                ListExerciseScreen(navController = navController)
            }
            composable("exercise-hide-tabbar") {
                // Same list as "exercise", but with its tab bar off, and the host bar hidden as
                // well.
                ListExerciseScreen(navController = navController, showTabbar = false)
                onShowBottomBar(false)
            }
        }
    }


    // --------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------
    // Corutines
    private suspend fun openDrawer(scaffoldState: ScaffoldState) {
        // Suspends until the drawer's open animation finishes. If the calling scope is cancelled,
        // the opening stops.
        scaffoldState.drawerState.open()
    }


    /**
     * Implements the function type (Context) -> WebView, so an instance can be passed directly as
     * an AndroidView factory. The WebView fills its parent. Setting a plain WebViewClient keeps
     * link navigation inside the WebView instead of handing it to another app.
     */
    private class StickersWebViewFactory(private val mUrl: String) : (Context) -> WebView {
        override fun invoke(context: Context): WebView {
            return WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = WebViewClient()
                loadUrl(mUrl)
            }
        }
    }

    /**
     * Used as an AndroidView update callback; each call reloads the stored URL.
     */
    private class StickersWebViewUpdater(private val mUrl: String) : (WebView) -> Unit {
        override fun invoke(webView: WebView) {
            webView.loadUrl(mUrl)
        }
    }


    /**
     * Same construction as StickersWebViewFactory: a WebView that fills its parent, uses an
     * in-view WebViewClient and loads the given URL.
     */
    private class RewardsWebViewFactory(private val mUrl: String) : (Context) -> WebView {
        override fun invoke(context: Context): WebView {
            return WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = WebViewClient()
                loadUrl(mUrl)
            }
        }
    }

    /**
     * Same as StickersWebViewUpdater: reloads the stored URL on every call.
     */
    private class RewardsWebViewUpdater(private val mUrl: String) : (WebView) -> Unit {
        override fun invoke(webView: WebView) {
            webView.loadUrl(mUrl)
        }
    }

    // --------------------------------------------------------------------------------------------
    // Pieces of the screens above

    /** Home with the user's bottom bar, side menu and routes, as [MainHomeV3OnCreateContent] composes them. */
    @Composable
    private fun HomeContent(mainHomeV3: MainHomeV3) = MainHomeV3OnCreateContent(mainHomeV3).invoke()

    @Composable
    private fun MainScreenBottomBar() {
        // A fixed list of five entries, each a title and a drawable id, handed to BottomMenu in
        // this order.
        BottomMenu(
            listOf(
                BottomMenuContent("Home", R.drawable.home_menu),
                BottomMenuContent("Podcast", R.drawable.btn_record),
                BottomMenuContent("code", R.drawable.joinclasss),
                BottomMenuContent("Rewards", R.drawable.premium_ic),
                BottomMenuContent("Stickers", R.drawable.lock_tool),
            ),
        )
    }

    @Composable
    private fun MainScreenContent() {
    }

    /** Thematic chosen on the previous screen (saved state "thematic") with its detail. */
    @Composable
    private fun ThematicDetailRoute(navController: NavHostController, showBottomBar: Boolean) {
        // hiltViewModel inside a NavHost destination is scoped to that back-stack entry, so each
        // detail entry gets its own view model.
        val thematicDetailViewModel: ThematicDetailViewModel = hiltViewModel()
        // The screen that navigated here must have put a ThematicModel under "thematic" in its own
        // saved state handle before navigating. If there is no previous entry or the key is
        // absent, the result is null.
        val thematicData =
            navController.previousBackStackEntry?.savedStateHandle?.get<ThematicModel>("thematic")
        // The fetch is skipped on null, but the detail screen is still composed. While the data is
        // present, this call runs on every recomposition, not once per entry.
        thematicData?.let { data -> thematicDetailViewModel.fetchThematicDetail(data) }
        ThematicsDetailScreen(
            navHostController = navController,
            showBottonBar = showBottomBar,
            thematicsDetailViewModel = thematicDetailViewModel,
        )
    }

    @Composable
    private fun CodeDialogContent(
        openDialog: MutableState<Boolean>,
        code: String,
        goBackToDashboard: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The dialog is closed first. Navigation back to the dashboard happens only when the
            // code is exactly the string "200". Any other value, such as "404" or "200 ", just
            // closes the dialog, and the button is then labelled as retry.
            Button(onClick = {
                openDialog.value = false
                if (code == "200") goBackToDashboard()
            }) {
                Text(
                    stringResource(
                        id = if (code == "200") R.string.code_used_btn_ok else R.string.code_used_btn_retry
                    )
                )
            }
        }
    }

    @Composable
    private fun CodeDialogTitle(code: String) {
        // The title text and the button label use the same "200" test, so success and failure
        // wording always match.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = if (code == "200") R.string.code_succ_dialog_title else R.string.code_failed_dialog_title
            ),
            style = MaterialTheme.typography.h5,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    }

    /** Dialog text: the message for the code's answer. */
    @Composable
    private fun CodeDialogConfirm(codeMessage: (String) -> String, code: String) {
        // The message is produced by the caller's function from the code on each composition, so
        // the caller controls the wording for every answer.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = codeMessage(code),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun CodeActivationTextFieldLabel() {
        Text(text = stringResource(R.string.enter_code_hint))
    }

    /**
     * Writing value makes every composable that reads this state recompose. For openDialog, that
     * is what brings the dialog up.
     */
    private fun MutableState<Boolean>.showCodeDialog() {
        value = true
    }

    /**
     * Used as the dialog's onDismissRequest, so dismissing the dialog flips the shared state back
     * to false.
     */
    private fun MutableState<Boolean>.setToFalse() {
        value = false
    }
}
