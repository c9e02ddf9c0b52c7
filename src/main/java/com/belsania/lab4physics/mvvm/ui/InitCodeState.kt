/*
 * Singleton initial state with no payload, matched by identity.
 */
package com.belsania.lab4physics.mvvm.ui

object InitCodeState : ApiV3CodeState()
