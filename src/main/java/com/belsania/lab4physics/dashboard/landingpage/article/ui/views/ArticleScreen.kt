/*
 * Renders one Article as a full-screen white page, with its image across the top and its text in
 * black below it.
 */
package com.belsania.lab4physics.dashboard.landingpage.article.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.dashboard.landingpage.article.model.Article

@Composable
fun ArticleScreen(article: Article){
    Box(modifier = Modifier
        .background(Color.White)
        .fillMaxSize()){
        // Items stack from the top edge, so the image comes first and the text follows.
        Column(modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
            Box(modifier = Modifier.fillMaxWidth()){
                // imagenId must be a valid drawable id; Crop fills the full width and trims any
                // overflow instead of leaving bars.
                Image(
                    painter = painterResource(id = article.imagenId),
                    contentDescription ="Imagen prueba",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop)
            }

            // Padding keeps the text 10 dp from each side and 20 dp from the image.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 20.dp)){
                // sp lets the text size follow the user's font-scale setting.
                Text(text = article.text, color = Color.Black, fontSize = 18.sp)
            }


        }


    }
}
