/*
 * Renders one tappable card for a subject lab in the home row, sized from the screen width and
 * filled with a vertical gradient of the lab's three colours. A tap first asks the view model's
 * utils whether the device is online. When online it records an analytics event naming the lab,
 * loads that lab's app data, stores it as the current science in the Lab4BCv2 singleton, then
 * starts MainMenuActivity. When offline it asks the view model to refresh everything instead.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractDAO
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity
import com.belsania.lab4physics.mvvm.data.model.home.Laboratories
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import org.json.JSONObject

// One subject lab card of the home labs row; opens that lab's dashboard (MainMenuActivity).
@Composable
fun LabsItems(homeViewModel: HomeViewModel, lab: Laboratories) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Card width is the screen width divided by 3.5, plus a 5 dp margin on each side; on a 360 dp
    // screen that gives about 103 dp per card, so roughly three and a half cards show across.
    Column(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .width(configuration.screenWidthDp.dp / 3.5f)
            .clip(RoundedCornerShape(18.dp))
            .background(Brush.verticalGradient(listOf(lab.lighColor, lab.mediumColor, lab.hightColor)))
            .clickable {
                if (homeViewModel.utils.isOnline(context)) {
                    // The selection is recorded with the lab's app key under the subject_name
                    // property before any app state changes.
                    TrackerFactory.getCurrentMix().track(
                        TrackerEvents.HOME_SUBJECT_LAB_SELECTED.name,
                        JSONObject().apply { put(TrackerProperties.subject_name.name, lab.app) }
                    )
                    // The Intent below carries no extras, so the chosen lab reaches
                    // MainMenuActivity through the state set on these two lines; both must run
                    // before startActivity.
                    L4PAbstractDAO.loadApp(lab.app)
                    Lab4BCv2.getInstance().nameCurrentScience = lab.app
                    context.startActivity(Intent(context, MainMenuActivity::class.java))
                } else {
                    // Offline: refreshing the home shows the offline card instead
                    homeViewModel.refreshAll()
                }
            }
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon side is an eighth of the screen width, for example 45 dp on a 360 dp screen.
        Image(
            painter = painterResource(id = lab.iconId),
            contentDescription = lab.app,
            modifier = Modifier.size(configuration.screenWidthDp.dp / 8)
        )
        // The title size scales with width: on a 360 dp screen, 360 / 28 gives about 12.9 sp.
        Text(
            text = stringResource(id = lab.title),
            modifier = Modifier.padding(top = 5.dp),
            color = Color.White,
            fontSize = configuration.screenWidthDp.sp / 28,
            fontFamily = nunitoBold,
            textAlign = TextAlign.Center
        )
    }
}
