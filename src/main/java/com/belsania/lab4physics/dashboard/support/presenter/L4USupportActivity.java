/*
 * Declares a help-center screen used as this app's own activity type.
 */
package com.belsania.lab4physics.dashboard.support.presenter;

import zendesk.support.guide.HelpCenterActivity;

public class L4USupportActivity extends HelpCenterActivity {
}
