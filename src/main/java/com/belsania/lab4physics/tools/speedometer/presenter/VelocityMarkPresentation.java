/*
 * Backs a swipe list whose rows edit, in place, the marks of one SampleVelocityTool. fillValues
 * writes a mark's value and a hint that gives its index and the sample's unit, then attaches
 * listeners bound to that row's position. Typed text reaches the mark through processInputText,
 * either on an editor action or when the field loses focus. The delete button removes the mark at
 * that position. Every change goes straight into the sample's mark list, which getCount and
 * getItem read.
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.util.List;

/**
 * List adapter of the marks (positions along the track) of an average speed sample: each row edits
 * the position of one mark in the unit of the sample, swipe shows delete.
 */
public class VelocityMarkPresentation extends BaseSwipeAdapter {

    private final Context mContext;
    private final SampleVelocityTool mSample;
    private final InputMethodManager mInputMethodManager;

    public VelocityMarkPresentation(Context context, SampleVelocityTool sample) {
        mContext = context;
        mSample = sample;
        // Looked up once here and used to hide the keyboard after an editor action.
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The sample whose marks are listed.
     */
    public SampleVelocityTool getLista() {
        return mSample;
    }

    /**
     * Adds a mark after the last one.
     */
    public void newMark() {
        List<ValueVelocity> marks = mSample.getMarkList();
        // A new mark copies the last mark's value, or 0 when the list is empty. For example, marks
        // [1.0, 2.5] gain a third mark at 2.5.
        Float last = marks.isEmpty() ? 0f : marks.get(marks.size() - 1).getMark();
        // The second constructor argument starts at 0L.
        marks.add(new ValueVelocity(last, 0L));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSample.getMarkList().size();
    }

    @Override
    public Object getItem(int position) {
        return mSample.getMarkList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after a deletion above.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // One number per row: the point row of the plotter with its second field hidden.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plotter_point, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        // The mark is edited in the row's X field.
        holder.editTextMark = (EditText) view.findViewById(R.id.etPointX);
        view.findViewById(R.id.etPointY).setVisibility(View.GONE);
        holder.buttonDelete = (Button) view.findViewById(R.id.btnDelete);
        view.setTag(holder);
        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        ValueVelocity mark = mSample.getMarkList().get(position);

        holder.editTextMark.setText(String.valueOf(mark.getMark()));
        // Rows are numbered from 1, and the unit comes from translateUnit of the sample's measure
        // type. For example, the third row's hint reads "x3 [" followed by that unit and "]".
        holder.editTextMark.setHint("x" + (position + 1) + " [" + mSample.translateUnit(mSample.getTypeMeasure()) + "]");

        // Listeners are replaced on every fill, so a reused row acts on the position it now shows.
        holder.editTextMark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                processInputText(holder.editTextMark, position);
                notifyDataSetChanged();
                mInputMethodManager.hideSoftInputFromWindow(holder.editTextMark.getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });
        holder.editTextMark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus stores the value without a refresh.
                if (!hasFocus) {
                    processInputText(holder.editTextMark, position);
                }
            }
        });

        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.close();
                List<ValueVelocity> marks = mSample.getMarkList();
                // A position captured before the list changed may be past the end. In that case
                // nothing is removed, but the list still refreshes.
                if (marks.size() > position) {
                    marks.remove(position);
                }
                // The refresh rebinds the remaining rows, whose positions and hint numbers shift
                // down by one.
                notifyDataSetChanged();
            }
        });
    }

    private void processInputText(EditText editText, int position) {
        List<ValueVelocity> marks = mSample.getMarkList();
        // A deletion can leave this position past the end. In that case the typed text is dropped.
        if (position >= marks.size()) {
            return;
        }
        try {
            // The text is trimmed and commas become dots before parsing, so "1,5" gives 1.5.
            // Invalid or empty text shows the warning and keeps the previous mark.
            marks.get(position).setMark(Float.valueOf(editText.getText().toString().trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, R.string.message_insert_valid_mark, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the views of one row, filled once in generateView.
     */
    private static class ViewHolder {
        private SwipeLayout swipeLayout;
        private EditText editTextMark;
        private Button buttonDelete;
    }
}
