/*
 * Lists the named analytics events the app can report, grouped by screen or feature. Constants
 * before the Null entry mostly have lower-case names, and those after it use upper-case
 * AREA_ITEM_ACTION names. Null is an ordinary constant, not Java null: a field holding
 * TrackerEvents.Null is non-null, and its name() returns "Null". Each constant's name() is its
 * exact spelling and its ordinal is its position, so renaming or reordering constants changes
 * both.
 */
package com.belsania.event.tracker.enumerations;

public enum TrackerEvents
{
    /* Init & Auth Events*/
    open_app,
    /**
     * Constants match case exactly: valueOf("open_app") returns the first constant, while
     * valueOf("OPEN_APP") throws IllegalArgumentException.
     */
    close_app,
    sign_up,
    sign_in,
    logout,
    guest_mode,
	
	/* BelsaNia Portal Events */

	// Experiment events
    LABS_EXPERIMENT_SELECTED,
    /**
     * These upper-case experiment names sit inside the older block, before the Null entry.
     */
    LABS_TOOL_SELECTED,
    EXPERIMENT_INIT_SELECTED,
    EXPERIMENT_STEP_SELECTED,
    EXPERIMENT_FINISH_SELECTED,
    EXPERIMENT_BACK_SELECTED,
    EXPERIMENT_DOWNLOAD_SELECTED,
    EXPERIMENT_GOTOLABS_SELECTED,
    EXPERIMENT_RETRY_SELECTED,
    EXPERIMENT_OPEN_TOOL_SELECTED,
	
	// Tools events
    tool_graph,
    tool_save,

	// Paywall
    show_get_premium,

    button_trial,
    button_subscription,
    button_code,
	
	//premium
    button_premium_one_month,
    button_premium_six_month,
    button_premium_one_year,

	//upgrade sepparate
    upgrade_trial,
    upgrade_premium_one_month,
    upgrade_premium_six_month,
    upgrade_premium_one_year,
    upgrade_code,
	
    /**
     * These two belong to no commented group, and moving them shifts the ordinal of every later
     * constant.
     */
    experiment_step,
    tool_open_sample,

	// Generic payment events
    processing_payment_store,
    processing_payment_belsania,
    failed_payment_belsania,

	/* NEW STRUCTURE */
    Null,

    /* Home events */
    NEWS_LINK_SELECTED,
    NEWS_EXPERIMENT_SELECTED,
    HOME_THEMES_SELECTED,
    HOME_SUBJECT_LAB_SELECTED,
    HOME_BELSANIA_PORTAL_SELECTED,
    HOME_PROFILE_SELECTED,
    HOME_NOTIFICATIONS_SELECTED,
    HOME_NEWS_PODCAST_SELECTED,
    HOME_BRANDED_LABS_DIRECT_SELECTED,
    HOME_SHOW_HOME_SUCCEEDED,
    HOME_BRANDED_LABS_SELECTED,
    HOME_TUTORIA_SELECTED,
    NEWS_QUIZ_SELECTED,

    /* TabBar events */
    TABBAR_HOME_SELECTED,
    TABBAR_THEMES_SELECTED,
    TABBAR_STICKERS_SELECTED,
    TABBAR_SIDEBAR_SELECTED,
    TABBAR_PODCASTS_SELECTED,
    TABBAR_PAYWALL_SELECTED,
    TABBAR_DOWNLOADS_SELECTED,
    TABBAR_CTA_SELECTED,
    TABBAR_TRAINING_QUIZZES_SELECTED,

    /* PayWall events */
    PAYWALL_FREE_TRIAL_SELECTED,
    PAYWALL_GET_PREMIUM_SELECTED,
    PAYWALL_START_TRIAL_SELECTED,
    PAYWALL_FREE_TRIAL_SUCCEEDED,
    PAYWALL_GET_PREMIUM_SUCCEEDED,

    /* Sidebar events */
    SIDEBAR_BLOG_SELECTED,
    SIDEBAR_HELP_SELECTED,
    SIDEBAR_ABOUT_US_SELECTED,
    SIDEBAR_SETTINGS_SELECTED,

    /* Help view events */
    HELP_VIEW_HELP_CENTER_BUTTON_SELECTED,
    HELP_VIEW_WEBSITE_BUTTON_SELECTED,

    /* Laboratory events */
    BRANDED_LABS_EXPERIMENT_CATEGORY_SELECTED,
    BRANDED_LABS_EXPERIMENT_SELECTED,

    /* Themes events */
    THEMES_THEME_SELECTED,
    THEME_BLOG_SELECTED,
    THEME_EXPERIMENT_SELECTED,
    THEME_VIDEO_SELECTED,

    /* Tool events */
    TOOL_EXPORT_SAMPLE_SELECTED,
    TOOL_NEW_SAMPLE_SELECTED,
    TOOL_SAVED_SAMPLES_SELECTED,
    TOOL_SAVE_SAMPLE_SUCCEEDED,
    TOOL_OPEN_SAVED_SAMPLE_SELECTED,
    TOOL_START_MEASURING_SELECTED,
    TOOL_END_MEASURING_SELECTED,

    /* New Training Quizzes events */
    TRAINING_QUIZZES_QUIZ_SELECTED,
    /**
     * Although its name starts with HOME, this constant is listed with the training quiz events.
     */
    HOME_TRAINING_QUIZZES_SELECTED,

    /* Join to Teams events */
    JOIN_TO_JOIN_CLASSROOM_SUCCEEDED,
    JOIN_TO_JOIN_CLASSROOM_SELECTED,
    JOIN_TO_JOIN_ASSESSMENT_SELECTED,
    JOIN_TO_JOIN_ASSESSMENT_SUCCEEDED,

    /* Intro events */
    INTRO_SIGN_UP_SUCCEEDED,
    INTRO_SIGN_IN_SUCCEEDED,

    /* Lab view events */
    LABS_EXPERIMENT_CATEGORY_SELECTED,
    /**
     * LABS_EXPERIMENT_CATEGORY_SELECTED, just above, and BRANDED_LABS_EXPERIMENT_CATEGORY_SELECTED
     * are separate constants, so a switch must handle each of them.
     */
    LABS_EXPERIMENTS_TAB_SELECTED,
    LABS_TOOLS_TAB_SELECTED,

    /* Podcast view events */
    PODCASTS_PODCAST_SELECTED
}
