/*
 * Click handler that opens the MainBrandedLabs screen from the given context, with no extras and
 * no tracking event.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Context
import android.content.Intent

import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.MainBrandedLabs

internal class HomeSegmentBComposableBrandedLabsClosure1x1x1(
    private val context: Context,
): () -> Unit
{
    override fun invoke() {
        val intent = Intent(context, MainBrandedLabs::class.java)
        context.startActivity(intent)
    }
}
