/*
 * Failure state of the code request, holding the caught exception.
 */
package com.belsania.lab4physics.mvvm.ui

class CodeError(val error: Exception) : ApiV3CodeState()
