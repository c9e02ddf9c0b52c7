package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun atConcentrationsDialog(
    showDialog: Boolean,
    setShowDialog:(Boolean)->Unit,
    exp:ModelExperiment,
    value: String,
    text: String,
    options: List<String?>?,
    setConcUnit: (String) -> Unit
) {
    if (showDialog) {
        Dialog(
            setShowDialog,
            setConcUnit
        )
    }
}

@Composable
fun Dialog(
    setShowDialog:(Boolean)->Unit,
    setValueUnit: (String) -> Unit,
) = AlertDialog(
    onDismissRequest = {},
    title = null,
    text = null,
    buttons = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp)
                .width(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            listOf(
                "mg/L",
                "mg/mL",
                "g/L",
                "g/mL",
                "% m/v",
                "mM",
                "M",
                "mg/dL",
                "% v/v"
            ).forEach { option ->
                TextButton(
                    onClick = {
                        setValueUnit(option)
                        setShowDialog(false)
                    },
                    modifier = Modifier
                        .width(width = 200.dp)
                ) {
                    Text(
                        text = option,
                        color = Color.Black,
                        fontSize = 15.sp
                    )
                }
                Divider()
            }
        }
    }
)
