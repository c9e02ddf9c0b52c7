/*
 * Draws the colorimeter's entry screen: a purple top bar, a cyan gradient with a picture and a
 * description, and a white bottom panel holding a start button and a results link. The screen
 * reads the saved measurements from a Hilt-provided view model as Compose state. Whether that list
 * is empty decides between a tappable blue results link and a gray label with no click handler.
 * Navigation reaches the screen only as handlers built from the NavHostController by the Closure
 * functions.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesController
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesViewModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.ui.theme.nunitoBlack

@Composable
fun ColorimeterV2IntroScreen(
    navigation: NavHostController,
    model: ColorimeterV2SavedSamplesViewModel = hiltViewModel()
    ){

    // observeAsState starts from a one-element list holding a default measurement, so until the
    // LiveData emits, the list is non-empty and the results link is drawn enabled. Each later
    // emission recomposes the screen with the new list.
    val measurements: List<ColorimeterV2MeasurementModel> by model.listMeasurements.observeAsState(
        listOf(ColorimeterV2MeasurementModel()))

    // The navigation icon slot calls the Closure1x1 function with the controller and invokes its
    // result at once, so the icon is built fresh on each composition of the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { titleIntroColorimeterV2() },
                modifier = Modifier.shadow(elevation = 15.dp),
                navigationIcon = { ColorimeterV2IntroColorimeterV2IntroScreenClosure1x1(navigation)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF7A2AF7)),
            )
        }){
        // The gradient Box fills the whole Scaffold and stacks its two Columns on top of each
        // other, so the text column sits at the top and the white panel is drawn over the
        // gradient's lower part.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(
                colors = listOf(
                    Color(0xFF00E2FF),
                    Color(0xFF00A2D3)
                )
            ))
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                //IMAGEN
                Image(
                    painter = painterResource(id = R.drawable.img_colorimeter),
                    contentDescription = "back",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 50.dp),
                    contentScale = ContentScale.Crop
                )
                // TEXTO DESCRIPTIVO
                Text(text = stringResource(id = R.string.cv2_intro_text),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
            // fillMaxSize with Arrangement.Bottom pins the white panel to the bottom edge no
            // matter how tall the upper column grows. If the picture and text run long, the panel
            // covers their lower part rather than pushing it up.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                ) {
                    // Invoked with the current Context each time this Box recomposes, before the
                    // buttons below are laid out.
                    ColorimeterV2SavedSamplesController(LocalContext.current)

                    // The start button's clickable comes before clip, so its touch area is the
                    // full 275 by 50 dp rectangle, while only the green fill has rounded corners.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        //BOTON INICIO
                        Box(modifier = Modifier
                            .height(50.dp)
                            .width(275.dp)
                            .clickable(onClick = ColorimeterV2IntroColorimeterV2IntroScreenClosure2x1x2x1x1x1(navigation))
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(48, 189, 0)),
                            contentAlignment = Alignment.Center
                            ){
                            Text(text = stringResource(id = R.string.icv2_intro_btn_new),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontFamily = nunitoBlack,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Any non-empty list enables the link, including the initial placeholder
                        // list. An empty list draws the same string in gray with no clickable
                        // modifier, so taps on it do nothing.
                        if (measurements.isNotEmpty()){
                            Text(text = stringResource(id = R.string.icv2_intro_btn_results),
                                modifier = Modifier
                                    .padding(25.dp)
                                    .clickable(onClick = ColorimeterV2IntroColorimeterV2IntroScreenClosure2x1x2x1x1x3(navigation)),
                                color = Color(0xFF4083FA),
                                fontSize = 20.sp,
                                fontFamily = nunitoBlack,
                                textAlign = TextAlign.Center
                            )
                        }
                        else{
                            Text(text = stringResource(id = R.string.icv2_intro_btn_results),
                                modifier = Modifier
                                    .padding(25.dp),
                                color = Color.Gray,
                                fontSize = 20.sp,
                                fontFamily = nunitoBlack,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Back arrow button that only forwards clicks to onBackIntro; its accessibility label comes from
 * the bck_btn string resource.
 */
@Composable
fun btnBackIntroColorimeterV2(onBackIntro: () -> Unit) {
    IconButton(onClick = { onBackIntro() }) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.bck_btn),
        )
    }
}

@Composable
fun titleIntroColorimeterV2() {
    // The title scales with screen width: screenWidthDp divided by 20, taken in sp. A 360 dp wide
    // screen gives 18 sp and a 600 dp screen gives 30 sp. A configuration change such as rotation
    // recomposes the title with the new width.
    val configuration = LocalConfiguration.current
    Text (
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp),
        text = stringResource(id = R.string.cv2_intro_title),
        fontSize = configuration.screenWidthDp.sp / 20,
        color = Color.White,
        fontFamily = nunitoBlack
    )
}
