/*
 * Database-backed record of one finished cupping session, persisted with LitePal. save() comes
 * from LitePalSupport, and getAllRecords loads every stored row ordered newest first by createdAt.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 留罐记录实体（持久化到 LitePal 数据库）
 */
public class ReliefRecord extends LitePalSupport implements Serializable {
    public int id;
    public String planTitle;
    public int durationMinutes;
    public int totalCups;
    public int rating;
    public String markDescription;  // 皮肤痕迹描述
    public String note;
    /**
     * Epoch milliseconds; RecordListAdapter formats it through new Date(createdAt).
     */
    public long createdAt;

    public ReliefRecord() {}

    public ReliefRecord(String planTitle, int durationMinutes, int totalCups,
                        int rating, String markDescription, String note, long createdAt) {
        this.planTitle = planTitle;
        this.durationMinutes = durationMinutes;
        this.totalCups = totalCups;
        this.rating = rating;
        this.markDescription = markDescription;
        this.note = note;
        this.createdAt = createdAt;
    }

    public static List<ReliefRecord> getAllRecords() {
        // The query runs on the calling thread and returns an empty list when no rows are stored.
        return LitePal.order("createdAt desc").find(ReliefRecord.class);
    }
}
