/*
 * Renders the paywall shown when premium content is blocked: a banner with four feature bullets,
 * then purchase buttons, with loading, trial-dialog and error-snackbar overlays drawn on top.
 * PremiumBlocked resolves the hosting Activity through findActivity and collects the
 * PremiumViewModel flows. It then passes the view model and the loaded fonts down to
 * GetPremiumContent and GetPremiumButtons. GetPremiumButtons reads the user's plan to decide which
 * buttons appear. Each button logs a tracker event, then either navigates to the "trial" route or
 * asks the view model to launch the billing flow with the Activity. ToolbarPremium is a separate
 * transparent app bar whose back arrow is wired to the back-pressed dispatcher.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.premium.ModelPlan
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import org.json.JSONObject

/**
 * Entry composable for the screen; the view model defaults to the Hilt-provided instance, so
 * callers normally pass only the NavController.
 */
@Composable
fun PremiumBlocked(navController: NavController, model: PremiumViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // An Activity is required because billing setup and the billing flow both receive it;
    // findActivity throws if the composition is not hosted inside one.
    val activity = context.findActivity()

    // Each collectAsState subscription re-runs this composable when its flow emits, which is how
    // the overlays below appear and disappear.
    val isLoading by model.isLoading.collectAsState()
    val isLoadingBlock by model.isLoadingBlock.collectAsState()
    val dialogPremium by model.dialogPremium.collectAsState()
    val error by model.error.collectAsState()
    val errorMsj by model.errorMsj.collectAsState()

    val configuration = LocalConfiguration.current

    // Called in the composable body, so it executes on the first composition and again on every
    // recomposition triggered by the states above.
    model.billingSetup(activity)

    // Load custom fonts
    val fontFamilyNunitoBlack: FontFamily = remember {
        // remember keeps the FontFamily across recompositions, so the font resource is resolved
        // once while this composable stays in the composition; the !! throws if ResourcesCompat
        // cannot resolve the font.
        FontFamily(ResourcesCompat.getFont(context, R.font.nunitoblack)!!)
    }
    val fontFamilyNunitoBold: FontFamily = remember {
        FontFamily(ResourcesCompat.getFont(context, R.font.nunitobold)!!)
    }

    // Content and buttons are stacked vertically; the buttons column fills the height left below
    // the content and centers its buttons in it.
    Column {
        GetPremiumContent(Modifier, fontFamilyNunitoBlack, fontFamilyNunitoBold, navController)
        GetPremiumButtons(Modifier, fontFamilyNunitoBold, context, navController, model)
    }

    // The overlays are emitted after the Column, so they are drawn on top of it; each flag is
    // checked on its own, so more than one overlay can be visible at once.
    if (isLoading) {
        LoadingView()
    }

    if (isLoadingBlock) {
        LoadingFullScreen()
    }

    if (dialogPremium) {
        DialogTrial()
    }

    // The error state is nullable, so the !! throws NullPointerException if it ever holds null;
    // the same applies to errorMsj inside the snackbar text.
    if (error!!) {
        // Calcular tamaño
        val minUnidadPuntos = configuration.screenHeightDp.dp // Altura total en puntos
        // Example: on a screen 800 dp tall, size is 790 dp; size sets both width and height, so
        // the box is a 790 by 790 dp square.
        val size = minUnidadPuntos - 10.dp // Resta 10 dp

        // Arrangement.Bottom pushes the snackbar to the lower edge of that box, 10 dp short of the
        // full screen height.
        Column(
            modifier = Modifier
                .size(size), // Aplicar el tamaño
            verticalArrangement = Arrangement.Bottom // Alinea al fondo
        ) {
            // Snackbar en la parte inferior
            Column {
                // The snackbar has no action and no timeout of its own; it stays visible for as
                // long as error is true.
                Snackbar(
                    modifier = Modifier.padding(8.dp),
                    elevation = 10.dp,
                    content = { Text(text = errorMsj!!) }
                )
            }
        }
    }
}


// Función generadora del contenido del Layout premium
@Composable
fun GetPremiumContent(
    modifier: Modifier,
    fontFamilyNunitoBlack: FontFamily,
    fontFamilyNunitoBold: FontFamily,
    navController: NavController
) {
    // The modifier argument is also reused by the inner Box and Column, so anything a caller adds
    // to it is applied at all three levels.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Imagen
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // FillWidth scales the banner to the column width and lets its height follow the
            // image's aspect ratio.
            Image(
                painter = painterResource(R.drawable.banner_prem),
                contentDescription = "Bienvenido",
                modifier = Modifier
                    .padding(bottom = 15.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }

        // Contenido
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 50.dp, top = 0.dp, end = 40.dp, bottom = 7.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title color is an RGB triple with full alpha.
            Text(
                text = stringResource(R.string.get_premium_title_all_in_one),
                color = Color(75, 60, 60),
                style = TextStyle(fontFamily = fontFamilyNunitoBlack),
                fontSize = 19.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(15.dp))

            // The four bullet rows share one layout: a 15 dp black circle icon, a 10 dp gap and a
            // description string. Only the string resource differs, so a new bullet is added by
            // copying a row together with its preceding 15 dp spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.get_premium_description_1_all_in_one),
                    color = Color(77, 77, 77),
                    fontSize = 16.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.get_premium_description_2_all_in_one),
                    color = Color(77, 77, 77),
                    fontSize = 16.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.get_premium_description_3_all_in_one),
                    color = Color(77, 77, 77),
                    fontSize = 16.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.get_premium_description_4_all_in_one),
                    color = Color(77, 77, 77),
                    fontSize = 16.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }
        }
    }
}

// Función generadora de los Botones del layout premium
@Composable
fun GetPremiumButtons(
    modifier: Modifier,
    fontFamilyNunitoBold: FontFamily,
    context: Context,
    navController: NavController,
    viewModel: PremiumViewModel,
) {
    // Resolved again from the passed context because launchBillingFlow takes the Activity, not a
    // plain Context.
    val activity = context.findActivity()

    // plan comes from LiveData, so a placeholder ModelPlan serves as the initial value until the
    // view model posts one. The trial button below shows only when usergroup_name is not "TRIAL"
    // and trial_consumed is false.
    val plan = viewModel.plan.observeAsState(ModelPlan("", "", false))
    val price by viewModel.price.collectAsState()
    val currencyCode by viewModel.currencyCode.collectAsState()
    // The current tracker mix is captured during composition and reused by both click handlers.
    val activeMix = TrackerFactory.getCurrentMix()

    // fillMaxHeight takes whatever height the parent Column has left after the content section,
    // and Arrangement.Center centers the buttons vertically in it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // Valida si existe un plan trial para el usuario
        if (plan.value.usergroup_name != "TRIAL" && !plan.value.trial_consumed) {

            // boton prueba gratis
            Button(
                onClick = {
                    Log.i("PremiumBlocked", "Navegando a get trial")

                    // Emite evento premium trial button
                    val json = JSONObject()
                    json.put(TrackerProperties.source_name.name, "LAB4UAPP")
                    activeMix.track(TrackerEvents.PAYWALL_FREE_TRIAL_SELECTED.name, json)

                    navController.navigate("trial")
                },
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp, vertical = 0.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(2.dp, Color(0xFF1885F5)),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.White,
                    contentColor = Color(0xFF1885F5)
                )
            ) {
                // The trial click posts PAYWALL_FREE_TRIAL_SELECTED with source_name set to
                // "LAB4UAPP" before calling navigate, so the event is recorded before the route
                // change runs.
                Text(
                    text = stringResource(R.string.try_premium),
                    modifier = Modifier
                        .padding(
                            top = 5.dp,
                            bottom = 5.dp
                        ),
                    fontSize = 18.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }
        }

        // This 10 dp spacer is emitted whether or not either button is shown.
        Spacer(modifier = Modifier.height(10.dp))

        // boton comprar premium
        if (plan.value.usergroup_name != "PREMIUM_6_MONTHS" && plan.value.usergroup_name != "PREMIUM") {
            // Shown unless usergroup_name is "PREMIUM_6_MONTHS" or "PREMIUM". Example: "TRIAL"
            // with trial_consumed true hides the trial button and shows only this one, while
            // "PREMIUM" with trial_consumed false shows only the trial button. Tapping logs
            // PAYWALL_GET_PREMIUM_SELECTED without properties, then hands the Activity to
            // launchBillingFlow.
            Button(
                onClick = {
                    Log.i("PremiumBlocked", "Lanzando BillingFlow")

                    // Emite evento premium button
                    activeMix.track(TrackerEvents.PAYWALL_GET_PREMIUM_SELECTED.name)

                    viewModel.launchBillingFlow(activity)
                },
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp, vertical = 0.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF1885F5)
                )
            ) {
                // The label color is white with alpha 222 of 255, so it is slightly translucent
                // over the blue button.
                Text(
                    text = stringResource(R.string.navbar_get_premium),
                    modifier = Modifier
                        .padding(
                            top = 5.dp,
                            bottom = 5.dp
                        ),
                    color = Color(255, 255, 255, 222),
                    fontSize = 18.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold)
                )
            }

            // The price line joins price, currency code and premium_text with spaces. For example,
            // a price of 4.99 and the code USD produce "4.99 USD " followed by the string
            // resource. It is rendered only alongside the buy button.
            Text(
                text = "$price $currencyCode ${stringResource(R.string.premium_text)}",
                modifier = Modifier.padding(5.dp),
                color = Color.Black,
                fontSize = 10.sp,
                style = TextStyle(fontFamily = fontFamilyNunitoBold)
            )
        }
    }
}

/**
 * Follows baseContext one wrapper at a time until an Activity appears. Example: a
 * ContextThemeWrapper around an Activity returns on the second loop pass.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reached when the chain ends in a context that is neither an Activity nor a ContextWrapper,
    // for example an Application context, whose base context is not a wrapper.
    throw IllegalStateException("No se pudo encontrar un Context")
}

/**
 * Back-arrow top bar with no title, a transparent background and zero elevation, so it blends with
 * the content beneath.
 */
@Composable
fun ToolbarPremium(navController: NavController) {
    // The dispatcher is null when no OnBackPressedDispatcherOwner is provided; the nullable value
    // is passed on as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The back button's click handler is built from that dispatcher by
    // PremiumBlockedViewToolbarPremiumClosure1x1.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = PremiumBlockedViewToolbarPremiumClosure1x1(dispatcher),
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.Gray, // Color de la flecha
                        modifier = Modifier.size(40.dp) // Tamaño del icono
                    )
                }
            )
        },
        backgroundColor = Color.Transparent, // Hacer la barra transparente
        elevation = 0.dp // Eliminar la sombra para integrarse mejor
    )
}
