/*
 * Builds the home screen UI in Compose. HomeScreen collects the HomeViewModel's LiveData and
 * StateFlow values as Compose state, and pull-to-refresh calls back into refreshAll. It overlays a
 * loading view, two pronoun dialogs and a logout redirect, each shown when its flag is set. Both
 * dialogs use the shared AlertDialogHomeInfo wrapper, which holds its own visibility flag. The
 * bottom menu keeps the selected index in local state and passes it down to BottomMenuCode or
 * BottomMenuItem for each entry. ChipSecction does the same for a row of text chips.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.BottomMenuContent
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.ui.theme.robotoRegular

// Pull-to-refresh indicator that scales in while being dragged
internal val homeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
}

// Button content that draws nothing
internal val homeEmptyButtonContent: @Composable RowScope.() -> Unit = {}

/**
 * Wires the ViewModel's streams to the UI. Every overlay below is drawn after the Box, so it sits
 * above the scrolling content whenever its flag is true. Closing a dialog or triggering a redirect
 * is left to the ViewModel calls made from the callbacks.
 */
@Composable
fun HomeScreen(mainHomeV3: MainHomeV3, homeViewModel: HomeViewModel, onReloadTest: (Boolean) -> Unit,
               onNavigate: (String) -> Unit) {
    val infoUserState = rememberSaveable {
        mutableStateOf(UserModel())
    }
    // rememberSaveable keeps this click counter across configuration changes and process
    // recreation. The same MutableState is handed to LazyColumnContent, so changes made there
    // trigger recomposition here.
    val countOnClick = rememberSaveable {
        mutableStateOf(0)
    }
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // observeAsState shows an empty UserModel until the LiveData first emits, so the content below
    // never sees a null user.
    val user = homeViewModel.user.observeAsState(UserModel())
    // These collectAsState calls read the ViewModel's StateFlows, and any new value recomposes
    // this function and re-evaluates the if blocks below.
    val isRefreshing = homeViewModel.isRefreshing.collectAsState()
    val openDialogPronoun = homeViewModel.openDialogPronoun.collectAsState()
    val openDialogErrorPronoun = homeViewModel.openDialogErrorPronoun.collectAsState()
    val userNotFound = homeViewModel.userNotFound.collectAsState()
    val isLoading = homeViewModel.isLoading.collectAsState()
    // The refresh state is recreated from isRefreshing on every recomposition, so the spinner
    // stays on until the ViewModel sets the flag back to false.
    val swipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = isRefreshing.value,
    )
    val apiResponse = homeViewModel.apiResponse.observeAsState(ApiResponseModel())
    // Plain remember, not rememberSaveable, so the chosen pronoun resets to Option1 after a
    // configuration change. It also keeps its value between openings of the dialog while the
    // screen stays composed.
    var selectedOption by remember { mutableStateOf(OptionsPronounEnum.Option1) }

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This inline indicator leaves out the scale flag that homeRefreshIndicator sets, so the
        // spinner does not scale in while dragging.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { homeViewModel.refreshAll() },
            modifier = Modifier,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
            },
        ) {
            // Segments A (profile, portal) and B (news, segment-B2 cards), as in the extract LazyColumnContent
            LazyColumn(content = LazyColumnContent(homeViewModel, countOnClick, onReloadTest, 0, user, context, onNavigate))
        }
    }

    // Placed after the Box so the loading view draws over the refreshable list while isLoading is
    // true.
    if (isLoading.value) LoadingView()
    if (openDialogPronoun.value) {
        // On confirm, the selected option's pronounName goes to the ViewModel before the settings
        // screen is switched to full screen. The dialog hides itself through its own state, since
        // the dismiss button stays hidden here.
        AlertDialogHomeInfo(
            stringResource(R.string.user_pronoun_tltle_dialog),
            content = {
                Column() {
                    // One radio row is built for each enum constant, in declaration order.
                    // Selection only updates local state until confirm is pressed.
                    OptionsPronounEnum.values().forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = selectedOption == item,
                                onClick = { selectedOption = item },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = Color(0xFF4083FA),
                                    unselectedColor = Color(0xFF99000000)
                                ))
                            // The gap scales with screen width: on a 360dp-wide screen, 360 / 30
                            // gives a 12dp spacer.
                            Spacer(modifier = Modifier.width(configuration.screenWidthDp.dp / 30))
                            // Text size also follows width: a 420dp screen gives 420 / 21 = 20sp.
                            Text(
                                text = stringResource(item.stringId),
                                color = Color(0xFF99000000),
                                fontSize = configuration.screenWidthDp.sp / 21,
                                fontFamily = robotoRegular,
                            )
                        }
                    }
                }
            },
            onClickConfirm = {
                homeViewModel.updatePronounName(selectedOption.pronounName)
                mainHomeV3.setSettingScreenFullScreen()
            },
            onClickDismiss = {}
        )
    }

    // Retry first closes the error flag, then re-runs checkPronounName, which may open either
    // dialog again. Both buttons end by calling setSettingScreenFullScreen.
    if (openDialogErrorPronoun.value) {
        AlertDialogHomeInfo(
            stringResource(R.string.taskbar_no_internet),
            content = {
                Column {
                    Text(
                        text = stringResource(R.string.taskbar_no_internet_message),
                        color = Color(0xFF99000000),
                        fontSize = configuration.screenWidthDp.sp / 20,
                        fontFamily = robotoRegular,
                    )
                }
            },
            showBtnDismiss = true,
            stringIdBtnConfirm = R.string.retry,
            colorButtons = Color(0xFF4083FA),
            onClickConfirm = {
                homeViewModel.closeDialogErrorPronoun()
                homeViewModel.checkPronounName()
                mainHomeV3.setSettingScreenFullScreen()
            },
            onClickDismiss = {
                homeViewModel.closeDialogErrorPronoun()
                mainHomeV3.setSettingScreenFullScreen()
            }
        )
    }

    // Once userNotFound is true, the user is logged out and the login activity is opened.
    if (userNotFound.value) {
        // The Unit key runs the effect once per entry into composition. If the flag drops to false
        // and rises again, the effect starts anew.
        LaunchedEffect(Unit) {
            homeViewModel.logOut()
            // The extra tells LoginRegisterMain which navigation route to open first, here the
            // login screen.
            val intent = Intent(context, LoginRegisterMain::class.java)
            intent.putExtra(
                "start-destination-route",
                LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value
            )
            context.startActivity(intent)
        }
    }
}

/**
 * Renders a Material button with empty content that forwards clicks to btnClick.
 */
@Composable
fun ButtomMenu(btnClick: () -> Unit) {
    Button(
        onClick = btnClick
    ) {}
}

/**
 * Lays out the menu entries evenly across the width and tracks which one is selected. Entries
 * titled exactly "Activacion" are drawn as a large image, and all others as icon-and-label items.
 */
@Composable
fun BottomMenu(
    items: List<BottomMenuContent>,
    modifier: Modifier = Modifier,
    // Colores para darle estilo a los items seleccionados, no seleccionados etc etc
    activeHightColor: Color = Color.Blue,
    activeTextColor: Color = Color.White,
    inactiveTextColor: Color = Color.LightGray,
    initialSelectedItemIndex: Int = 0
) {
    // Seeded once from initialSelectedItemIndex. Later changes to that argument do not reset it,
    // and an index outside the list leaves no entry highlighted.
    var selectedItemIndex by remember {
        mutableStateOf(initialSelectedItemIndex)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 0.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedItemIndex
            // The title is matched as an exact, case-sensitive string, so any other spelling falls
            // through to BottomMenuItem.
            if (item.title == "Activacion") {
                BottomMenuCode(
                    item = item,
                    isSelected = isSelected,
                    activeHightColor = activeHightColor,
                    activeTextColor = activeTextColor,
                    inactiveTextColor = inactiveTextColor,
                    onItemClick = {
                        selectedItemIndex = index
                    })
            } else {
                BottomMenuItem(
                    item = item,
                    isSelected = isSelected,
                    activeHightColor = activeHightColor,
                    activeTextColor = activeTextColor,
                    inactiveTextColor = inactiveTextColor,
                    onItemClick = {
                        selectedItemIndex = index
                    })
            }
        }
    }
}

/**
 * Draws the entry's icon as an 80dp image with 10dp padding on each side. It is wrapped in a
 * column sized to its intrinsic maximum width.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun BottomMenuCode(
    item: BottomMenuContent,
    isSelected: Boolean = false,
    activeHightColor: Color = Color.Blue,
    activeTextColor: Color = Color.White,
    inactiveTextColor: Color = Color.DarkGray,
    onItemClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
            }
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.padding(
                start = 10.dp, end = 10.dp, bottom = 0.dp, top = 0.dp
            ),
            contentAlignment = Alignment.TopCenter
        ) {
            // The image is not tinted, unlike BottomMenuItem's icon, so it keeps its own colors
            // whatever isSelected is.
            Image(
                painter = painterResource(item.iconId),
                contentDescription = item.title,
                modifier = Modifier.size(80.dp),
            )
        }
    }
}

/**
 * Stacks a top divider, a 28dp icon and the title in a clickable column. Selection is shown by the
 * divider and the icon tint.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun BottomMenuItem(
    item: BottomMenuContent,
    isSelected: Boolean = false,
    activeHightColor: Color = Color.Blue,
    activeTextColor: Color = Color.White,
    inactiveTextColor: Color = Color.DarkGray,
    onItemClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                // Invokes the parent's callback, which stores this entry's index so the whole menu
                // recomposes with the new selection.
                onItemClick()
            }
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 2dp bar stays in the layout when unselected and is only made transparent, so item
        // heights do not shift when the selection changes.
        Divider(thickness = 2.dp, color = if (isSelected) Color(64, 131, 255, 255) else Color.Transparent)
        Box(
            modifier = Modifier
                .background(
                    color = Color.Transparent
                )
                .padding(
                    start = 10.dp, end = 10.dp, top = 0.dp, bottom = 0.dp
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is tinted with the same color as the divider when selected, and light gray
            // otherwise.
            Icon(
                painter = painterResource(item.iconId),
                contentDescription = item.title,
                modifier = Modifier.size(28.dp),
                tint = if (isSelected) Color(64, 131, 255, 255) else Color.LightGray,
            )
        }
        Text(text = item.title, color = inactiveTextColor)
    }
}

/**
 * Parses a fixed web address into an ACTION_VIEW Intent and emits no composable content.
 */
@Composable
fun Rewards() {
    val bottomUrl = "https://news.example/en/science-education/brand-new-category-chemical-reactions/"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bottomUrl))
}

/**
 * Shows a horizontally scrolling row of text chips, and the chip at the selected index is drawn in
 * blue. The first chip starts selected, and an empty list renders an empty row.
 */
@Composable
fun ChipSecction(chips: List<String>) {
    var selectedChipIndex by remember {
        mutableStateOf(0)
    }

    LazyRow {
        // Items are addressed by index so the click handler can store that position directly in
        // selectedChipIndex.
        items(chips.size) { index ->
            Box(
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
                    .clickable {
                        selectedChipIndex = index
                    }
            ) {
                Text(
                    text = chips[index],
                    color = if (selectedChipIndex == index) Color.Blue else Color.DarkGray
                )
            }
        }
    }
}

/**
 * Wraps a Material AlertDialog with screen-width-based text sizes and padding. It keeps its own
 * visibility flag, starting at true, so it shows as soon as the caller composes it.
 */
@Composable
fun AlertDialogHomeInfo(
    titleAlert: String,
    content: @Composable () -> Unit,
    showBtnDismiss: Boolean = false,
    stringIdBtnConfirm: Int = R.string.ok,
    stringIdBtnDismiss: Int = R.string.cancel,
    colorButtons: Color = Color(0xFF6200EE),
    onClickConfirm: () -> Unit = {},
    onClickDismiss: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    // The visibility flag lives in remember inside the caller's if block. If the caller stops
    // composing this dialog and later composes it again, the flag starts at true and the dialog
    // reappears.
    var alertDialogShow by remember { mutableStateOf(true) }
    if (alertDialogShow)
        // Only the confirm button sets alertDialogShow to false, and it does so before running
        // onClickConfirm. The empty onDismissRequest means tapping outside or pressing back leaves
        // the dialog open.
        AlertDialog(onDismissRequest = {
        },
            confirmButton = {
                TextButton(onClick = {
                    alertDialogShow = false
                    onClickConfirm()
                }) {
                    // Button and title text use width / 19: a 380dp-wide screen gives 20sp. The
                    // dialog's side padding of width / 15 comes to about 25dp at that width.
                    Text(
                        text = stringResource(stringIdBtnConfirm),
                        color = colorButtons,
                        fontSize = configuration.screenWidthDp.sp / 19,
                        fontFamily = robotoRegular
                    )
                }
            },
            modifier = Modifier.padding(horizontal = configuration.screenWidthDp.dp / 15),
            dismissButton = {
                if (showBtnDismiss)
                    TextButton(onClick = {
                        onClickDismiss()
                    }) {
                        Text(
                            text = stringResource(stringIdBtnDismiss),
                            color = colorButtons,
                            fontSize = configuration.screenWidthDp.sp / 19,
                            fontFamily = robotoRegular
                        )
                    }
            },
            title = {
                Column(
                    Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title stays left-aligned across the full dialog width, with 10dp of
                    // space before the content slot.
                    Text(
                        text = titleAlert,
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color(0xFFDE000000),
                        fontSize = configuration.screenWidthDp.sp / 19,
                        fontFamily = robotoRegular,
                        textAlign = TextAlign.Left
                    )
                }
            },
            text = content,
            backgroundColor = Color.White,
            contentColor = Color.White
        )
}
