package others.com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content of a {@link others.com.inqbarna.tablefixheaders.TableFixHeaders}. Rows run from 0 to
 * {@code getRowCount() - 1} and columns from 0 to {@code getColumnCount() - 1}; row -1 is the fixed header
 * row, column -1 the fixed first column, and (-1, -1) the corner cell.
 */
public interface TableAdapter {

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    int getRowCount();

    int getColumnCount();

    /** The view of a cell; {@code convertView} is an earlier cell view of the same view type, or null. */
    View getView(int row, int column, View convertView, ViewGroup parent);

    /** Width in pixels of a column (-1 for the fixed first column). */
    int getWidth(int column);

    /** Height in pixels of a row (-1 for the fixed header row). */
    int getHeight(int row);

    int getItemViewType(int row, int column);

    int getViewTypeCount();
}
