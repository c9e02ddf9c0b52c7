/*
 * Declares an empty class with no fields or methods.
 */
package com.belsania.lab4physics.integration.model.vo;

public class SplashModel {
}
