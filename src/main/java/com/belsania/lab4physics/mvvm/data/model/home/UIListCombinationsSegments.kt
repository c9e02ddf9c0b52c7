/*
 * Fixed, named orderings of segment elements that configuration data picks from. Each constant's
 * listItems gives the element order for that combination. A layout change for one user case is
 * therefore made by editing or adding a constant here rather than the condition tables.
 */
package com.belsania.lab4physics.mvvm.data.model.home

/**
 * Constants prefixed SEG_A use only SEG_A elements and those prefixed SEG_C use only SEG_C
 * elements.
 */
enum class UIListCombinationsSegments(val listItems: List<UISegElemEnum>) {
    //SEG_A
    SEG_A_COMBINATION_1(listOf(UISegElemEnum.SEG_A_PROFILE, UISegElemEnum.SEG_A_NOTIFICATIONS)),
    SEG_A_COMBINATION_2(listOf(UISegElemEnum.SEG_A_PROFILE, UISegElemEnum.SEG_A_PORTAL,UISegElemEnum.SEG_A_NOTIFICATIONS)),
    //SEG_C
    SEG_C_COMBINATION_1(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_ACTIVATION_CTA_STUDENT,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR
    )),
    /**
     * Same five elements in the same order as SEG_C_COMBINATION_1, so swapping one for the other
     * changes nothing read from listItems.
     */
    SEG_C_COMBINATION_2(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_ACTIVATION_CTA_STUDENT,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
    /**
     * Differs from the student lists only in the third slot, where SEG_C_PREMIUM replaces the
     * student activation CTA.
     */
    SEG_C_COMBINATION_3(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_PREMIUM,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
    /**
     * Teacher variant: the third slot is SEG_C_ACTIVATION_CTA_TEACHER; constants 5 and 6 hold an
     * identical list.
     */
    SEG_C_COMBINATION_4(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_ACTIVATION_CTA_TEACHER,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
    SEG_C_COMBINATION_5(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_ACTIVATION_CTA_TEACHER,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
    SEG_C_COMBINATION_6(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_ACTIVATION_CTA_TEACHER,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
    /**
     * Same list as SEG_C_COMBINATION_3; uiConfigurationData pairs it with TEACHER, PARENT or ADMIN
     * under FREEMIUM.
     */
    SEG_C_COMBINATION_7(listOf(
        UISegElemEnum.SEG_C_HOME,
        UISegElemEnum.SEG_C_EXERCISE,
        UISegElemEnum.SEG_C_PREMIUM,
        UISegElemEnum.SEG_C_SUPPORT,
        UISegElemEnum.SEG_C_SIDE_BAR,
    )),
}
