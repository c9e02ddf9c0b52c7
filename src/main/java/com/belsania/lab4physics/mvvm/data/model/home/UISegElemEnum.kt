/*
 * Catalogue of the navigable elements, each wrapping a UIElementSegment with its label, icon,
 * route, tracking event and flags. Combination lists and UISegment refer to these constants, so an
 * element's look and behaviour are defined once here. Enum constants are singletons, and
 * uiElementSegment and several of its fields are var, so a runtime change applies to every list
 * that references the constant.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.lab4physics.R

/**
 * The three SEGMENT_A entries leave nameStringId at 0 and route empty and share the home_menu
 * icon, differing only in tracking event.
 */
enum class UISegElemEnum(var uiElementSegment: UIElementSegment){
    //SEGMENT_A
    SEG_A_PROFILE(UIElementSegment(
        icon = R.drawable.home_menu,
        eventMixpanel = TrackerEvents.HOME_PROFILE_SELECTED
    )),
    SEG_A_NOTIFICATIONS(UIElementSegment(
        icon = R.drawable.home_menu,
        eventMixpanel = TrackerEvents.HOME_NOTIFICATIONS_SELECTED
    )),
    SEG_A_PORTAL(UIElementSegment(
        icon = R.drawable.home_menu,
        eventMixpanel = TrackerEvents.HOME_BELSANIA_PORTAL_SELECTED
    )),
    //SEGMENT_C
    SEG_C_HOME(UIElementSegment(
        nameStringId = R.string.home_home,
        icon = R.drawable.home_ic,
        route = "home",
        eventMixpanel = TrackerEvents.TABBAR_HOME_SELECTED,
        enableOffline = true
    )),
    SEG_C_PODCAST(UIElementSegment(
        nameStringId = R.string.home_podcast,
        icon = R.drawable.potcast_24_px,
        route = "podcast",
        eventMixpanel = TrackerEvents.TABBAR_PODCASTS_SELECTED
    )),
    /**
     * Overrides the default composable with ComposableSingletons.lambda_2; the teacher variant
     * uses lambda_3, and every other entry keeps the UIElementSegment default.
     */
    SEG_C_ACTIVATION_CTA_STUDENT(
        UIElementSegment(
            nameStringId = R.string.home_activacion_cta,
            icon = R.drawable.joinclasss_btn3x,
            route = "activation_cta",
            composable = ComposableSingletons.lambda_2,
            eventMixpanel = TrackerEvents.TABBAR_CTA_SELECTED
        ),
    ),
    /**
     * Shares the label and tracking event of the student CTA; icon, route and composable differ,
     * so lookups by route keep the two apart.
     */
    SEG_C_ACTIVATION_CTA_TEACHER(
        UIElementSegment(
            nameStringId = R.string.home_activacion_cta,
            icon = R.drawable.mycourses_btn,
            route = "activation_cta_teacher",
            composable = ComposableSingletons.lambda_3,
            eventMixpanel = TrackerEvents.TABBAR_CTA_SELECTED
        )
    ),
    SEG_C_THEMATICS(UIElementSegment(
        nameStringId = R.string.home_thematics,
        icon = R.drawable.icon_social_notifications_24_px,
        route = "thematics",
        eventMixpanel = TrackerEvents.TABBAR_THEMES_SELECTED
    )),
    SEG_C_DOWNLOADS(UIElementSegment(
        nameStringId = R.string.home_downloads,
        icon = R.drawable.icon_download_24_px,
        route = "downloads",
        eventMixpanel = TrackerEvents.TABBAR_DOWNLOADS_SELECTED
    )),
    /**
     * Fills the third slot of SEG_C_COMBINATION_3 and SEG_C_COMBINATION_7, where other SEG_C lists
     * hold an activation CTA, and also appears in the default combination.
     */
    SEG_C_PREMIUM(
        UIElementSegment(
            nameStringId = R.string.home_premium,
            icon = R.drawable.icon_paywall_24_px,
            route = "premium",
            eventMixpanel = TrackerEvents.TABBAR_PAYWALL_SELECTED
        ),
    ),
    SEG_C_STICKERS(UIElementSegment(
        nameStringId = R.string.home_stickers,
        icon = R.drawable.stickers_ic_off,
        route = "stickers",
        eventMixpanel = TrackerEvents.TABBAR_STICKERS_SELECTED
    )),
    SEG_C_SUPPORT(UIElementSegment(
        nameStringId = R.string.home_support,
        icon = R.drawable.ic_help2,
        route = "support",
        eventMixpanel = TrackerEvents.TABBAR_STICKERS_SELECTED
    )),
    /**
     * Together with SEG_C_HOME, the only entry that sets enableOffline; all others take the false
     * default, and no entry here sets isTest or availableParams.
     */
    SEG_C_SIDE_BAR(UIElementSegment(
        nameStringId = R.string.home_sidebar,
        icon = R.drawable.icon_menu_24_px,
        route = "side_bar",
        eventMixpanel = TrackerEvents.TABBAR_SIDEBAR_SELECTED,
        enableOffline = true
    )),
    SEG_C_QUIZZES(UIElementSegment(
        nameStringId = R.string.home_quizzes,
        icon = R.drawable.quizzes_ic_off,
        route = "quizzes",
        eventMixpanel = TrackerEvents.TABBAR_TRAINING_QUIZZES_SELECTED
    )),
    /**
     * Reuses the quizzes label, icon and tracking event; only the route "exercise" tells it apart
     * from SEG_C_QUIZZES, and every named SEG_C combination lists this one.
     */
    SEG_C_EXERCISE(UIElementSegment(
        nameStringId = R.string.home_quizzes,
        icon = R.drawable.quizzes_ic_off,
        route = "exercise",
        eventMixpanel = TrackerEvents.TABBAR_TRAINING_QUIZZES_SELECTED
    )),

}
