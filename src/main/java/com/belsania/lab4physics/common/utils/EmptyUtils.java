/*
 * Declares a public class with no fields or methods.
 */
package com.belsania.lab4physics.common.utils;

public class EmptyUtils {
}
