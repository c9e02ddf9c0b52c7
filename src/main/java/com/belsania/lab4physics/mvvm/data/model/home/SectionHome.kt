/*
 * Names the home sections, each paired with a lowercase string; TEMATHICS maps to "themes".
 */
package com.belsania.lab4physics.mvvm.data.model.home

enum class SectionHome(val value:String) {
    NEWS("news"),
    TEMATHICS("themes"),
    BRANDEDLABS("brandedlabs"),
}
