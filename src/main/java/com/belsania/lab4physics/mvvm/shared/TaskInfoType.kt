/*
 * Two-value choice between a SNACKBAR and an ALERT_DIALOG presentation.
 */
package com.belsania.lab4physics.mvvm.shared

enum class TaskInfoType {
    SNACKBAR,
    ALERT_DIALOG
}
