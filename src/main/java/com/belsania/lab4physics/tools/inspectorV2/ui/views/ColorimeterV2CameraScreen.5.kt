package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.R

// Top bar of the colorimeter camera screen: a back button and an optional
// status light card.
@Composable
fun ElementsTopColorimeter(
    enableBtnGo:Boolean,
    showStatusLight:Boolean,
    paddindYColumnContent:Dp,
    colorStatusBarLight: Color,
    textStatusLight:String,
    onBackFisrtScreenCamera:() -> Unit
) {
    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // fila con la flecha izquierda y la luz de estado

        Row (horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            // COLUMNA CON FELCHA IZQUIERDA
            Column(
                modifier = Modifier.size(50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ){

                Icon(

                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(onClick = { onBackFisrtScreenCamera() })
                        .width(50.dp)
                        .height(50.dp) ,
                    tint = androidx.compose.ui.graphics.Color.White
                )
            }

            // LUZ DE ESTADO
            if(enableBtnGo && showStatusLight){
                Box(
                    modifier = Modifier
                        .height(paddindYColumnContent)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center


                ) {

                    Card(
                        modifier = Modifier
                            .width(200.dp)
                            .height(paddindYColumnContent / 2),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorStatusBarLight),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(text = textStatusLight, fontFamily =  FontFamily(Font(R.raw.robotoregular)),
                                textAlign = TextAlign.Center, style = TextStyle(color = Color.White , fontWeight = FontWeight.W600)
                            )

                        }
                    }
                }
            }
        }

    }
}
