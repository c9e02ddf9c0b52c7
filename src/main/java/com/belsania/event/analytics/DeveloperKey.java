/*
 * Declares an empty class with no fields or methods.
 */
package com.belsania.event.analytics;

public class DeveloperKey {
}
