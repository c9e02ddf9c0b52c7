/*
 * Drives the step-by-step screen where a recorded video is scaled, given axes and marked with
 * points. The step counter in the view model selects what the view shows: 0 scale, 1 axis, 2
 * points, 3 graph and -1 finish. setSample opens a MediaMetadataRetriever on the sample's video,
 * which setupVideoInfo then reads to size the frame range. Chosen frames and capture times are
 * collected in lists, and processData hands the times with the marked pixel points to the sample
 * for conversion. On pause, the view's component data, the unit and the scale are written into the
 * sample's extra info, and the video is copied to the public export directory.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.integration.model.gson.ExtraGson;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.tools.camera.contracts.ICameraToolVisualizerContract;
import com.belsania.lab4physics.tools.camera.contracts.IObserversPoints;
import com.belsania.lab4physics.tools.camera.presenter.viewmodel.CameraToolVisualizerVM;

import icepick.Icepick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraToolVisualizerPresentation implements IObserversPoints {

    /**
     * Starts as the contract's EMPTY instance rather than null, so view calls made before setView
     * do not hit a null reference.
     */
    private ICameraToolVisualizerContract mView = ICameraToolVisualizerContract.EMPTY;
    private MediaMetadataRetriever mmr;
    private CameraToolVisualizerVM mViewModel;

    private SampleCameraTool mSample;
    private int mTotalFrames;
    private long mVideoLength;
    private int mFrameRate;

    /**
     * Filled by saveTime and emptied only by deletePoints.
     */
    private List<Long> times = new ArrayList<Long>();
    /**
     * Filled by setFrame; deletePoints does not clear it.
     */
    private List<Long> frames = new ArrayList<Long>();

    public CameraToolVisualizerPresentation() {
        mViewModel = new CameraToolVisualizerVM();
    }

    /**
     * Must run before setupVideoInfo, which reads the duration from the retriever opened here.
     */
    public void setSample(SampleCameraTool mSample) {
        this.mSample = mSample;
        mmr = new MediaMetadataRetriever();
        String path = this.mSample.getFile().getPath();
        mmr.setDataSource(path);
    }

    /**
     * Sends the stored point list, axis, scale and unit to the view only when the sample already
     * carries extra information or a position scale.
     */
    public void loadData() {
        if (!mSample.getInformation().getExtra().isEmpty() || mSample.getExtraInfo().getPositionScale() != null)
            mView.loadData(
                    mSample.getExtraInfo().getPointList(),
                    mSample.getExtraInfo().getPositionAxis(),
                    mSample.getExtraInfo().getPositionScale(),
                    mSample.getExtraInfo().getScaleValue(),
                    mSample.getTypeMeasure());
    }

    public void setView(ICameraToolVisualizerContract iCameraToolVisualizerContract) {
        mView = iCameraToolVisualizerContract;
    }

    public void resume() {
        actionScreen();
        mView.setDataScreen(mViewModel);
    }

    public void pause() throws IOException {
        saveSample();
    }

    public int getmVideoLength() {
        return (int) mVideoLength;
    }

    public int getmFrameRate() {
        return mFrameRate;
    }

    /**
     * Frame count is derived from the duration in milliseconds at a fixed 30 frames per second,
     * with integer division. For example, 2510 ms gives 2510*30/1000 = 75 frames. Long.parseLong
     * throws if the duration metadata is missing.
     */
    public void setupVideoInfo() {
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mVideoLength = Long.parseLong(duration);
        mFrameRate = 30;
        mTotalFrames = (int) (mVideoLength * mFrameRate / 1000L);
        mViewModel.setTotalFrames(mTotalFrames);
        mViewModel.setLoadTotalFrames(mTotalFrames);
    }

    /**
     * Writes the thumbnail to the cache directory as a quality-100 JPEG named with a timestamp.
     * Write errors are printed and ignored, and the bitmap is returned either way.
     */
    public Bitmap makeThumbnail(String pathVideo) {
        Bitmap bMap = ThumbnailUtils.createVideoThumbnail(pathVideo, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "-2147483648_" + timeStamp;
        File image = new File(Lab4BC.getApplicationContext().getCacheDir(), imageFileName);
        try (OutputStream fOut = new FileOutputStream(image)) {
            bMap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bMap;
    }

    /**
     * Runs on pause through saveSample. The view fills a new ExtraGson, and the unit from the view
     * model is stored on the sample. The video is copied into the export directory under its own
     * name, then the view data and scale reference are merged into the sample's extra info. mkdir
     * creates only the last directory level.
     */
    private void completeInfoSample() throws IOException {
        ExtraGson extraGson = new ExtraGson();
        mView.getInfoComponent(extraGson);
        mSample.setTypeMeasure(mViewModel.getScaleMeasure());
        ExtraGson extraInfo = mSample.getExtraInfo();
        File dir = Lab4BC.getInstance().getPublicExportVideoDirectory();
        if (!dir.exists()) {
            dir.mkdir();
        }
        File fileVideo = new File(dir, extraInfo.getFile().getName());
        copy(extraInfo.getFile(), fileVideo);
        extraInfo.put(extraGson);
        extraInfo.setScaleValue(mViewModel.getScaleReference());
    }

    /**
     * Copies in 1024-byte chunks until read returns no more bytes. try-with-resources closes both
     * streams, even when an exception is thrown, and an existing destination is overwritten.
     */
    public static void copy(File origen, File destino) throws IOException {
        try (InputStream in = new FileInputStream(origen)) {
            try (OutputStream out = new FileOutputStream(destino)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    private void redrawControl() {
        if (mViewModel.getLoadTotalFrames() == 0) return;
        // The view takes a position one lower than the view model's frame position.
        mView.setCurrentPositionPoint((mViewModel.getCurrentFramePosition() - 1L));
    }

    /**
     * Runs off the calling thread through AsyncTask. Any exception is printed and swallowed, so a
     * failed update leaves no trace beyond the log.
     */
    public void setFrame(final long frame) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mViewModel.setCurrentFramePosition(frame);
                    frames.add(frame);
                    redrawControl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    public void setScalePX(int distance, Point pointOne, Point pointTwo) {
        mViewModel.setScaleDistancePx(distance, pointOne, pointTwo);
        mView.refreshScaleDistance(String.valueOf(distance));
    }

    /**
     * Text that is null or not a number is caught, and the previous scale reference stays in
     * place.
     */
    public void changeScaleInput(String scale) {
        try {
            mViewModel.setScaleReference(Float.valueOf(scale));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving step 0 needs a scale reference other than zero; otherwise the view shows the input
     * error and the step does not change. Later steps advance without a check.
     */
    public void nextStep() {
        if (mViewModel.getCurrentStep() == 0) {
            if (mViewModel.getScaleReference() != 0f) {
                mViewModel.increaseStep();
                actionScreen();
            } else {
                mView.errorInputScale();
            }
        } else {
            mViewModel.increaseStep();
            actionScreen();
        }
    }

    public void backStep() {
        mViewModel.decreaseStep();
        actionScreen();
    }

    public void fastForward() {
        mViewModel.increasePositionFrame();
    }

    public void resetSeekBar() {
        mViewModel.resetFramePosition();
        mView.setSeekBar(0);
    }

    public int getTotalFrames() {
        return mViewModel.getTotalFrames();
    }

    /**
     * A step with no case, such as 4, leaves the view unchanged.
     */
    private void actionScreen() {
        switch (mViewModel.getCurrentStep()) {
            case 0:
                mView.seeScale();
                break;
            case 1:
                mView.seeAxis();
                break;
            case 2:
                mView.seePoints();
                break;
            case 3:
                mView.seeGraph();
                break;
            case -1:
                mView.finish();
                break;
        }
    }

    public CameraToolVisualizerVM getViewModel() {
        return mViewModel;
    }

    public void saveTime(long time) {
        times.add(time);
    }

    /**
     * Saves the unit first so the conversion uses the scale measure currently chosen in the view
     * model.
     */
    public void processData(List<Point> pix) {
        mSample.setTypeMeasure(mViewModel.getScaleMeasure());
        mSample.convertPointListInValueCameraList(pix, times);
    }

    public void deletePoints() {
        times.clear();
        mView.clearPoints();
    }

    /**
     * Icepick saves and restores the view model's annotated state across configuration changes.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(mViewModel, savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(mViewModel, outState);
    }

    public void saveSample() throws IOException {
        completeInfoSample();
    }

    public boolean scaleHasInput() {
        return mViewModel.getScaleReference() != 0f;
    }

    /**
     * Point-observer callbacks enable and disable the view's next button.
     */
    @Override
    public void on3points() {
        mView.enableNextButton();
    }

    @Override
    public void onLess3points() {
        mView.disableNextButton();
    }
}
