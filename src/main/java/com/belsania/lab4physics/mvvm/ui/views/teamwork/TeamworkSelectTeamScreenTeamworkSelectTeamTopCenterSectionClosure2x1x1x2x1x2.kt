/*
 * Draws a circular selection marker for the student at index. The marker is filled and ringed blue
 * when that student's flag in the shared checked list is true, and is otherwise white with a light
 * gray ring.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicReference

internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x2x1x2(
    private val configuration: Configuration,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .size((configuration.screenWidthDp.dp) / 18)
                .border(
                    width = 2.dp,
                    color = if (valueIsCheckedList.get()!![index]) Color(
                        0xFF1885F5
                    ) else Color.LightGray,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .background(if (valueIsCheckedList.get()!![index]) Color(0xFF1885F5) else Color.White),
        ) {

        }
    }
}
