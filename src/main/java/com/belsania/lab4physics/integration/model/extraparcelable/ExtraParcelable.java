/*
 * Carries a path, axis and scale positions, a point list, a scale value and a distance between
 * Android components through a Parcel. writeToParcel and the Parcel constructor write and read the
 * same fields in the same order, and the nullable list and Integer fields are each preceded by a
 * one-byte presence flag. CREATOR is what Android calls to rebuild instances and arrays from a
 * Parcel.
 */
package com.belsania.lab4physics.integration.model.extraparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;

import java.util.ArrayList;
import java.util.List;

public class ExtraParcelable implements Parcelable {
    public String path;
    public PositionAxis positionAxis;
    public PositionScale positionScale;
    public List<Point> pointList;
    public String scaleValue;
    public Integer distanceScale;

    public ExtraParcelable(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later read onto the wrong bytes.
     */
    protected ExtraParcelable(Parcel in) {
        path = in.readString();
        positionAxis = (PositionAxis) in.readValue(PositionAxis.class.getClassLoader());
        positionScale = (PositionScale) in.readValue(PositionScale.class.getClassLoader());
        // Flag 0x01 means a list follows; 0x00 restores null instead of an empty list, so null and
        // empty stay distinct across the round trip.
        if (in.readByte() == 0x01) {
            pointList = new ArrayList<Point>();
            in.readList(pointList, Point.class.getClassLoader());
        } else {
            pointList = null;
        }
        scaleValue = in.readString();
        // Flag 0x00 gives null; otherwise the int that follows is read, so flag 0x01 followed by
        // int 25 restores distanceScale as 25.
        distanceScale = in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // writeValue records each object's type with it, so readValue can rebuild it, null
        // included.
        dest.writeValue(positionAxis);
        dest.writeValue(positionScale);
        if (pointList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pointList);
        }
        dest.writeString(scaleValue);
        if (distanceScale == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(distanceScale);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ExtraParcelable> CREATOR = new Parcelable.Creator<ExtraParcelable>() {
        @Override
        public ExtraParcelable createFromParcel(Parcel in) {
            return new ExtraParcelable(in);
        }

        @Override
        public ExtraParcelable[] newArray(int size) {
            return new ExtraParcelable[size];
        }
    };
}
