/*
 * Shows a saved velocity sample as a fixed-header table. onCreate loads the sample through
 * DAOFactory using the id and tool type set by onCurrentArguments. onCreateView turns its marks
 * into three string columns (position, time in seconds and mean velocity), each headed by an HTML
 * snippet. The inner MyAdapter serves these lists to a TableFixHeaders view: the position list
 * becomes the pinned left column and the first entry of each list becomes a header cell.
 * SampleTableAdapter inflates either a WebView header layout or a TextView cell layout and fills
 * it; setListMarks hands a sample to the parent controller's load.
 */
package com.belsania.lab4physics.tools.speedometer.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.VelocityToolController;

import java.util.ArrayList;
import java.util.List;

import others.com.inqbarna.tablefixheaders.TableFixHeaders;
import others.com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class VelocityToolTableFragment extends VelocityToolController  {

	public static final String TAG_ID_SAMPLE="RS";
	private Button btnGraph;
	private Button btnRepeat;
	private String mIdSample;
	private SampleVelocityTool mSample;
	private EToolType mTool;
    private ActionBar actionBar = null;
    private View view = null;
    private SampleVelocityTool sampleVelocityTool = null;
    /**
     * Column-major table data: index 0 holds positions, 1 times and 2 mean velocities, and element
     * 0 of each list is its HTML header.
     */
    private List<List<String>> listOfListStrings = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mIdSample and mTool must already be set by onCurrentArguments; with mTool null this line
        // throws.
        mSample = (SampleVelocityTool) DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample());
	}

	
	@Override
	public SampleVelocityTool getSample() {
		return mSample;
	}

	@Override
	public void onCurrentArguments(Bundle arguments) {
		// A missing key leaves the id null, and the DAO lookup in onCreate then receives null.
		mIdSample = arguments.getString(TAG_ID_SAMPLE);
        mTool = EToolType.VELOCITY_TOOL;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
        // Here sampleVelocityTool and mSample refer to the same object returned by getSample;
        // marks come from the first, unit names from the second.
        sampleVelocityTool = getSample();
        view = inflater.inflate(R.layout.fragment_velocity_mark_table,container, false);
        TableFixHeaders tableFixHeaders = (TableFixHeaders)view.findViewById(R.id.table);
        // A fresh list on every view creation, so recreating the view does not append duplicate
        // columns.
        listOfListStrings = new ArrayList<List<String>>();
        listOfListStrings.add(new ArrayList<String>());
        // The position header shows x with the unit abbreviation resolved from the sample's
        // measure type.
        listOfListStrings.get(listOfListStrings.size() - 1).add("<style>\nbody{\n\tcolor:white;\n}\ndiv{\n\ttext-align: center;\n}\n.sy {\n    position: relative;\n    text-align: center;\n}\n.oncapital, .onsmall {\n    position: absolute;\n    top: -0.7em;\n    left: 0px;\n    width: 100%;\n    font-size: 70%;\n    text-align: center;\n}\n.onsmall {\n    top: -0.3em;\n}\n</style><div class=\"eq-c\">\n<i>x</i> [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "]</div>");
        for (ValueVelocity mark : sampleVelocityTool.getMarkList()) {
            // Each mark adds one position cell, passed to Utils.round with 2 as the digit
            // argument.
            listOfListStrings.get(listOfListStrings.size() - 1).add(String.valueOf(Utils.round(mark.getMark().floatValue(), 2)));
        }
        listOfListStrings.add(new ArrayList<String>());
        listOfListStrings.get(listOfListStrings.size() - 1).add("<style>\nbody{\n\tcolor:white;\n}\ndiv{\n\ttext-align: center;\n}\n.sy {\n    position: relative;\n    text-align: center;\n}\n.oncapital, .onsmall {\n    position: absolute;\n    top: -0.7em;\n    left: 0px;\n    width: 100%;\n    font-size: 70%;\n    text-align: center;\n}\n.onsmall {\n    top: -0.3em;\n}\n</style>"
                + "<div class=\"eq-c\">\n \t <i>t</i>[s] </div>");
        for (ValueVelocity mark : sampleVelocityTool.getMarkList()) {
            // Times are stored in milliseconds, e.g. 1234 becomes 1.234f before Utils.round with 1
            // as the digit argument.
            listOfListStrings.get(listOfListStrings.size() - 1).add(String.valueOf(Utils.round( mark.getTime() / 1000f, 1)));
        }
        listOfListStrings.add(new ArrayList<String>());
        listOfListStrings.get(listOfListStrings.size() - 1).add("<style>\nbody{\n\tcolor:white;\n}\ndiv{\n\ttext-align: center;\n}\n.sy {\n    position: relative;\n    text-align: center;\n}\n.oncapital, .onsmall {\n    position: absolute;\n    top: -0.7em;\n    left: 0px;\n    width: 100%;\n    font-size: 70%;\n    text-align: center;\n}\n.onsmall {\n    top: -0.3em;\n}\n</style><div class=\"eq-c\">\n<i>Vm [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure()))+ "/s]</i></div>");
        // Used only to detect the first entry; its value is never compared.
        Float previousV = null;
        for (Float velocity : sampleVelocityTool.getListMeanVelocity()) {
            // The first mean velocity always shows "-", whatever its value; e.g. [0.0, 1.5, 2.25]
            // becomes "-", then the rounded 1.5 and 2.25.
            if (previousV == null) {
                listOfListStrings.get(listOfListStrings.size() - 1).add("-");
            } else {
                listOfListStrings.get(listOfListStrings.size() - 1).add(String.valueOf(Utils.round(velocity, 2)));
            }
            previousV = velocity;
        }

		/// A partir de acá se genera la tabla
		tableFixHeaders.setAdapter(new MyAdapter(getBelsaniaActivity(), listOfListStrings));

        // Enables the up arrow on the host activity's support action bar.
        actionBar = getBelsaniaActivity().getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return view;
	}

    @Override
    public void onResume() {
        super.onResume();
        getBelsaniaActivity().changeOrientation(this);
    }

    /**
     * Replaces the sample used for the table fields and passes it to the parent controller's load.
     */
    public void setListMarks(SampleVelocityTool mSample) {
        sampleVelocityTool = mSample;
        super.load(mSample);
    }

    private String TAG_ID_TOOL = "sd";

    /**
     * Maps the column-major lists onto TableFixHeaders, where row -1 and column -1 are the fixed
     * header row and column.
     */
    public class MyAdapter extends SampleTableAdapter {

        private int width;
        private final int height;
        private Resources resources = null;
        private List<List<String>> mListOfListStrings = null;

        public MyAdapter(Context context, List<List<String>> listOfListStrings) {
            super(context);
            this.resources = context.getResources();

            // Every cell uses the same size, read once from dimension resources.
            width = resources.getDimensionPixelSize(R.dimen.table_width);
            height = resources.getDimensionPixelSize(R.dimen.table_height);
            mListOfListStrings = listOfListStrings;
        }

        @Override
        public int getRowCount() {
            // Rows are the entries of the position list minus its header, e.g. 5 marks plus header
            // gives 5 rows; the other lists must have at least as many entries or getCellString
            // throws.
            return mListOfListStrings.get(0).size() -1 ;
        }

        @Override
        public int getColumnCount() {
            // The position list is the pinned column -1, so only the time and velocity lists
            // count, giving 2.
            return mListOfListStrings.size() -1 ;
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
            // Shifts both indices by one so that the -1 headers land on element 0, e.g. (row -1,
            // column -1) reads the x header and (row 0, column 1) reads the first velocity.
            return mListOfListStrings.get(column + 1).get(row + 1);
        }

        @Override
        public int getLayoutResource(int row, int column) {
            final int layoutResource;
            // Type 0 takes the header layout and type 1 the plain cell layout; any other type
            // throws.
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

        @Override
        public int getItemViewType(int row, int column) {
            // Only the top header row (row -1) is type 0; left-column cells in rows 0 and up use
            // the plain layout.
            if (row < 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two types returned by getItemViewType.
            return 2;
        }
    }


    /**
     * Inflates and fills cells for BaseTableAdapter, leaving the cell text and layout choice to
     * subclasses.
     */
    public abstract class SampleTableAdapter extends BaseTableAdapter {

        private final Context context;
        private final LayoutInflater inflater;

        private static final String TAG_TEXTVIEW = ("TAG_TEXTVIEW");
        private static final String TAG_WEBVIEW = ("TAG_WEBVIEW");

        public SampleTableAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public Context getContext() {
            return context;
        }

        public LayoutInflater getInflater() {
            return inflater;
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            final View view;
            if (convertView == null) {
                view = inflater.inflate(getLayoutResource(row, column), parent, false);
                // The tag records which widget the cell holds, so setText knows how to fill
                // recycled views.
                if (getLayoutResource(row, column) == R.layout.item_table1_header) {
                    view.setTag(TAG_WEBVIEW);
                } else {
                    view.setTag(TAG_TEXTVIEW);
                }
            } else {
                // A recycled view keeps the tag from its first inflation.
                view = convertView;
            }
            setText(view, getCellString(row, column));
            return view;
        }

        private void setText(View view, String text) {

            // The identity check works because only these constant String objects are ever stored
            // as tags.
            if (view.getTag() == TAG_WEBVIEW) {
                WebView webView = (WebView) view.findViewById(R.id.text1);
                // Colour 0 is fully transparent, so the header HTML sits over the cell background.
                webView.setBackgroundColor(0);
                // Header cells render their HTML, including the embedded style block, in a
                // WebView.
                webView.loadData(text, "text/html", null);
            } else {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                // Data cells show plain numbers in the standard text1 TextView.
                textView.setText(text, TextView.BufferType.SPANNABLE);
            }
        }

        public abstract String getCellString(int row, int column);

        public abstract int getLayoutResource(int row, int column);
    }
}
