/*
 * Static helpers that hand conversion to the magnitude itself: one converts to a single target
 * measure, the other returns every conversion the magnitude provides.
 */
package com.belsania.lab4physics.tools.uconverter.converter;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMagnitude;
import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.util.Collection;

public class FactorGroup {

    public static IMagnitude convert(IMagnitude value, IMeasure to) {
        return value.convertTo(to);
    }

    public static Collection<IMagnitude> convert(IMagnitude value) {
        return value.getAllConvertions();
    }
}
