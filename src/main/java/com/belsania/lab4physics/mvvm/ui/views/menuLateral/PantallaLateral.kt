/*
 * Draws a side navigation drawer with a vertical gradient background, a close icon, a heading, a
 * scrollable list of destinations and a logout row pinned to the bottom. Drawer reads the current
 * route through currentRoute, so the list item whose ruta equals that route is marked selected and
 * the marking follows navigation. Each item is drawn by DrawerItem, which sends a tracking event
 * before running the handler Drawer passes in. The openDialog state, created in Drawer and passed
 * to the logout row's handler, decides whether the logout confirmation AlertDialog is composed.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belsania.event.TrackerFactory
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular
import kotlinx.coroutines.CoroutineScope

@Composable
fun Drawer(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    menu_items:List<Destinos>,
    onLogOut:()->Unit,
) {
    // The two colours feed Brush.verticalGradient below, which runs from Degradado1 at the top to
    // Degradado2 at the bottom.
    val degradado = listOf(colorResource(id = R.color.Degradado1), colorResource(id = R.color.Degradado2))
    // remember keeps this flag across recompositions, and it starts false, so the dialog is hidden
    // when the drawer first appears.
    val openDialog = remember { mutableStateOf(false)}
    // Forcing left-to-right layout keeps the icons, padding and start alignment on the same side
    // even when the device locale is right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(Brush.verticalGradient(degradado))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            )
            {
                Row(
                    modifier = Modifier.padding(start = 20.dp, top = 50.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The click handler comes from PantallaLateralDrawerClosure1x1x1x1x1, built
                    // from the same scope and scaffoldState that Drawer received.
                    IconButton(onClick = PantallaLateralDrawerClosure1x1x1x1x1(scope, scaffoldState)) {
                        Icon(painterResource(R.drawable.ic_hide), "Cerrar Navegacion", modifier = Modifier, tint = Color.White)
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(start = 36.dp, top = 50.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(R.string.more_options),
                        color = colorResource(id = R.color.white),
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold, fontFamily = robotoRegular
                    )
                }
                // fillMaxHeight(0.7f) caps the list at 70% of the height left in the column, and
                // verticalScroll lets a longer list scroll. Because padding comes after
                // verticalScroll, the 50.dp top gap is part of the scrolled content and scrolls
                // away with the items.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(0.7f)
                        .verticalScroll(rememberScrollState())
                        .padding(top = 50.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // currentRoute returns a value backed by Compose State, so a navigation change
                    // recomposes this block and moves the selected marking.
                    val currentRoute = currentRoute(navController)
                    // One DrawerItem is emitted per entry, in list order, and an empty list leaves
                    // this area blank. An item is selected only when its ruta equals the current
                    // route, so a null route selects no item whose ruta is non-null.
                    for (destinos in menu_items) {
                        DrawerItem(
                            item = destinos,
                            selected = currentRoute == destinos.ruta,
                            PantallaLateralDrawerClosure1x1x1x3x1x1(
                                navController,
                                destinos,
                                scope,
                                scaffoldState
                            )
                        )
                    }
                }
                // fillMaxHeight(1f) takes the height remaining below the list, and
                // Arrangement.Bottom pushes the logout row to the bottom of that space.
                Column(
                    modifier=Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxHeight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally)
                {
                    // remember keyed on openDialog keeps the same click handler across
                    // recompositions for as long as openDialog is the same state object.
                    Row(
                        Modifier
                            .clickable(onClick = remember(openDialog) { PantallaLateralDrawerClosure1x1x1x4x1x1(openDialog) })
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_logout2),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 20.dp),
                            tint = Color.White
                        )
                        // Since the text is the only weighted child in the Row, weight(0.8f) gives
                        // it all the width that remains after the icon.
                        Text(
                            text = stringResource(id = R.string.close_session),
                            modifier = Modifier
                                .weight(0.8f)
                                .padding(start = 20.dp),
                            color = colorResource(id = R.color.white),
                            fontSize = 20.sp,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
            // The dialog is composed only while openDialog.value is true, and it is removed as
            // soon as the flag turns false again.
            if(openDialog.value){
                val context = LocalContext.current
                val activity = LocalContext.current as? Activity
                // onDismissRequest and the two buttons use handlers from the
                // PantallaLateralDrawerClosure factories. The dismiss button's handler is built
                // from openDialog, and the confirm button's handler is built from onLogOut.
                AlertDialog(
                    onDismissRequest = PantallaLateralDrawerClosure1x2,
                    confirmButton = { PantallaLateralDrawerClosure1x3(onLogOut, 0)() },
                    modifier = Modifier.padding(horizontal = 15.dp),
                    dismissButton = { PantallaLateralDrawerClosure1x4(openDialog)() },
                    title = { androidx.compose.material.Text(stringResource(R.string.dialog_logout), modifier = Modifier.padding(bottom = 10.dp), color = Color.Black, style = androidx.compose.ui.text.TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = com.belsania.lab4physics.ui.theme.RobotoRegular)) },
                    backgroundColor = Color.White
                )
            }
        }
    }
}

/**
 * Draws one full-width clickable row with the destination's icon and title. A click first calls
 * track with the name of item.eventMixpanel on the tracker from TrackerFactory.getCurrentMix, and
 * only then passes item to onItemClick. Because of that order, the event is sent before any
 * navigation that the handler performs.
 */
@Composable
fun DrawerItem(item: Destinos, selected: Boolean,onItemClick:(Destinos) -> Unit) {
    val mTracker = TrackerFactory.getCurrentMix()
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        mTracker.track(item.eventMixpanel.name)
                        onItemClick(item)
                    }
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier.padding(start = 20.dp),
                tint = Color.White
            )
            Text(
                text = stringResource(id = item.title),
                modifier = Modifier
                    .weight(0.8f)
                    .padding(start = 20.dp),
                color = colorResource(id = R.color.white),
                fontSize = 20.sp,
                style = MaterialTheme.typography.body1
            )
        }
    }

}

/**
 * Collects the back stack entry as Compose State, so any composable that calls this recomposes
 * after navigation. It returns null when there is no back stack entry or when the destination has
 * no route.
 */
@Composable
fun currentRoute(navController: NavHostController): String? {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    return navBackStackEntry?.destination?.route
}
