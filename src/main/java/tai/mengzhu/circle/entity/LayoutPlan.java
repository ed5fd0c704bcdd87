/*
 * Serializable description of a cupping layout plan: metadata, a list of CupPoint positions,
 * favorite and recommend flags, and a practice timestamp. getBuiltInPlans builds a fixed catalog
 * of twelve plans with IDs 1 to 12. It uses buildPoints to turn row/column pairs into identical
 * medium cups in group 1. Every call creates new lists and new CupPoint objects, so callers can
 * change them without affecting later calls.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 布罐方案实体
 */
public class LayoutPlan implements Serializable {
    public int id;
    public String title;
    public String bodyPart;     // 适用部位
    public String difficulty;   // 入门/进阶/高级
    public int durationMinutes;
    public String tips;         // 温馨提醒
    /**
     * Both constructors leave this non-null, which PlanListAdapter depends on when it calls
     * size().
     */
    public List<CupPoint> points; // 布罐点位
    public boolean favorite;
    public boolean recommend;
    /**
     * Both constructors leave this at 0.
     */
    public long practicedAt;    // 练习日期时间戳

    public LayoutPlan() {
        this.points = new ArrayList<>();
    }

    public LayoutPlan(int id, String title, String bodyPart, String difficulty,
                      int durationMinutes, String tips, List<CupPoint> points,
                      boolean favorite, boolean recommend) {
        this.id = id;
        this.title = title;
        this.bodyPart = bodyPart;
        this.difficulty = difficulty;
        this.durationMinutes = durationMinutes;
        this.tips = tips;
        // A null argument is replaced by an empty list, keeping points non-null.
        this.points = points != null ? points : new ArrayList<>();
        this.favorite = favorite;
        this.recommend = recommend;
        this.practicedAt = 0;
    }

    // 辅助构建布罐点位
    private static List<CupPoint> buildPoints(int[][] posList) {
        List<CupPoint> list = new ArrayList<>();
        for (int[] p : posList) {
            list.add(new CupPoint(p[0], p[1], "中罐", 22, 1));
        }
        return list;
    }

    /**
     * 返回 12 个内置方案
     */
    public static List<LayoutPlan> getBuiltInPlans() {
        List<LayoutPlan> list = new ArrayList<>();

        // Across the catalog, plans 1, 2, 3, 6 and 12 are recommended, and only plan 12 starts as
        // a favorite.
        list.add(new LayoutPlan(1, "肩颈舒压基础罐", "肩颈", "入门", 10,
                "留罐 5-10 分钟，注意皮肤颜色变化（仅供参考）",
                buildPoints(new int[][]{{2,3},{2,4}}), false, true));

        list.add(new LayoutPlan(2, "肩颈三点对称罐", "肩颈", "进阶", 10,
                "左右对称布罐，力度均匀（仅供参考）",
                buildPoints(new int[][]{{2,2},{2,3},{2,4}}), false, true));

        list.add(new LayoutPlan(3, "背部五点对称罐", "背部", "进阶", 10,
                "呈十字对称分布（仅供参考）",
                buildPoints(new int[][]{{5,3},{5,2},{5,4},{4,3},{6,3}}), false, true));

        list.add(new LayoutPlan(4, "腰腹温通基础罐", "腰腹", "入门", 10,
                "腰腹核心区域，留罐时间不宜过长（仅供参考）",
                buildPoints(new int[][]{{8,3},{8,4}}), false, false));

        // Plan 5 has the most points (seven) and the longest duration (15 minutes); plans 7, 10
        // and 12 use 12 minutes and the rest use 10.
        list.add(new LayoutPlan(5, "背部七点满罐", "背部", "高级", 15,
                "罐数较多，注意个体耐受（仅供参考）",
                buildPoints(new int[][]{{4,2},{4,3},{4,4},{5,2},{5,3},{5,4},{6,3}}), false, false));

        list.add(new LayoutPlan(6, "全身放松三罐", "全身", "入门", 10,
                "肩、背、腰各一点（仅供参考）",
                buildPoints(new int[][]{{2,3},{5,3},{9,3}}), false, true));

        list.add(new LayoutPlan(7, "脊柱两侧排罐", "背部", "进阶", 12,
                "沿脊柱两侧纵向布罐（仅供参考）",
                buildPoints(new int[][]{{3,3},{5,3},{7,3},{9,3}}), false, false));

        list.add(new LayoutPlan(8, "上背对称四罐", "背部", "进阶", 10,
                "上背左右对称（仅供参考）",
                buildPoints(new int[][]{{3,2},{3,4},{4,2},{4,4}}), false, false));

        list.add(new LayoutPlan(9, "腰部带状罐", "腰腹", "进阶", 10,
                "腰部横向带状分布（仅供参考）",
                buildPoints(new int[][]{{9,2},{9,3},{9,4}}), false, false));

        list.add(new LayoutPlan(10, "肩颈舒压加强罐", "肩颈", "高级", 12,
                "肩颈加密布罐（仅供参考）",
                buildPoints(new int[][]{{1,3},{2,2},{2,4},{3,3}}), false, false));

        list.add(new LayoutPlan(11, "腿部疏通罐", "腿部", "入门", 10,
                "下肢辅助布罐（仅供参考）",
                buildPoints(new int[][]{{10,2},{10,4}}), false, false));

        // The five points form a cross centered on row 5, column 3, with the center listed last.
        list.add(new LayoutPlan(12, "背部十字平衡罐", "背部", "进阶", 12,
                "十字平衡对称（仅供参考）",
                buildPoints(new int[][]{{4,3},{6,3},{5,2},{5,4},{5,3}}), true, true));

        return list;
    }
}
