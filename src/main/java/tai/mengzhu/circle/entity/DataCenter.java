/*
 * Lazily created singleton that holds mutable public state shared between screens. That state
 * covers the home layout's cups and plan title, saved plans, records loaded from the database,
 * practiced plan IDs, favorite overrides and the active timer session. buildSession copies the
 * home cups into a new session and makes it the active one. addRecord persists a record and puts
 * it at the front of the in-memory list, which matches the newest-first load order.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局数据中心
 * 管理首页状态、方案库、留罐记录等
 */
public class DataCenter {
    private static DataCenter instance;

    /**
     * The first call constructs the instance, and the records initializer then queries LitePal, so
     * the database must be usable before get() is first called.
     */
    public static DataCenter get() {
        if (instance == null) {
            instance = new DataCenter();
        }
        return instance;
    }

    private DataCenter() {
    }

    // ===== 首页状态 =====
    public List<CupPoint> homeCupPoints = new ArrayList<>();
    public String currentPlanTitle = "";

    // ===== 方案库 =====
    public List<LayoutPlan> savedPlans = new ArrayList<>();

    // ===== 留罐记录 =====
    public List<ReliefRecord> records = ReliefRecord.getAllRecords();

    // ===== 已练习过的方案 ID =====
    public List<Integer> practicedPlanIds = new ArrayList<>();

    // ===== 改过收藏的方案：方案 ID -> 是否收藏 =====
    public Map<Integer, Boolean> favoritePlans = new HashMap<>();

    // ===== 当前进行中的计时会话 =====
    public TimerSession activeSession;

    public void addRecord(ReliefRecord record) {
        // The record is saved before being inserted at index 0, so the list keeps the
        // createdAt-descending order that getAllRecords loads, provided the new record is the
        // newest.
        record.save();
        records.add(0, record);
    }

    /**
     * 根据当前布罐构建计时会话
     */
    public TimerSession buildSession(int durationMinutes) {
        TimerSession session = new TimerSession();
        // A null or empty currentPlanTitle falls back to 自定义布罐.
        session.planTitle = currentPlanTitle != null && !currentPlanTitle.isEmpty() ?
                currentPlanTitle : "自定义布罐";
        session.durationMinutes = durationMinutes;
        for (CupPoint p : homeCupPoints) {
            // Each copy goes through the five-argument constructor, so session cups start at
            // status 0, ids are not carried over, and status changes never reach homeCupPoints.
            CupPoint copy = new CupPoint(p.row, p.col, p.cupType, p.size, p.groupId);
            session.cups.add(copy);
        }
        session.startedAt = System.currentTimeMillis();
        session.status = "pending";
        activeSession = session;
        return session;
    }

    public boolean isPracticed(int planId) {
        return practicedPlanIds.contains(planId);
    }

    public void togglePracticed(int planId) {
        if (practicedPlanIds.contains(planId)) {
            // Integer.valueOf selects remove(Object); remove(int) would treat planId as a list
            // index.
            practicedPlanIds.remove(Integer.valueOf(planId));
        } else {
            practicedPlanIds.add(planId);
        }
    }
}
