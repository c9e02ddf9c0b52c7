/*
 * Declares one no-argument callback, onRecord, which implementers supply and which returns
 * nothing.
 */
package com.belsania.lab4physics.tools.journal

interface OnRecordListener {
    fun onRecord()
}
