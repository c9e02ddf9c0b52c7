/*
 * Backs a swipe list whose rows edit, in place, the (x, y) points of one SamplePlotterTool.
 * generateView inflates a row and stores its views in a ViewHolder tag. fillValues writes the
 * point's coordinates into the two fields and attaches listeners bound to that row's position.
 * Typed text reaches the point through processInputText, either on an editor action or when the
 * field loses focus. The delete button removes the point at that position. Every change goes
 * straight into the sample's point list, which getCount and getItem read.
 */
package com.belsania.lab4physics.tools.plotter.presenter;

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
import com.belsania.lab4physics.integration.model.vo.ValuePlotter;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

import java.util.List;

/**
 * List adapter of the (x, y) points of a Plotter sample: each row edits one point, swipe shows delete.
 */
public class PlotterPointPresentation extends BaseSwipeAdapter {

    /**
     * bindInput passes one of these tags, and processInputText uses it to choose which coordinate
     * to write.
     */
    private static final String AXIS_X = "X";
    private static final String AXIS_Y = "Y";

    private final Context mContext;
    private final SamplePlotterTool mSample;
    private final InputMethodManager mInputMethodManager;

    public PlotterPointPresentation(Context context, SamplePlotterTool sample) {
        mContext = context;
        mSample = sample;
        // Looked up once here and used to hide the keyboard after an editor action.
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The sample whose points are listed.
     */
    public SamplePlotterTool getLista() {
        // Returns the same object the constructor received, and every row edit is made on it.
        return mSample;
    }

    /**
     * Adds an empty point at the end of the list.
     */
    public void newMark() {
        // A new point starts at (0.0, 0.0). The refresh makes getCount report the extra row.
        mSample.getPointList().add(new ValuePlotter(0.0, 0.0));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSample.getPointList().size();
    }

    @Override
    public Object getItem(int position) {
        return mSample.getPointList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a point above is deleted.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // A row is built here. Its fields are filled afterwards through fillValues, which reads
        // the tag set below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plotter_point, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        holder.editTextX = (EditText) view.findViewById(R.id.etPointX);
        holder.editTextY = (EditText) view.findViewById(R.id.etPointY);
        holder.buttonDelete = (Button) view.findViewById(R.id.btnDelete);
        // The holder is stored as the tag so fillValues can reach the fields without searching the
        // view again.
        view.setTag(holder);
        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        ValuePlotter point = mSample.getPointList().get(position);

        holder.editTextX.setText(String.valueOf(point.getxAxisPoint()));
        holder.editTextY.setText(String.valueOf(point.getyAxisPoint()));

        // Listeners are replaced on every fill, so a reused row acts on the position it now shows.
        bindInput(holder.editTextX, position, AXIS_X);
        bindInput(holder.editTextY, position, AXIS_Y);

        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.close();
                List<ValuePlotter> points = mSample.getPointList();
                // A position captured before the list changed may be past the end. In that case
                // nothing is removed, but the list still refreshes.
                if (points.size() > position) {
                    points.remove(position);
                }
                // The refresh rebinds the remaining rows with their new positions. For example,
                // deleting position 1 of 3 moves the old position 2 to 1.
                notifyDataSetChanged();
            }
        });
    }

    private void bindInput(final EditText editText, final int position, final String axis) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                processInputText(editText, position, axis);
                notifyDataSetChanged();
                mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus also stores the value, but without a refresh, so moving between
                // fields keeps the text already typed.
                if (!hasFocus) {
                    processInputText(editText, position, axis);
                }
            }
        });
    }

    /**
     * Puts the typed number into the point, or warns when it is not a number.
     */
    private void processInputText(EditText editText, int position, String axis) {
        List<ValuePlotter> points = mSample.getPointList();
        // A deletion can leave this position past the end. In that case the typed text is dropped.
        if (position >= points.size()) {
            return;
        }
        try {
            // The text is trimmed and commas become dots before parsing, so " 2,5 " gives 2.5. An
            // empty field fails to parse and shows the warning.
            Double value = Double.valueOf(editText.getText().toString().trim().replace(',', '.'));
            if (AXIS_X.equals(axis)) {
                points.get(position).setxAxisPoint(value);
            } else {
                points.get(position).setyAxisPoint(value);
            }
        } catch (NumberFormatException e) {
            // On invalid text the point keeps its previous value, and the field is left as typed.
            Toast.makeText(mContext, R.string.message_insert_valid_mark, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the views of one row, filled once in generateView.
     */
    private static class ViewHolder {
        private SwipeLayout swipeLayout;
        private EditText editTextX;
        private EditText editTextY;
        private Button buttonDelete;
    }
}
