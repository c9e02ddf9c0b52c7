/*
 * Lets the user record a video with the camera or choose one from storage, turns the returned
 * content URI into a local file, attaches that file to a sample loaded in onCreate, and opens
 * GenericActivity with a visualizer fragment for it. The two cards call captureVideo or pickVideo,
 * which ask for missing runtime permissions first; onRequestPermissionsResult calls the same
 * method again once they are granted. onActivityResult then resolves the file through
 * getPathFromUri, which reads the data column on older platforms and copies the stream into the
 * cache directory on newer ones.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.RealFilePathUtil;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraToolCapture extends AppCompatActivity {

    private String mIdSample;
    private SampleCameraTool mSample;

    /**
     * Each request code serves both as the permission request code and as the activity result
     * code; onRequestPermissionsResult dispatches on it, while onActivityResult treats both codes
     * alike.
     */
    private static final int CAPTURE_VIDEO_REQUEST = 77;
    private static final int PICK_VIDEO_REQUEST = 55;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIdSample = "Test";
        // mSample must be loaded here because onActivityResult writes the chosen file into it and
        // reads its identifier for the next screen.
        mSample = (SampleCameraTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleCameraTool.class);

        setContentView(R.layout.activity_camera_tool_capture);

        ImageView backIV = (ImageView) findViewById(R.id.camera_image_selection_back_iv);
        CardView pickVideoCV = (CardView) findViewById(R.id.camera_take_video_from_gallery_card_view);
        CardView captureVideoCV = (CardView) findViewById(R.id.camera_take_video_card_view);



        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraToolCapture.this.onBackPressed();
            }
        });

        captureVideoCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureVideo();
            }
        });

        pickVideoCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
            }
        });
    }

    private void captureVideo() {
        // Only the camera permission is checked, but both permissions are requested together under
        // the capture code, so its result array carries two entries in that order.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAPTURE_VIDEO_REQUEST);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(intent, CAPTURE_VIDEO_REQUEST);
        }
    }

    private void pickVideo() {
        // From Android 13 (TIRAMISU) the media-images permission is requested; below that, the
        // legacy external read permission.
        String READ_FILES = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;

        if (ContextCompat.checkSelfPermission(this, READ_FILES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{READ_FILES}, PICK_VIDEO_REQUEST);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("video/*");
            // setAction replaces ACTION_PICK, so the intent actually sent is a get-content request
            // limited to video MIME types.
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, PICK_VIDEO_REQUEST);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results fall through to the failure toast.
        if (resultCode == RESULT_OK && data != null) {

            Uri uri =  data.getData();
            RealFilePathUtil testing = new RealFilePathUtil();
            System.out.println("path: " +uri);
            // The helper's result is only logged; the path actually used comes from getPathFromUri
            // below.
            System.out.println("real path: " +testing.getPath(this, uri));

            String path = getPathFromUri(uri);
            // A null path means neither lookup strategy produced a file, so the method returns
            // without opening the next screen.
            if(path != null) {
                File file = new File(path);

                mSample.setFile(file);
            } else {
                Toast.makeText(this, "Invalid file path", Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();

            Intent goToSampleSetup = new Intent(this,  GenericActivity.class);
            // The identifier goes out twice, as a top-level "SDIS" extra and inside the "TAF"
            // bundle, next to the tool type and the fragment's canonical class name.
            goToSampleSetup.putExtra("SDIS", mSample.getIdentifier());
            goToSampleSetup.putExtra("sd", EToolType.CAMERA_TOOL);
            goToSampleSetup.putExtra("container", CameraToolVisualizerFragment.class.getCanonicalName());

            bundle.putString("SDIS", mSample.getIdentifier());
            goToSampleSetup.putExtra("TAF", bundle);

            startActivity(goToSampleSetup);
            Toast.makeText(this, "Video loaded", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Video loading failed", Toast.LENGTH_LONG).show();
        }
    }


    private String getPathFromUri(Uri uri) {

        String realPath = null;
        // Before Android 10 (Q), the MediaStore DATA column holds a file-system path, so only that
        // column is queried.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] projection = { MediaStore.Video.Media.DATA };
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    // A missing column (-1) or an empty cursor leaves realPath null.
                    if (column_index != -1 && cursor.moveToFirst()) {
                        realPath = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            }
        } else {
            // From Q on, all columns are queried, and the display name is used only to name a copy
            // of the content.
            Cursor cursor = getContentResolver().query(uri, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (displayNameIndex != -1) {
                            String displayName = cursor.getString(displayNameIndex);
                            if (!TextUtils.isEmpty(displayName)) {
                                // only the last path segment, so the copy stays inside the cache dir
                                File destFile = new File(getCacheDir(), new File(displayName).getName());
                                // The output file is created before the null check, so a null
                                // input stream leaves an empty file and a null result; a later
                                // pick with the same name overwrites the earlier copy.
                                try (InputStream inputStream = getContentResolver().openInputStream(uri);
                                     FileOutputStream outputStream = new FileOutputStream(destFile)) {
                                    if (inputStream != null) {
                                        // The copy uses a 4 KiB buffer. For example, a 10,000-byte
                                        // video is read as 4096, 4096 and 1808 bytes, after which
                                        // read returns -1.
                                        byte[] buffer = new byte[4 * 1024];
                                        int read;
                                        while ((read = inputStream.read(buffer)) != -1) {
                                            outputStream.write(buffer, 0, read);
                                        }
                                        realPath = destFile.getAbsolutePath();
                                    }
                                } catch (IOException e) {
                                    // An exception while opening or copying leaves realPath null,
                                    // so the caller shows the invalid-path toast.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        return realPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two granted entries can only come from the capture request, which re-runs captureVideo
        // so that the camera intent is now launched.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CAPTURE_VIDEO_REQUEST) {
                captureVideo();
            } else if (requestCode == PICK_VIDEO_REQUEST) {
                pickVideo();
            }
        }else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PICK_VIDEO_REQUEST) {
                pickVideo();
            }
        }
        else {
            // This branch covers a denied first permission or an empty result array.
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
        }
    }

}
