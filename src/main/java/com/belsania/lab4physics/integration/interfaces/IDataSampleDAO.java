/*
 * Loads a list stored under a key, using the given reflective Type to type its elements.
 */
package com.belsania.lab4physics.integration.interfaces;

import java.lang.reflect.Type;
import java.util.List;

public interface IDataSampleDAO {
    <T> List<T> loadValueList(String key, Type type);
}
