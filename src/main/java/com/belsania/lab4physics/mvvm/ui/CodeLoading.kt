/*
 * Singleton in-progress state with no payload; one shared instance exists.
 */
package com.belsania.lab4physics.mvvm.ui

object CodeLoading : ApiV3CodeState()
