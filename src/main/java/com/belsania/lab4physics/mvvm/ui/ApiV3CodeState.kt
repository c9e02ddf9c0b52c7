/*
 * Sealed base for the code request states, so a when over them can be exhaustive.
 */
package com.belsania.lab4physics.mvvm.ui

sealed class ApiV3CodeState
