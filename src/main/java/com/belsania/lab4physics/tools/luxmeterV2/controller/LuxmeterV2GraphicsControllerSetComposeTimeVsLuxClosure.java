/*
 * Wraps a time string and a lux string in a composable function object that draws the TimeVsLux
 * view with them. The boxed invoke unwraps the change mask and hands it to the primitive invoke,
 * which either renders the view or skips it.
 */
package com.belsania.lab4physics.tools.luxmeterV2.controller;

import androidx.compose.runtime.Composer;

import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterGraphicsScreenV2Kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LuxmeterV2GraphicsControllerSetComposeTimeVsLuxClosure implements Function2<Composer, Integer, Unit> {
    private final String time;
    private final String lux;

    LuxmeterV2GraphicsControllerSetComposeTimeVsLuxClosure(String time, String lux) {
        this.time = time;
        this.lux = lux;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Unboxing the Integer here throws a NullPointerException when changed is null.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            LuxmeterGraphicsScreenV2Kt.TimeVsLux(this.time, this.lux, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
