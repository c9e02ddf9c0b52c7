/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.belsania.lab4physics.tools.inspector.interfaces

interface MainContract {

}
