/*
 * Declares an empty public class with no fields or methods, only the default constructor.
 */
package com.belsania.lab4physics.common.analytics;

public class DeveloperKey {

}
