/*
 * A single sample Article that any code can import and display.
 */
package com.belsania.lab4physics.dashboard.landingpage.article.model

import com.belsania.lab4physics.R

val article = Article(
    R.drawable.slide1,
    "ESte es el texto que viene desde la API"
)
