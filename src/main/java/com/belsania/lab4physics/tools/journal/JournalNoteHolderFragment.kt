package com.belsania.lab4physics.tools.journal

const val RECORD_TIME_LIMIT = 60000L
