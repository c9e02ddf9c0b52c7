/*
 * Renders the home screen's top bar: a tappable profile greeting, a shortcut button whose kind
 * depends on language and user type, and a notifications icon. HomeSegmentA lays the three parts
 * out in one full-width row. Each part reads the screen width from LocalConfiguration for sizing
 * and logs a tracker event when tapped. The shortcut opens a TutorIA web view only while online,
 * passing the user's id, email and token in the query string, or it opens a portal web view. Two
 * helpers at the end compare the device locale's country with a given region code.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.home.menuTopData
import com.belsania.lab4physics.mvvm.data.model.home.menuTopList
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import java.util.Locale

@Composable
fun HomeSegmentA(
    user: UserModel,
    homeViewModel: HomeViewModel,
    onClickTesting: () -> Unit
) {
    // SpaceBetween pins the profile to the start and the notifications icon to the end, leaving
    // the shortcut row between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClickTesting becomes the profile's click handler and runs after the profile tracker
        // event.
        HomeSegmentA1Profile(user, onClickTesting)
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            HomeSegmentA2Portal(user, menuTopList,homeViewModel)
        }
        HomeSegmentA3Notifications()
    }


}

// Decompiled-form call of the lazy-list item extract (HomeSegmentAItem): runs HomeSegmentA in the caller's composer.
@JvmName("HomeSegmentAInComposer")
internal fun HomeSegmentA(user: UserModel, homeViewModel: HomeViewModel, reloadTest: () -> Unit, composer: Composer, `$dirty`: Int) {
    // Wraps the three-argument composable in a composable lambda and invokes it with the given
    // composer and change flags, so a caller holding a Composer can run it directly; reloadTest is
    // passed on as onClickTesting.
    composableLambdaInstance(1583617263, true, @Composable { HomeSegmentA(user, homeViewModel, reloadTest) }).invoke(composer, `$dirty`)
}

@Composable
fun HomeSegmentA1Profile(user:UserModel, onClick: () -> Unit) {
    val config = LocalConfiguration.current
    // The tracker is fetched again on every recomposition rather than remembered.
    val tracker = TrackerFactory.getCurrentMix()
    Row(
        modifier = Modifier

            .clickable {
                // The event is logged before onClick runs, so it is recorded even if the callback
                // navigates away.
                tracker.track(TrackerEvents.HOME_PROFILE_SELECTED.name)
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ){
        // The bundled placeholder is shown when the URL is empty or contains "nil" or
        // "user_no_avatar"; any other value is loaded asynchronously as a remote image.
        if(user.imageUrl.contains("nil")|| user.imageUrl.contains("user_no_avatar") ||user.imageUrl.isEmpty()){
            // The avatar is one ninth of the screen width, e.g. 360dp / 9 = 40dp.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.noimage_btn),
                contentDescription = "Profile",
                modifier = Modifier

                    .size(config.screenWidthDp.dp / 9),

                )
        }else {
            // Every "http:" in the URL is replaced with "https:" before loading, so an http avatar
            // address is requested over https.
            Image(
                painter = rememberAsyncImagePainter(user.imageUrl.replace("http:" , "https:")),
                contentDescription = "Profile",
                modifier = Modifier
                    .size(config.screenWidthDp.dp / 9),

                )
        }
        // The greeting is capped at a third of the screen width, e.g. 360dp gives 120dp, which
        // lets a long name wrap and then ellipsize.
        Row(
            modifier = Modifier.width(config.screenWidthDp.dp/3),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The font scales with the screen width, e.g. 360 / 30 = 12sp.
            Text(
                text = stringResource(id = R.string.hello) + " ",
                color = Color.Black,
                fontSize = config.screenWidthDp.sp / 30,
                style = MaterialTheme.typography.subtitle2
            )

            // Only the first word of the first name is shown, e.g. "Ana María" becomes "Ana"; a
            // null or blank name shows "...".
            val textName = if(user.firstName.isNullOrBlank()){
                "..."
            }else{
                // first cannot fail here: a non-blank name has a non-space character, so splitting
                // on spaces leaves at least one non-empty token.
                user.firstName.split(" ").first {it != " " && it != ""}
            }
            Text(
                text = textName,
                modifier = Modifier
                    .padding(start = 2.dp),
                color = Color.Black,
                fontSize = config.screenWidthDp.sp / 30,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis, //... Al final del texto
                maxLines = 2, // es el número máximo de líneas. (NO USAR EL PARAMETRO '\n'

                style = MaterialTheme.typography.subtitle2)
        }
    }
}

@Composable
fun HomeSegmentA2Portal(user: UserModel, menuTopList: menuTopData,homeViewModel: HomeViewModel) {
    val idUser: String = user.id.toString()
    val userEmail = user.email
    val userToken = user.uniqueToken
    val context= LocalContext.current

    val tracker = TrackerFactory.getCurrentMix()
    // The base URL comes from the config loader. The email is encoded with "@" kept literal and
    // the token is fully encoded. The URL is rebuilt on every recomposition.
    var mURL = "${Lab4BC.getConfigLoader().tutorIAUrl}/tutoria?user_id=$idUser&user_email=${Uri.encode("$userEmail", "@")}&user_token="+Uri.encode("$userToken")

    // Outside the "es-la" language this composable emits nothing, so the middle row of
    // HomeSegmentA stays empty.
    if (Lab4BCv2.getInstance().language == "es-la") {
        // Only the "STUDENT" user type gets the TutorIA button; every other type gets the Portal
        // button.
        if (user.userType == "STUDENT") {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .clickable {
                        // Connectivity is checked again at tap time; an offline tap does nothing
                        // and logs no event.
                        if (homeViewModel.utils.isOnline(context)) {

                            val intent = Intent(context, WebViewTutorIA::class.java)
                            intent.putExtra("URL", mURL)
                            context.startActivity(intent)
                            // The TutorIA event is logged only after the web view activity has
                            // been started.
                            tracker.track(TrackerEvents.HOME_TUTORIA_SELECTED.name)
                        }
                    }
                    .background(
                        Brush.verticalGradient(
                            if (homeViewModel.utils.isOnline(context)) {
                                // The online check runs during composition, so the colours change
                                // only when something else triggers a recomposition, not when
                                // connectivity itself changes.
                                listOf(Color(81, 211, 197), Color(53, 112, 243))
                            } else {
                                listOf(
                                    Color(226, 230, 237, 255),
                                    Color(226, 230, 237, 255)
                                )
                            }
                        )
                    ),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 5.dp, horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same online check picks a white icon and label or grey-tinted ones,
                    // matching the flat grey background used when offline.
                    if (homeViewModel.utils.isOnline(context)) {
                        Image(
                            painter = rememberAsyncImagePainter(R.drawable.ic_tutoria),
                            contentDescription = "TutorIA",
                            modifier = Modifier
                                .size(24.dp),
                        )
                        Text(
                            text = " TutorIA",
                            color = Color.White,
                            fontFamily = nunitoBold
                        )
                    } else {
                        Image(
                            painter = rememberAsyncImagePainter(R.drawable.ic_tutoria),
                            contentDescription = "TutorIA",
                            modifier = Modifier
                                .size(24.dp),
                            colorFilter = ColorFilter.tint(color = Color(128, 134, 154, 255))
                        )
                        Text(
                            text = " TutorIA",
                            color = Color(128, 134, 154, 255),
                            fontFamily = nunitoBold
                        )
                    }

                }
            }
        } else {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .clickable {

                        val intent = Intent(context, WebViewScreen::class.java)
                        // The portal opens a fixed address with no user data, and unlike TutorIA
                        // it is not gated on connectivity.
                        intent.putExtra("URL", "https://portal.sciencekit.example/")
                        context.startActivity(intent)
                        tracker.track(TrackerEvents.HOME_BELSANIA_PORTAL_SELECTED.name)
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(81, 211, 197), Color(53, 112, 243))
                        )
                    ),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 5.dp, horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses an Icon with a white tint, unlike the TutorIA branch, which loads its
                    // drawable through the async image painter.
                    Icon(
                        painter = painterResource(R.drawable.teacherportal_ic),
                        contentDescription = "TutorIA",
                        modifier = Modifier
                            .size(24.dp),
                        tint = Color.White,

                        )
                    Text(
                        text = " Portal",
                        color = Color.White,
                        fontFamily = nunitoBold
                    )

                }
            }
        }
    }
}

@Composable
fun HomeSegmentA3Notifications(){
    val config = LocalConfiguration.current
    val tracker = TrackerFactory.getCurrentMix()
    // A tap here only logs the notifications event; nothing else happens.
    Box(
        modifier = Modifier
            .clickable {
                tracker.track(TrackerEvents.HOME_NOTIFICATIONS_SELECTED.name)
            },
        contentAlignment = Alignment.Center
    ){
        // The icon is one twelfth of the screen width, e.g. 360dp / 12 = 30dp, with 5dp of padding
        // taken from inside that size.
        Icon(
            painter = painterResource(R.drawable.ic_notifications_black_24dp),
            contentDescription = "notification",
            modifier = Modifier
                .size(config.screenWidthDp.dp/12)
                .padding(5.dp),
            tint = Color.Black

        )
    }
}

//region Validacion

fun obtenerRegionDispositivo():String{
    // The country code is read from the JVM default locale, not from SIM or network data.
    val regionCel= Locale.getDefault().country
    println("regin cel: $regionCel")
    return regionCel
}

fun validarRegion(regionPermitida:String):Boolean{
    // The comparison is exact and case-sensitive, e.g. an allowed region of "mx" never matches a
    // country of "MX".
    return obtenerRegionDispositivo()==regionPermitida
}
//endregion
