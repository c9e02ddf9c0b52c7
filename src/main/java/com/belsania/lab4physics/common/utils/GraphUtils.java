package com.belsania.lab4physics.common.utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class utilized for export the utilities of the graph.
 */
public class GraphUtils {

    /**
     * Enclose all element to select for presentation class.
     */
    public static class EnclosetList {
        public ArrayList<Information> mInformationList;
        public ScreenSampleFragment.IOperationScreenSample mOperationScreenSample;
    }

    public static class MoveArrow {
        private ImageView mRightArrow;
        private ImageView mLeftArrow;

        public MoveArrow(View view, int leftArrow, int rightArrow) {
            mLeftArrow = (ImageView) view.findViewById(leftArrow);
            mRightArrow = (ImageView) view.findViewById(rightArrow);
        }

        public void setVisibility(int visibility){
            mLeftArrow.setVisibility(visibility);
            mRightArrow.setVisibility(visibility);
        }

        public void setOnClickListener(View.OnClickListener clickLeft,
                                       View.OnClickListener clickRight) {
            mLeftArrow.setOnClickListener(clickLeft);
            mRightArrow.setOnClickListener(clickRight);
        }
    }

    public static class CheckBoxAxis {
        private CheckBox checkView;
        private TextView textView;

        public CheckBoxAxis(View view, int check, int text) {
            checkView = (CheckBox) view.findViewById(check);
            textView = (TextView) view.findViewById(text);
        }

        public void setChecked(boolean isChecked) {
            checkView.setChecked(!isChecked);
        }

        public void setVisibility(int isVisible) {
            checkView.setVisibility(isVisible);
            textView.setVisibility(isVisible);
        }

        public void setOnClickListener(final View.OnClickListener clickListener) {
            checkView.setOnClickListener(clickListener);
        }

        public boolean isChecked() {
            return !checkView.isChecked();
        }
    }

    public static class HightlightArrow {
        public void refreshIndex(int indexValue, int indexSerie) {
        }
    }

    public static class AdminLineDataSet {

        /**
         * List used by {@link #mDataSetsAux} and it's used for capture all the line data available.
         */
        private ArrayList<LineDataSet> mDataSets = new ArrayList<>();

        /**
         * List aux of member {@link #mDataSets}. It's possible reorganization of index insert and use.
         */
        private ArrayList<LineDataSet> mDataSetsAux = new ArrayList<>();

        /**
         * Clear method, deleted all data aggregate.
         */
        public void clear() {
            mDataSets.clear();
            mDataSetsAux.clear();
        }

        public void add(LineDataSet lineDataSet) {
            mDataSets.add(lineDataSet);
            mDataSetsAux.add(lineDataSet);
        }

        /**
         * Remove index of serie/graph.
         */
        public void removeIntoLineData(int indexsSerieInfo, LineData lineData) {
            lineData.removeDataSet(mDataSets.get(indexsSerieInfo));
            mDataSetsAux.remove(translateIndexSerieToIndex(indexsSerieInfo));
        }

        /**
         * Restore index of serie/graph.
         */
        public void restoreIntoLineData(int indexsSerieInfo, LineData lineData){
            lineData.addDataSet(mDataSets.get(indexsSerieInfo));
            mDataSetsAux.add(mDataSets.get(indexsSerieInfo));
        }

        /**
         * Translate index line data. Utilized for translate the index reference between index used for
         * the library graph in the context change event, and index for the data structure.
         *
         * @param indexsSerieInfo index in the line data.
         * @return index in the data structure.
         */
        public int translateIndexToIndexSerie(int indexsSerieInfo) {
            return mDataSets.indexOf(mDataSetsAux.get(indexsSerieInfo));
        }

        /**
         * Translate index line data. Utilized for translate the index reference between index used for
         * the data structure, and index for the library graph in the context change event.
         *
         * @param indexSerie index in the data structure.
         * @return index in the line data.
         */
        public int translateIndexSerieToIndex(int indexSerie) {
            return mDataSetsAux.indexOf(mDataSets.get(indexSerie));
        }

    }

    public static class LegendPointV2 {
        private ImageView mIconX;
        private TextView mValueX;
        private ImageView mIconY;
        private TextView mValueY;
        private ImageView mIconUnitX;
        private ImageView mIconUnitY;

        private View mLayoutLegend;

        public LegendPointV2(View view, int idIconX, int idValueX, int idIconUnitX,
                           int idIconY, int idValueY, int idIconUnitY, int idLegend) {
            mIconX = (ImageView) view.findViewById(idIconX);
            mValueX = (TextView) view.findViewById(idValueX);
            mIconY = (ImageView) view.findViewById(idIconY);
            mValueY = (TextView) view.findViewById(idValueY);
            mIconUnitX = (ImageView) view.findViewById(idIconUnitX);
            mIconUnitY = (ImageView) view.findViewById(idIconUnitY);

            mLayoutLegend = view.findViewById(idLegend);
        }

        public void setImageResource(int resourceX, int resourceY, int resourceUnitX, int resourceUnitY){
            mIconX.setImageResource(resourceX);
            mIconY.setImageResource(resourceY);
            mIconUnitX.setImageResource(resourceUnitX);
            mIconUnitY.setImageResource(resourceUnitY);
        }

        public void setTextValue(String valueX, String valueY){
            mValueX.setText(valueX);
            mValueY.setText(valueY);
        }

        public void setVisibility(int visibility){
            mLayoutLegend.setVisibility(visibility);
        }
    }

    public static class LegendPoint {
        private ImageView mIconX;
        private TextView mValueX;
        private ImageView mIconY;
        private TextView mValueY;
        private ImageView mIconUnitX;
        private ImageView mIconUnitY;

        private View mLayoutLegend;

        public LegendPoint(View view, int idIconX, int idValueX, int idIconUnitX,
                           int idIconY, int idValueY, int idIconUnitY, int idLegend) {
            mIconX = (ImageView) view.findViewById(idIconX);
            mValueX = (TextView) view.findViewById(idValueX);
            mIconY = (ImageView) view.findViewById(idIconY);
            mValueY = (TextView) view.findViewById(idValueY);
            mIconUnitX = (ImageView) view.findViewById(idIconUnitX);
            mIconUnitY = (ImageView) view.findViewById(idIconUnitY);

            mLayoutLegend = view.findViewById(idLegend);
        }

        public void setImageResource(int resourceX, int resourceY, int resourceUnitX, int resourceUnitY){
            mIconX.setImageResource(resourceX);
            mIconY.setImageResource(resourceY);
            mIconUnitX.setImageResource(resourceUnitX);
            mIconUnitY.setImageResource(resourceUnitY);
        }

        public void setTextValue(String valueX, String valueY){
            mValueX.setText(valueX);
            mValueY.setText(valueY);
        }

        public void setVisibility(int visibility){
            mLayoutLegend.setVisibility(visibility);
        }
    }

    /**
     * Admin the information of time used for det the information to show graph in function of
     * time start/end list and details of information expected.
     */
    public abstract static class Information<X, Y>{

        /**
         * X information values in format String. Utilized for use normal information values.
         */
        private ArrayList<String> mXValues;

        /**
         * X information values in format date long of sec of times. Utilized for use real times values.
         */
        private ArrayList<Long> mXValuesLong;

        /**
         * Values utilized for getting the resource image always shows of all graphs.
         */
        private int mResourceImageActionBar = Integer.MIN_VALUE;

        /**
         * Values utilized for getting the resource string always shows of all graphs.
         */
        private int mResourceStringActionBar = Integer.MIN_VALUE;

        /**
         * Values utilized for getting the resource image of the float menu.
         */
        private int mResourceImageFloatMenu;

        /**
         * Legend X axis used for descript the graph.
         */
        private String mLegendX = "";

        /**
         * Legend Y axis used for descript the graph.
         */
        private String mLegendY = "";

        /**
         * Title of the graph used for descript easy the content.
         */
        private String mTitle = "";

        /**
         * Main constructor, generate entity with information minimal for use this library.
         */
        public Information(){

        }

        /**
         * Get the list values of X in tempora time.
         * @return list values.
         */
        public final ArrayList<String> getXValues() {
            return mXValues;
        }

        /**
         * Get the list values of X in long values for time format.
         * @return list values.
         */
        public final ArrayList<Long> getXValuesTimes() {
            return mXValuesLong;
        }

        /**
         * Set the list values of X in time format.
         * @param xList list utilized for set this one values.
         * @return this instance.
         */
        public Information setXValuesTime(ArrayList<Long> xList){
            mXValuesLong = xList;
            return this;
        }

        /**
         * Set the list values of X in String format.
         * @param xList list utilized for set this one values.
         * @return this instance.
         */
        public Information setXValues(ArrayList<String> xList){
            mXValues = xList;
            return this;
        }

        /**
         * Getting the list values of graph, used for get each one collection part.
         * @return list values.
         */
        public abstract ArrayList<Series> getYValuesSeries();

        /**
         * Define the id resource of image used for the fab action button.
         * @param idAnswer idResource answer.
         * @return this_object.
         */
        public Information setResourceImageActionBar(int idAnswer){
            mResourceImageActionBar = idAnswer;
            return this;
        }

        /**
         * Define the id of string resource used for describe the sample.
         * @param idAnswer idResource answer.
         * @return this_object.
         */
        public Information setResourceStringActionBar(int idAnswer){
            mResourceStringActionBar = idAnswer;
            return this;
        }

        /**
         * Define the id of image resource used for the float menu.
         * @param idAnswer idResource answer.
         * @return this_object.
         */
        public Information setResourceImageFloatMenu(int idAnswer){
            mResourceImageFloatMenu = idAnswer;
            return this;
        }

        /**
         * Define the tag legend for X axis.
         * @param legend value for the legend.
         * @return this_object.
         */
        public Information setLegendX(String legend){
            mLegendX = legend;
            return this;
        }

        /**
         * Define the tag legend for Y axis.
         * @param legend value for the legend.
         * @return this_object.
         */
        public Information setLegendY(String legend){
            mLegendY = legend;
            return this;
        }

        /**
         * value of the title.
         * @param title string.
         * @return entity object.
         */
        public Information setTitle(String title){
            mTitle = title;
            return this;
        }

        /**
         * Get the image resource id.
         * @return int value.
         */
        public int getResourceImageActionBar() {
            return mResourceImageActionBar;
        }

        /**
         * Get the id string resource.
         * @return int value.
         */
        public int getResourceStringActionBar(){
            return mResourceStringActionBar;
        }

        /**
         * Get the id image resource.
         * @return int value.
         */
        public int getResourceImageFloatMenu(){
            return mResourceImageFloatMenu;
        }

        /**
         * Get the legend of the X axis.
         * @return string value.
         */
        public String getLegendX(){
            return mLegendX;
        }

        /**
         * Get the legend of the Y axis.
         * @return string value.
         */
        public String getLegendY(){
            return mLegendY;
        }

        /**
         * Getting the name of the title used for the library.
         * @return string entity.
         */
        public String getTitle(){
            return mTitle;
        }
    }

    /**
     * Abstract class for implementation series of data
     */
    public abstract static class Series{

        private List<LineDataSet> mDataSet;

        private SeriesInformation mInformation;

        public Series setSerieInformation(SeriesInformation information){
            mInformation = information;
            return this;
        }

        public SeriesInformation getSeriesInformation(){
            return mInformation;
        }

        /**
         * Method that contains the point of the graph series. A number of series could be executed
         * to obtain the graph information.
         *
         * @return series result.
         */
        public abstract ArrayList<Entry> getListEntry();

        /**
         * Addition of sets for data serie.
         *
         * @param dataList list of information plot result.
         * @return this object.
         */
        @Deprecated
        public Series setDataSetList(List<LineDataSet> dataList){
            mDataSet = dataList;

            return this;
        }

        /**
         * Getting the data set set of the screen. Only utilized when the method {@link #setDataSetList(List)} executed.
         *
         * @return list of data set.
         */
        @Deprecated
        public List<LineDataSet> getDataSet(){
            return mDataSet;
        }

        /**
         * Does nothing.
         */
        @Deprecated
        public void getLineData(ArrayList<String> xAxis, LineDataSet lineDataSet){
        }
    }

    /**
     * Static class holding the image resources of a series.
     */
    public static class SeriesInformation {
        /**
         * Values utilized for getting the resource const representation of the x axis always shows of all graphs.
         */
        public int mResourceImageX;

        /**
         * Values utilized for getting the resource const representation of the y axis always shows of all graphs.
         */
        public int mResourceImageY;

        /**
         * Values utilized for getting the unit representation for the info graph value X.
         */
        public int mResourceImageUnitX;

        /**
         * Values utilized for getting the unit representation for the info graph value Y.
         */
        public int mResourceImageUnitY;

        public SeriesInformation setResourceImageXUnit(int unit){
            mResourceImageUnitX = unit;

            return this;
        }

        public SeriesInformation setResourceImageYUnit(int unit){
            mResourceImageUnitY = unit;

            return this;
        }

        public SeriesInformation setResourceImageXSymbol(int symbol){
            mResourceImageX = symbol;

            return this;
        }

        public SeriesInformation setResourceImageYSymbol(int symbol){
            mResourceImageY = symbol;

            return this;
        }
    }

}
