/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package com.belsania.lab4physics.tools.vectors.presenter;

public class findorcreatepresenter {}
