/*
 * Pairs a Float mark with a Long time as an AbsValue; both are boxed and may be null.
 */
package com.belsania.lab4physics.integration.model.vo;

import android.util.Log;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class ValueVelocity extends AbsValue {

    private Float mark;
    private Long time;

    public ValueVelocity(Float mark, Long time) {
        this.mark = mark;
        this.time = time;
    }

    public Float getMark() {
        return mark;
    }

    public void setMark(Float mark) {
        this.mark = mark;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Copies through super.clone, sharing the boxed fields; on CloneNotSupportedException it logs
     * at debug level and returns null.
     */
    @Override
    public ValueVelocity clone() {
        ValueVelocity valueZoomGuitar = null;
        try {
            valueZoomGuitar = (ValueVelocity) super.clone();

        } catch (CloneNotSupportedException e) {
            Log.d("Estado de duplicado:", " no se puede duplicar");
        }
        return valueZoomGuitar;
    }


}
