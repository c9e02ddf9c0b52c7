/*
 * Declares a support-request screen used as this app's own activity type.
 */
package com.belsania.lab4physics.dashboard.support.presenter;

import zendesk.support.request.RequestActivity;

public class L4UContactZendeskActivity extends RequestActivity {
}
