package com.belsania.lab4physics.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.interfaces.IValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Writes a CSV file from columns: each list is one column, its first entry being the header.
     * Shorter columns leave their cells empty.
     */
    public static void saveCvs2(File fileSave, List<List<String>> columns) {
        // The row count is the length of the longest column, so shorter columns are padded with
        // empty cells. For example, columns of sizes 3 and 5 give 5 rows, and the first column is
        // empty in rows 3 and 4. An empty list of columns writes an empty file.
        int rows = 0;
        for (List<String> column : columns) {
            rows = Math.max(rows, column.size());
        }
        StringBuilder csv = new StringBuilder();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns.size(); c++) {
                // A separator goes before every cell except the first, so each row has
                // columns.size() - 1 commas even when its cells are empty. This keeps the columns
                // aligned.
                if (c > 0) csv.append(',');
                List<String> column = columns.get(c);
                // Null cells and cells past the end of a column are written as nothing, never as
                // "null".
                if (r < column.size() && column.get(r) != null) csv.append(column.get(r));
            }
            csv.append('\n');
        }
        writeCsv(fileSave, csv.toString());
    }

    /**
     * Writes a CSV file from a header row and one row per value ({@link IValue#getValues()}).
     */
    public static void saveCvs2(File fileSave, List<String> header, List<IValue> values) {
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < header.size(); i++) {
            if (i > 0) csv.append(',');
            csv.append(header.get(i));
        }
        csv.append('\n');
        for (IValue value : values) {
            Float[] row = value.getValues();
            for (int i = 0; i < row.length; i++) {
                if (i > 0) csv.append(',');
                // A null value becomes an empty cell. Any other value is written with Float's text
                // form, so 1.5f gives "1.5".
                if (row[i] != null) csv.append(row[i]);
            }
            csv.append('\n');
        }
        writeCsv(fileSave, csv.toString());
    }

    /**
     * A failure is only logged, so callers of saveCvs2 are never told that the file is missing.
     */
    private static void writeCsv(File fileSave, String content) {
        Log.d("File", fileSave.getAbsolutePath());
        try {
            writeString(content, fileSave);
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + fileSave.getAbsolutePath(), e);
        }
    }

    /**
     * Writes a text (UTF-8) to a file, replacing its content.
     */
    public static void saveStringToFile(String content, File file) throws ErrorApiGson {
        try {
            writeString(content, file);
        } catch (IOException e) {
            // The I/O failure is rethrown as ErrorApiGson with "INTERNAL" and the exception's
            // message, so callers handle it like an API error.
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
    }

    private static void writeString(String content, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are created first, because FileOutputStream cannot create
        // them. If mkdirs fails, the error surfaces as the IOException from opening the stream.
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        // The charset is always UTF-8, so the file does not depend on the device default. The
        // stream truncates any existing file.
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
        try {
            writer.write(content);
        } finally {
            // Closing the writer flushes the BufferedWriter. Without it the buffered text would
            // never reach the file.
            writer.close();
        }
    }

    /**
     * Saves what a view shows as a PNG image.
     */
    public static void saveToPath(View view, File file) {
        // Before layout the size is 0, and createBitmap rejects a zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            Log.e(TAG, "View not laid out, nothing saved to " + file.getAbsolutePath());
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + file.getAbsolutePath(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            // The bitmap is recycled whether or not the write succeeded, so it must not be used
            // after this point.
            bitmap.recycle();
        }
    }
}
