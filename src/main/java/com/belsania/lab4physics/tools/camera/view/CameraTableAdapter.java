/*
 * Turns each table cell into a view. Subclasses choose the layout and text for every row and
 * column, getView inflates a new view or reuses a recycled one, and setText fills it. The tag set
 * at inflation records whether the view holds a WebView or a TextView, so a recycled view is
 * filled the way it was built without checking its layout again.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belsania.lab4physics.R;

import others.com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

/**
 * Table of the camera tool results. Header cells ({@code R.layout.item_table1_header}) hold HTML shown in a
 * WebView, the other cells plain text.
 */
public abstract class CameraTableAdapter extends BaseTableAdapter {

    private static final String TAG_TEXTVIEW = "TAG_TEXTVIEW";
    private static final String TAG_WEBVIEW = "TAG_WEBVIEW";

    private final LayoutInflater inflater;

    public CameraTableAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final View view;
        if (convertView == null) {
            int layout = getLayoutResource(row, column);
            view = inflater.inflate(layout, parent, false);
            // Only the header layout is tagged as a WebView; every other layout needs a TextView
            // with android.R.id.text1 for setText to find.
            view.setTag(layout == R.layout.item_table1_header ? TAG_WEBVIEW : TAG_TEXTVIEW);
        } else {
            view = convertView;
        }
        setText(view, getCellString(row, column));
        return view;
    }

    private void setText(View view, String text) {
        if (TAG_WEBVIEW.equals(view.getTag())) {
            WebView webView = view.findViewById(R.id.text1);
            // Colour 0 is fully transparent, so the cell's own background shows behind the page.
            webView.setBackgroundColor(0);
            webView.loadData(text, "text/html", null);
        } else {
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setText(text, TextView.BufferType.SPANNABLE);
        }
    }

    public abstract String getCellString(int row, int column);

    public abstract int getLayoutResource(int row, int column);
}
