/*
 * Holds one article's content: a drawable resource id and its text.
 */
package com.belsania.lab4physics.dashboard.landingpage.article.model

data class Article(
    val imagenId:Int,
    val text:String
)
