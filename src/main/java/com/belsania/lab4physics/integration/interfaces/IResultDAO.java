/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.belsania.lab4physics.integration.interfaces;

public interface IResultDAO {
}
