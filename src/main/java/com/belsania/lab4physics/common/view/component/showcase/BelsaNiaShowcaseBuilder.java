/*
 * Declares a public class that holds no fields or methods.
 */
package com.belsania.lab4physics.common.view.component.showcase;

public class BelsaNiaShowcaseBuilder {
}
