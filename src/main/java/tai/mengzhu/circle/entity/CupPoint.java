/*
 * Serializable value object for one cup on a zero-based row/column grid. It holds a type name,
 * size, group and a mutable status (0, 1 or 2) that the adapters render and TimerSession counts.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * 布罐点位实体
 */
public class CupPoint implements Serializable {
    /** 行索引（从 0 开始） */
    public int row;
    /** 列索引（从 0 开始） */
    public int col;
    /** 罐型名称 */
    public String cupType;
    public int size;
    /** 分组 ID */
    public int groupId;

    /** 状态：0待留罐 1留罐中 2已起罐 */
    public int status;

    public int id;

    public CupPoint() {}

    /**
     * Points built here always start at status 0, and their id stays at its default of 0.
     */
    public CupPoint(int row, int col, String cupType, int size, int groupId) {
        this.row = row;
        this.col = col;
        this.cupType = cupType;
        this.size = size;
        this.status = 0;
        this.groupId = groupId;
    }

    /** 位置显示文本（从 1 开始） */
    public String positionText() {
        // Converts to 1-based display, e.g. row 2, col 3 gives 第3行 第4列.
        return "第" + (row + 1) + "行 第" + (col + 1) + "列";
    }
}
