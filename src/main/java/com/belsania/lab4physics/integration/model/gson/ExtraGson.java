/*
 * Holds per-file extras (file, axis and scale positions, points, scale value, video angle) in a
 * shape Gson can store, and supplies adapters that turn File, PositionAxis, PositionScale and
 * Point into single JSON strings and back. The adapters take effect only once registered on the
 * Gson instance used. put merges another instance's non-null values into this one, and clone
 * returns a copy whose positions, file and point array are duplicated.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;

import java.io.File;
import java.lang.reflect.Type;

public class ExtraGson implements Cloneable {

    @SerializedName(value = "path_file")
    private File file;

    @SerializedName(value = "position_axis")
    private PositionAxis positionAxis;

    @SerializedName(value = "position_scale")
    private PositionScale positionScale;

    @SerializedName(value = "point_list")
    private Point[] pointList;

    @SerializedName(value = "scale_value")
    private Float scaleValue;

    @SerializedName(value = "angle_video")
    private Integer angleVideo;

    public File getFile() {
        return file;
    }

    public void setFile(File pathFile) {
        this.file = pathFile;
    }

    public PositionAxis getPositionAxis() {
        return positionAxis;
    }

    public void setPositionAxis(PositionAxis positionAxis) {
        this.positionAxis = positionAxis;
    }

    public PositionScale getPositionScale() {
        return positionScale;
    }

    public void setPositionScale(PositionScale positionScale) {
        this.positionScale = positionScale;
    }

    public Point[] getPointList() {
        return pointList;
    }

    public void setPointList(Point[] pointList) {
        this.pointList = pointList;
    }

    public Float getScaleValue() {
        return scaleValue;
    }

    public void setScaleValue(Float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * Overwrites a field only when the incoming value is non-null, so a partial extra updates some
     * settings without erasing others; with scale 2.0 and axis A here and only scale 3.0 incoming,
     * the result is scale 3.0 with axis A. angleVideo is left as it is.
     */
    public void put(ExtraGson extra) {
        file = extra.getFile() != null ? extra.getFile() : file;
        positionAxis = extra.getPositionAxis() != null ? extra.getPositionAxis() : positionAxis;
        positionScale = extra.getPositionScale() != null ? extra.getPositionScale() : positionScale;
        pointList = extra.getPointList() != null ? extra.getPointList() : pointList;
        scaleValue = extra.getScaleValue() != null ? extra.getScaleValue() : scaleValue;
    }

    public Integer getAngleVideo() {
        return angleVideo;
    }

    public void setAngleVideo(Integer angleVideo) {
        this.angleVideo = angleVideo;
    }

    public static class FileDeserializer implements JsonDeserializer<File> {
        @Override
        public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Takes the JSON string as a path as given; a relative path stays relative.
            return new File(json.getAsString());
        }
    }

    public static class FileSerializer implements JsonSerializer<File> {
        @Override
        public JsonElement serialize(File src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes getPath(), the same form FileDeserializer reads back.
            return new JsonPrimitive(src.getPath());
        }
    }

    public static class PositionAxisDeserializer implements JsonDeserializer<PositionAxis> {
        @Override
        public PositionAxis deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Expects three semicolon-separated floats: the first is the PositionAxis's first
            // argument and the next two form a Point, so "30;10;20" gives PositionAxis(30,
            // Point(10, 20)); fewer parts throw ArrayIndexOutOfBoundsException and non-numbers
            // throw NumberFormatException.
            String[] strings = json.getAsString().split(";");
            return new PositionAxis(Float.valueOf(strings[0]), new Point(Float.valueOf(strings[1]), Float.valueOf(strings[2])));
        }
    }

    public static class PositionAxisSerializer implements JsonSerializer<PositionAxis> {
        @Override
        public JsonElement serialize(PositionAxis src, Type typeOfSrc, JsonSerializationContext context) {
            // Round-tripping needs PositionAxis.toString to produce the three-part semicolon form
            // the deserializer splits.
            return new JsonPrimitive(src.toString());
        }
    }

    public static class PositionScaleDeserializer implements JsonDeserializer<PositionScale> {
        @Override
        public PositionScale deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String[] strings = json.getAsString().split(";");
            // Reads four floats as two points, so "1;2;3;4" gives Point(1, 2) and Point(3, 4).
            return new PositionScale(new Point(Float.valueOf(strings[0]), Float.valueOf(strings[1])), new Point(Float.valueOf(strings[2]), Float.valueOf(strings[3])));
        }
    }

    public static class PositionScaleSerializer implements JsonSerializer<PositionScale> {
        @Override
        public JsonElement serialize(PositionScale src, Type typeOfSrc, JsonSerializationContext context) {
            // Round-tripping needs PositionScale.toString to produce the four-part semicolon form
            // the deserializer splits.
            return new JsonPrimitive(src.toString());
        }
    }

    public static class PointDeserializer implements JsonDeserializer<Point> {
        @Override
        public Point deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String[] strings = json.getAsString().split(";");
            // Reads two floats as x and y, so "5.5;7" gives Point(5.5, 7).
            return new Point(Float.valueOf(strings[0]), Float.valueOf(strings[1]));
        }
    }

    public static class PointSerializer implements JsonSerializer<Point> {
        @Override
        public JsonElement serialize(Point src, Type typeOfSrc, JsonSerializationContext context) {
            // Uses jsonToString rather than toString; its output must be the two-part form
            // PointDeserializer reads.
            return new JsonPrimitive(src.jsonToString());
        }
    }

    @Override
    public ExtraGson clone() {
        ExtraGson gson = null;
        try {
            // ExtraGson implements Cloneable, so super.clone does not throw here; the catch exists
            // only because the checked exception is declared.
            gson = (ExtraGson) super.clone();
        } catch (Exception e) {

        }
        // Integer and Float are immutable, so these two sets leave the values the shallow copy
        // already holds.
        if (getAngleVideo() != null) gson.setAngleVideo(getAngleVideo());
        if (getScaleValue() != null) gson.setScaleValue(getScaleValue());
        // The positions and the file are replaced with new objects, so changing them on the copy
        // does not reach this instance.
        if (getPositionScale() != null) gson.setPositionScale(getPositionScale().clone());
        if (getPositionAxis() != null) gson.setPositionAxis(getPositionAxis().clone());
        if (getFile() != null) gson.setFile(new File(getFile().getPath()));
        // Array clone copies only the array; the Point objects inside remain shared with this
        // instance.
        if (getPointList() != null) gson.setPointList(getPointList().clone());
        return gson;
    }
}
