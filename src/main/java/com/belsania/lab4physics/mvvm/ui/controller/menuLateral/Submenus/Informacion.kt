/*
 * Builds a scrollable About screen in Jetpack Compose entirely from app resources: a full-width
 * header image, a red icon beside a bold title and body text, and a closing image. Strings and
 * drawables come from R, so the text follows the device locale, and the only state kept is the
 * scroll position.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.NunitoBlack

@Composable
fun Informacion(darktheme:Boolean=isSystemInDarkTheme())
{


        // The outer column fills the screen and owns the scroll. rememberScrollState keeps the
        // offset across recompositions, so content taller than the screen can still be reached.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            Box(modifier= Modifier.fillMaxHeight()) {
                Column(modifier = Modifier.fillMaxWidth()) {

                    Column(modifier = Modifier.fillMaxWidth()) {
                        // FillWidth scales the image so its width matches the column and its
                        // height follows the aspect ratio. For example, a 2:1 drawable on a 400 dp
                        // wide screen ends up about 200 dp tall.
                        Image(
                            painter = painterResource(R.drawable.aboutus_img),
                            contentDescription = "back",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                        Row(modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp)) {
                            // The icon is decorative, so accessibility services skip it, and the
                            // red tint replaces the drawable's own colours.
                            Icon(
                                painter = painterResource(R.drawable.red_icon_about),
                                contentDescription = null,
                                modifier = Modifier.size(25.dp), tint = Color.Red
                            )

                            Column(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The colour is re-read from the system dark mode on each
                                // recomposition: gray when dark mode is on, black otherwise. The
                                // white background stays the same in both cases.
                                Text(
                                    text = stringResource(R.string.about_about_us),
                                    color = if (isSystemInDarkTheme()) Color.Gray else Color.Black,
                                    fontFamily = NunitoBlack
                                )
                                Text(
                                    text = stringResource(R.string.about_about_us_text),
                                    color = if (isSystemInDarkTheme()) Color.Gray else Color.Black
                                )
                            }


                        }




                        // Because padding comes before fillMaxWidth, the image is 60 dp narrower
                        // than the screen. The 100 dp top padding separates it from the text.
                        Image(
                            painter = painterResource(R.drawable.madewithlove),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 30.dp, top = 100.dp, end = 30.dp, bottom = 80.dp)
                                .fillMaxWidth()
                            )


                    }

                    }


                }
        }
    }
