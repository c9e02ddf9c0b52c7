/*
 * Holds the state of the camera tool's frame viewer: the video size, how many frames are loaded, a
 * 1-based current frame position, the extracted frame files, and the scale setup, which is two
 * points, their pixel distance, a reference length, a measure unit, an angle and a grid switch.
 * The current frame position selects a file from the image list through getCurrentImage. Only the
 * package-private fields survive recreation through the generated Icepick injector. The image
 * list, frame counts, size and scale points are lost.
 */
package com.belsania.lab4physics.tools.camera.presenter.viewmodel;

import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;

import java.io.File;
import java.util.ArrayList;

public class CameraToolVisualizerVM {
    public static final byte LOADING_NUMBER_MINI = 1;
    // Posiciones de la lista para agregar el offset.
    public static final byte OFFSET_FAST_FORWARD = 1;
    public static final byte OFFSET_REWIND = 1;
    // Pasos de escala / unidad
    public static final byte SCREEN_AXIS = 1;
    public static final byte SCREEN_SCALE = 0;
    public static final byte SCREEN_POINTS = 2;
    public static final byte SCREEN_FINISH = -1;
    public static final byte SCREEN_GRAPH = 3;

    private int totalFrames;
    // Ancho / alto video.
    private int width;
    private int height;
    private int loadTotalFrames;
    /**
     * The position is 1-based; getCurrentImage subtracts one to index the list.
     */
    long currentFramePosition = 1;
    private ArrayList<File> listImages = new ArrayList<>();
    // Escala / Unidad de medida.
    int angle;
    int scaleDistancePx;
    private Point scaleFirstPoint;
    private Point scaleSecondPoint;
    float scaleReference;
    boolean swGrid = true;
    TypeMeasure mScaleTypeMeasure = TypeMeasure.MTS;
    /**
     * This starts at 0, which is SCREEN_SCALE. It is a byte, so stepping past 127 wraps to -128.
     */
    byte currentStep;

    public CameraToolVisualizerVM(){
        scaleFirstPoint =  new Point(100, 200);
        scaleSecondPoint = new Point(300, 200);
    }

    // GETTER - SETTERS
    public int getTotalFrames() {
        return totalFrames;
    }

    public void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
    }

    public long getCurrentFramePosition() {
        return currentFramePosition;
    }

    /**
     * The argument is incremented before the check. With loadTotalFrames 10, passing 5 stores 6,
     * while passing 9 gives 10, which fails the check and leaves the position unchanged.
     */
    public void setCurrentFramePosition(long currentFramePosition) {
        currentFramePosition++;
        if(currentFramePosition < loadTotalFrames){
            this.currentFramePosition = currentFramePosition;
        }
    }

    public void setWidth(int w){
        width = w;
    }

    public void setHeight(int h){
        height = h;
    }

    public int getWidth(){
        return width;
    }
    public int getHeight(){
        return height;
    }

    public int getLoadTotalFrames() {
        return loadTotalFrames;
    }

    public void setLoadTotalFrames(int loadTotalFrames) {
        this.loadTotalFrames = loadTotalFrames;
    }

    public void addImage(File img){
        listImages.add(img);
    }

    /**
     * The long is cast to int for ArrayList.get, which throws on an index outside the loaded
     * images.
     */
    public File getImageIndex(long index){
        return listImages.get((int) index);
    }

    /**
     * Position 1 maps to list index 0, so a position of 0 would request index -1.
     */
    public File getCurrentImage(){
        long currentPosition = getCurrentFramePosition() - 1;
        return getImageIndex(currentPosition);
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }

    public void setScaleDistancePx(int scaleDistancePx, Point first, Point second) {
        this.scaleFirstPoint = first;
        this.scaleSecondPoint = second;
        this.scaleDistancePx = scaleDistancePx;
    }

    public int getScaleDistancePx() {
        return scaleDistancePx;
    }

    /**
     * This clamps at loadTotalFrames: with 10 loaded frames, position 10 stays 10 instead of
     * becoming 11.
     */
    public void increasePositionFrame(){
        currentFramePosition = (currentFramePosition + 1) > loadTotalFrames ? loadTotalFrames : currentFramePosition + 1;
    }

    public void resetFramePosition(){
        currentFramePosition = 1;
    }

    public Point getScaleSecondPoint() {
        return scaleSecondPoint;
    }

    public Point getScaleFirstPoint() {
        return scaleFirstPoint;
    }

    public void setScaleReference(float scaleReference) {
        this.scaleReference = scaleReference;
    }

    public float getScaleReference() {
        return scaleReference;
    }

    public void increaseStep(){
        currentStep++;
    }

    /**
     * This has no lower bound, so one step back from 0 gives -1, the value of SCREEN_FINISH.
     */
    public void decreaseStep(){
        currentStep--;
    }

    public byte getCurrentStep(){
        return currentStep;
    }

    public TypeMeasure getScaleMeasure(){
        return mScaleTypeMeasure;
    }

    public void setScaleTypeMeasure(TypeMeasure typeMeasure){
        this.mScaleTypeMeasure = typeMeasure;
    }
}
