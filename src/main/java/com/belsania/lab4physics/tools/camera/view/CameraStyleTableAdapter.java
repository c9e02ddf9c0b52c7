/*
 * Table adapter for camera results, reading a list of columns in which each inner list is one
 * column of strings. Index 0 of the outer list and index 0 of each inner list are header
 * positions, reached through row or column -1. Every cell has the same width and height, taken
 * from dimension resources, and a negative row selects the header layout.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.belsania.lab4physics.R;

import java.util.List;

public class CameraStyleTableAdapter extends CameraTableAdapter {
    private List<List<String>> mListOfListStrings = null;
    private final int width;
    private final int height;

    public CameraStyleTableAdapter(@NonNull Context context, @NonNull List<List<String>> dataList) {
        super(context);
        Resources resources = context.getResources();
        width = resources.getDimensionPixelSize(R.dimen.table_width);
        height = resources.getDimensionPixelSize(R.dimen.table_height);
        mListOfListStrings = dataList;
    }

    @Override
    public int getRowCount() {
        // Rows come from the first column's length minus its header, e.g. 5 strings give 4 data
        // rows; an empty list gives -1.
        return mListOfListStrings.isEmpty() ? -1 : mListOfListStrings.get(0).size() - 1;
    }

    @Override
    public int getColumnCount() {
        // One column is set aside for the row headers, e.g. 3 inner lists give 2 columns.
        return mListOfListStrings.size() - 1;
    }

    @Override
    public int getWidth(int column) {
        return width;
    }

    @Override
    public int getHeight(int row) {
        return height;
    }

    @Override
    public String getCellString(int row, int column) {
        // Shifts both indices by one, so (-1, 0) reads list 1, element 0, which is that column's
        // header.
        return mListOfListStrings.get(column + 1).get(row + 1);
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        // Type 0 (negative row) uses the header layout; type 1 uses the plain cell layout.
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = R.layout.item_table1_header;
                break;
            case 1:
                layoutResource = R.layout.item_table1;
                break;
            default:
                throw new RuntimeException("wtf?");
        }
        return layoutResource;
    }

    public void clearListTable() {
        // Clears the same list object passed to the constructor, so the caller's list is emptied
        // too.
        mListOfListStrings.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int row, int column) {
        return row < 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
