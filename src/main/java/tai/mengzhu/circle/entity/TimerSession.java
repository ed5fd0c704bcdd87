/*
 * Serializable state of one timing run: title, target duration, start time, a status string and
 * the list of cups. The cups' own statuses (0 pending, 1 running, 2 removed) drive the counting
 * helpers. Each count method scans the whole list on every call and returns 0 for a null list.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 计时会话实体
 */
public class TimerSession implements Serializable {
    public int id;
    public String planTitle;
    public int durationMinutes;
    public List<CupPoint> cups;     // 当前计时的罐列表
    public long startedAt;
    public String status;            // 会话状态，初始为 pending

    public TimerSession() {
        this.cups = new ArrayList<>();
        this.status = "pending";
    }

    /** 常用预设时长 */
    public static List<Integer> getPresets() {
        // A new list is built on every call, holding 5, 10 and 15 minutes in that order.
        List<Integer> list = new ArrayList<>();
        list.add(5);
        list.add(10);
        list.add(15);
        return list;
    }

    /** 是否全部已起罐 */
    public boolean allRemoved() {
        // A null or empty list returns false, so a session without cups never counts as finished.
        if (cups == null || cups.isEmpty()) return false;
        // For example, three cups with statuses 2, 2, 1 give removedCount 2, which is not 3, so
        // the result is false.
        return removedCount() == cups.size();
    }

    /** 待留罐数 */
    public int pendingCount() {
        if (cups == null) return 0;
        int count = 0;
        for (CupPoint c : cups) {
            if (c.status == 0) count++;
        }
        return count;
    }

    /** 留罐中数 */
    public int runningCount() {
        if (cups == null) return 0;
        int count = 0;
        for (CupPoint c : cups) {
            if (c.status == 1) count++;
        }
        return count;
    }

    /** 已起罐数 */
    public int removedCount() {
        if (cups == null) return 0;
        int count = 0;
        for (CupPoint c : cups) {
            if (c.status == 2) count++;
        }
        return count;
    }

    /** 总罐数 */
    public int totalCups() {
        return cups == null ? 0 : cups.size();
    }
}
