/*
 * Handles a button press by recording a tracker event and then asking the given context to open a
 * fixed web page in a viewing app.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.ifaces.ITracker

internal class AyudaHelpScreenClosure1x1x1x2x1x3(private val tracker: ITracker, private val context: Context): () -> Unit {

    override fun invoke() {
        // The event is sent by its enum constant name before the activity starts.
        tracker.track(TrackerEvents.HELP_VIEW_WEBSITE_BUTTON_SELECTED.name)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://website.example/en/home/")))
    }
}
