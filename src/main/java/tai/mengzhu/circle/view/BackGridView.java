/*
 * Draws a 7-column by 12-row grid inside the view's padding, with grid lines and dots through the
 * centre of each cell and a filled circle for each CupPoint whose row and column fall inside the
 * grid. onSizeChanged derives the cell size that onDraw, columnX, rowY and cellAt all share. Until
 * it has run with a positive content area, that size is zero and both drawing and hit testing bail
 * out. When a listener is set, a finger lift is mapped to the cell under it and reported as a row
 * and column.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xiaoxiaohuoguang.gzsy.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.CupPoint;

/**
 * 模拟后台网格：7列 × 12行。
 * 网格交点为可选的杯位，被选中的杯位在交点处画出一个代表杯子大小的圆形。
 */
public class BackGridView extends View {

    public static final int COLUMNS = 7;
    public static final int ROWS = 12;

    private Paint gridLinePaint;
    private Paint gridPointPaint;
    private Paint cupPaint;
    private Paint borderPaint;

    /**
     * Content width divided by COLUMNS and content height divided by ROWS; both stay 0 until the
     * first size change.
     */
    private float cellWidth;
    private float cellHeight;
    private float density;

    /**
     * Kept by reference exactly as passed to setPoints.
     */
    private List<CupPoint> points = new ArrayList<>();
    private int mode = 0;

    private OnPointClickListener listener;

    public interface OnPointClickListener {
        void onPointClick(int row, int col);
    }

    public BackGridView(Context context) {
        this(context, null);
    }

    public BackGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        density = getResources().getDisplayMetrics().density;

        gridLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridLinePaint.setColor(getColor(R.color.huoguan_grid_line));
        gridLinePaint.setStrokeWidth(1f * density);
        gridLinePaint.setStyle(Paint.Style.STROKE);

        gridPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPointPaint.setColor(getColor(R.color.huoguan_grid_point));
        gridPointPaint.setStyle(Paint.Style.FILL);

        cupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cupPaint.setColor(getColor(R.color.huoguan_main));
        cupPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(getColor(R.color.huoguan_grid_line));
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private int getColor(int id) {
        return getResources().getColor(id);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clamped at 0, so padding larger than the view gives a zero cell size, which onDraw and
        // cellAt treat as nothing to show.
        int contentWidth = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, h - getPaddingTop() - getPaddingBottom());
        // Example: a width of 720 with 10 px padding on each side leaves 700, so cellWidth is 100
        // and column centres run from 60 to 660.
        cellWidth = contentWidth / (float) (COLUMNS);
        cellHeight = contentHeight / (float) (ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = 8f * density;
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, borderPaint);

        // 横向网格线
        for (int r = 0; r < ROWS; r++) {
            float y = rowY(r);
            // Lines span only from the first to the last cell centre, half a cell inside the
            // rounded border, so they end on the outer dots.
            canvas.drawLine(columnX(0), y, columnX(COLUMNS - 1), y, gridLinePaint);
        }
        // 纵向网格线
        for (int c = 0; c < COLUMNS; c++) {
            float x = columnX(c);
            canvas.drawLine(x, rowY(0), x, rowY(ROWS - 1), gridLinePaint);
        }

        // 网格交点
        float pointRadius = 3f * density;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                canvas.drawCircle(columnX(c), rowY(r), pointRadius, gridPointPaint);
            }
        }

        // 已选取的杯位
        for (CupPoint p : points) {
            if (p == null) continue;
            if (p.row < 0 || p.row >= ROWS || p.col < 0 || p.col >= COLUMNS) {
                continue;
            }
            // size is used as a diameter in dp; size 20 at density 2 draws a 20 px radius.
            float drawRadius = (p.size / 2f) * density;
            float cx = columnX(p.col);
            float cy = rowY(p.row);
            canvas.drawCircle(cx, cy, drawRadius, cupPaint);
        }
    }

    private float columnX(int col) {
        // The extra half cell puts the point at the middle of the column, so the nearest
        // intersection to a touch is always in the cell that contains it.
        return getPaddingLeft() + cellWidth * (col + 0.5f);
    }

    private float rowY(int row) {
        return getPaddingTop() + cellHeight * (row + 0.5f);
    }

    /**
     * 根据触摸坐标定位到最近的网格交点。
     *
     * @return 选中的位置 [row, col]，未命中有效范围则返回 null。
     */
    public int[] cellAt(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }
        // The int cast truncates toward zero. With padding 10 and cellWidth 100, x = 260 gives
        // 2.5, so column 2. A touch up to one cell left of the padding edge also yields 0 rather
        // than a negative index.
        int col = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (row < 0 || row >= ROWS || col < 0 || col >= COLUMNS) {
            return null;
        }
        return new int[]{row, col};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Returning true for ACTION_DOWN as well keeps the rest of the gesture coming to this
        // view, so the UP event arrives. A lift outside the grid is consumed without a callback.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int[] cell = cellAt(event.getX(), event.getY());
            if (cell != null) {
                listener.onPointClick(cell[0], cell[1]);
            }
        }
        return true;
    }

    public void setPoints(List<CupPoint> points) {
        // A null argument becomes an empty list, so onDraw can loop without checking for null.
        this.points = points != null ? points : new ArrayList<>();
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Passing null hands touches back to the default View handling.
     */
    public void setOnPointClickListener(OnPointClickListener listener) {
        this.listener = listener;
    }
}
