/*
 * Supplies composable content that draws `ColorimeterV2CameraScreen` with a width, height,
 * controller and screen number fixed when the object is built. It implements `Function2<Composer,
 * Integer, Unit>`, the calling form Compose uses for a composable lambda taking a composer and
 * change flags.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;

import com.belsania.lab4physics.tools.inspectorV2.ui.views.ColorimeterV2CameraScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ColorimeterV2CameraControllerSetComposablesClosure implements Function2<Composer, Integer, Unit> {
    private final int width;
    private final int height;
    private final ColorimeterV2CameraController controller;
    private final int numScreenToGo;

    /**
     * The values are captured once. Showing different dimensions or a different screen needs a new
     * instance.
     */
    ColorimeterV2CameraControllerSetComposablesClosure(int width, int height,
            ColorimeterV2CameraController controller, int numScreenToGo) {
        this.width = width;
        this.height = height;
        this.controller = controller;
        this.numScreenToGo = numScreenToGo;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Resources are read from the controller each time the content recomposes, not at
            // construction.
            Resources resources = controller.getResources();
            ColorimeterV2CameraScreenKt.ColorimeterV2CameraScreen(width, height, resources, controller,
                    numScreenToGo, composer, 0x1200);
        }
        // A `Function2` must return a value, so Kotlin's `Unit` singleton is returned.
        return Unit.INSTANCE;
    }
}
