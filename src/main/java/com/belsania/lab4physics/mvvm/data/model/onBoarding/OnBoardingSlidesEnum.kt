/*
 * Defines the four onboarding slides, each pairing title and description strings with a raw
 * animation.
 */
package com.belsania.lab4physics.mvvm.data.model.onBoarding

import com.belsania.lab4physics.R

/**
 * Each Int is an Android resource id, not the text or animation itself.
 */
enum class OnBoardingSlidesEnum(val idStringTitle: Int,
                                val idStringDescription: Int,
                                val idJsonAnimation: Int) {

    /**
     * Declaration order sets the ordinals 0 to 3 and the order that values() returns.
     */
    SlIDE1(R.string.new_onboarding_slide1_title,
        R.string.new_onboarding_slide1_description,
        R.raw.new_onboarding_a1),

    SlIDE2(R.string.new_onboarding_slide2_title,
        R.string.new_onboarding_slide2_description,
        R.raw.new_onboarding_a2),

    SlIDE3(R.string.new_onboarding_slide3_title,
        R.string.new_onboarding_slide3_description,
        R.raw.new_onboarding_a3),

    SlIDE4(R.string.new_onboarding_slide4_title,
        R.string.new_onboarding_slide4_description,
        R.raw.new_onboarding_a4)
}
