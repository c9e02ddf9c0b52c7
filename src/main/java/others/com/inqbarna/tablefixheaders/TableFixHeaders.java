/*
 * Lays out a grid that scrolls in two directions while its header row and first column stay in
 * place. readSizes copies every width and height from the adapter, and layoutCells turns scrollX
 * and scrollY into lists of visible indices. It then recycles the cells that left the view,
 * obtains the new ones and positions them all. Drags and OverScroller flings both go through
 * scrollTable, which clamps the offsets and lays out again only when an offset changed. cells maps
 * a packed row/column key to its live view, and recycled keeps dropped views per view type until
 * obtain passes one back to the adapter as convertView.
 */
package others.com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import others.com.inqbarna.tablefixheaders.adapters.TableAdapter;

/**
 * A table that scrolls in both directions while its header row (row -1) stays at the top and its first
 * column (column -1) stays at the left. Cells come from a {@link TableAdapter}; only the visible ones
 * are created, and cells that scroll out of sight are handed back to the adapter as {@code convertView}.
 */
public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    /**
     * Any data change or invalidation drops all cells and reads the sizes again.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    /** widths[0] is the first column, widths[c + 1] column c; likewise heights for rows. */
    private int[] widths = new int[0];
    private int[] heights = new int[0];

    private int scrollX;
    private int scrollY;

    private final Map<Long, View> cells = new HashMap<>();
    /**
     * Per view type, a stack of views that left the screen, to be reused by obtain.
     */
    private final SparseArray<ArrayDeque<View>> recycled = new SparseArray<>();

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(TableAdapter adapter) {
        // The old adapter must stop notifying this table before a new one is set.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The scroll returns to the top left. The pools are emptied after reset(), so views
        // recycled from the old adapter are never offered to the new one as convertView.
        scrollX = 0;
        scrollY = 0;
        reset();
        recycled.clear();
    }

    /** Drops every cell and reads the table's sizes again. */
    private void reset() {
        // Cells go into the pools before they are removed, so after a data change the adapter can
        // reuse them.
        for (View view : cells.values()) {
            recycle(view);
        }
        cells.clear();
        removeAllViewsInLayout();
        readSizes();
        requestLayout();
        invalidate();
    }

    private void readSizes() {
        if (adapter == null) {
            widths = new int[0];
            heights = new int[0];
            return;
        }
        // A negative count is treated as 0, so with an adapter each array has at least the header
        // entry. For example, 3 columns give widths of length 4, with widths[0] = getWidth(-1).
        int columns = Math.max(0, adapter.getColumnCount());
        int rows = Math.max(0, adapter.getRowCount());
        widths = new int[columns + 1];
        heights = new int[rows + 1];
        for (int c = -1; c < columns; c++) {
            widths[c + 1] = adapter.getWidth(c);
        }
        for (int r = -1; r < rows; r++) {
            heights[r + 1] = adapter.getHeight(r);
        }
    }

    private static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the whole table's size and lets the measure spec limit it.
        int width = resolveSize(sum(widths), widthMeasureSpec);
        int height = resolveSize(sum(heights), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clamping first matters because the view may have grown, which lowers the largest valid
        // scroll.
        clampScroll();
        layoutCells();
    }

    private int headerWidth() {
        return widths.length > 0 ? widths[0] : 0;
    }

    private int headerHeight() {
        return heights.length > 0 ? heights[0] : 0;
    }

    private int maxScrollX() {
        // Header included. Example: widths {100, 200, 200, 200} sum to 700 in a 400 px view, so
        // the maximum is 300. At that scroll the last column starts at 500 - 300 = 200 and ends
        // exactly at the right edge.
        return Math.max(0, sum(widths) - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, sum(heights) - getHeight());
    }

    private void clampScroll() {
        scrollX = Math.max(0, Math.min(scrollX, maxScrollX()));
        scrollY = Math.max(0, Math.min(scrollY, maxScrollY()));
    }

    private static long key(int row, int column) {
        // Puts row + 1 in the upper 32 bits and column + 1 in the lower 32. For example, (-1, 2)
        // gives 3 and (0, 0) gives 2^32 + 1, so the header's -1 never collides with another cell.
        return ((long) (row + 1) << 32) | ((column + 1) & 0xffffffffL);
    }

    /** Indices (in the widths/heights arrays, so 1-based for body cells) visible at the given offset. */
    private static List<Integer> visible(int[] sizes, int scroll, int viewSize) {
        List<Integer> result = new ArrayList<>();
        if (sizes.length == 0) {
            return result;
        }
        // Index 0, the fixed header, is always visible.
        result.add(0);
        // start is the on-screen start of index 1. An index is kept when it ends past the header's
        // edge, and the loop stops at the first index starting at or beyond the view's end.
        // Example: sizes {100, 200, 200, 200}, scroll 250 and view 400 give starts -150, 50 and
        // 250, so the result is [0, 2, 3].
        int start = sizes[0] - scroll;
        for (int i = 1; i < sizes.length && start < viewSize; i++) {
            int end = start + sizes[i];
            if (end > sizes[0]) {
                result.add(i);
            }
            start = end;
        }
        return result;
    }

    /** Creates the cells that came into sight, drops those that left it, and places them all. */
    private void layoutCells() {
        if (adapter == null || widths.length == 0 || heights.length == 0) {
            return;
        }
        List<Integer> columns = visible(widths, scrollX, getWidth());
        List<Integer> rows = visible(heights, scrollY, getHeight());

        Set<Long> wanted = new HashSet<>();
        for (int r : rows) {
            for (int c : columns) {
                wanted.add(key(r - 1, c - 1));
            }
        }
        // The iterator's remove lets cells leave the map while it is being walked.
        Iterator<Map.Entry<Long, View>> it = cells.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, View> entry = it.next();
            if (!wanted.contains(entry.getKey())) {
                removeViewInLayout(entry.getValue());
                recycle(entry.getValue());
                it.remove();
            }
        }

        for (int r : rows) {
            // Header row and first column sit at 0. A body cell's position is its summed offset
            // minus the scroll, so it can be negative or lie under a header, where drawChild clips
            // it.
            int top = r == 0 ? 0 : offset(heights, r) - scrollY;
            for (int c : columns) {
                int left = c == 0 ? 0 : offset(widths, c) - scrollX;
                int row = r - 1;
                int column = c - 1;
                long k = key(row, column);
                View view = cells.get(k);
                if (view == null) {
                    view = obtain(row, column);
                    cells.put(k, view);
                }
                int w = widths[c];
                int h = heights[r];
                // A recycled view may still carry the size of another column or row, so it is
                // measured again when the size differs or it asked for layout.
                if (view.getMeasuredWidth() != w || view.getMeasuredHeight() != h || view.isLayoutRequested()) {
                    view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                }
                view.layout(left, top, left + w, top + h);
            }
        }
        invalidate();
    }

    /**
     * Sums the sizes before index, which is the same as the cell's offset from the table's origin.
     */
    private static int offset(int[] sizes, int index) {
        int total = 0;
        for (int i = 0; i < index; i++) {
            total += sizes[i];
        }
        return total;
    }

    private View obtain(int row, int column) {
        int type = adapter.getItemViewType(row, column);
        ArrayDeque<View> pool = recycled.get(type);
        // Takes the most recently pooled view of this type, or null when the pool is missing or
        // empty.
        View convertView = pool == null ? null : pool.poll();
        View view = adapter.getView(row, column, convertView, this);
        // Row, column and view type stay on the view so recycle and drawChild can read them later.
        CellLayoutParams params = new CellLayoutParams(widths[column + 1], heights[row + 1]);
        params.row = row;
        params.column = column;
        params.viewType = type;
        // addViewInLayout with true adds the child without requesting another layout, since this
        // runs during layout and scrolling.
        addViewInLayout(view, -1, params, true);
        return view;
    }

    private void recycle(View view) {
        LayoutParams lp = view.getLayoutParams();
        // Only cells made by obtain carry CellLayoutParams and go into a pool.
        if (!(lp instanceof CellLayoutParams)) {
            return;
        }
        int type = ((CellLayoutParams) lp).viewType;
        ArrayDeque<View> pool = recycled.get(type);
        if (pool == null) {
            pool = new ArrayDeque<>();
            recycled.put(type, pool);
        }
        pool.push(view);
    }

    /** Keeps body cells out of the header areas, so the headers stay on top while the body scrolls. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof CellLayoutParams)) {
            return super.drawChild(canvas, child, drawingTime);
        }
        CellLayoutParams cell = (CellLayoutParams) lp;
        // Header-row cells are clipped to the top strip, first-column cells to the left strip, and
        // the corner cell to the corner. Body cells are clipped to the area right of and below the
        // headers.
        int left = cell.column < 0 ? 0 : headerWidth();
        int top = cell.row < 0 ? 0 : headerHeight();
        int right = cell.column < 0 ? headerWidth() : getWidth();
        int bottom = cell.row < 0 ? headerHeight() : getHeight();
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private void scrollTable(int dx, int dy) {
        int oldX = scrollX;
        int oldY = scrollY;
        scrollX += dx;
        scrollY += dy;
        clampScroll();
        // When the clamp undoes the whole move, as when dragging past an edge, nothing is laid out
        // again.
        if (oldX != scrollX || oldY != scrollY) {
            layoutCells();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A press during a fling is taken at once, so it stops the fling instead of
                // reaching a cell.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves more than the touch slop on either axis, the gesture is
                // taken from the children, and the scroll starts from this point.
                if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                lastY = event.getY();
                // Keeps scrolling parents from taking the drag away from the table.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive dx, which scrolls toward higher columns.
                // The cast drops the fraction, and lastX moves only by the whole pixels used, so
                // the rest carries into the next move. Example: lastX 100 and x 97.6 give dx 2 and
                // a new lastX of 98.
                int dx = (int) (lastX - event.getX());
                int dy = (int) (lastY - event.getY());
                lastX -= dx;
                lastY -= dy;
                scrollTable(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    // Velocities are negated because a finger moving right scrolls back toward
                    // offset 0. The bounds keep the fling within 0 to the maximum scroll.
                    scroller.fling(scrollX, scrollY, -vx, -vy, 0, maxScrollX(), 0, maxScrollY());
                    postInvalidateOnAnimation();
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Steps the table by the gap to the scroller's position, and keeps requesting frames
            // until the scroller reports it has finished.
            scrollTable(scroller.getCurrX() - scrollX, scroller.getCurrY() - scrollY);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running fling is stopped so computeScroll does not keep scrolling a detached table.
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lays out again on reattach, so the cells match the current size and scroll.
        if (adapter != null) {
            requestLayout();
        }
    }

    /** Layout parameters of a cell: its row, column and view type. */
    private static class CellLayoutParams extends LayoutParams {
        int row;
        int column;
        int viewType;

        CellLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
