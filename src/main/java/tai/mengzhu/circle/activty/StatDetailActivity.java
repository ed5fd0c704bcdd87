/*
 * Computes summary figures from the records already held in DataCenter and writes them into five
 * text views. One pass over the list counts records from the last seven days, sums their cup
 * counts, counts those with a note and tallies records per plan title. The tallies are then sorted
 * into a numbered ranking, highest count first.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;

/**
 * 统计详情页。
 * 入口:记录列表页统计按钮。
 */
public class StatDetailActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;

    @BindView(R.id.tvWeekCount) TextView tvWeekCount;
    @BindView(R.id.tvTotalCups) TextView tvTotalCups;
    @BindView(R.id.tvNoteCount) TextView tvNoteCount;
    @BindView(R.id.tvCupTypeDist) TextView tvCupTypeDist;
    @BindView(R.id.tvPlanRank) TextView tvPlanRank;

    @Override protected int getLayoutId() { return R.layout.activity_stat_detail; }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        topBar.setTitle("数据统计");

        // The list is used as it was last loaded; this screen does not reload from storage.
        List<ReliefRecord> records = DataCenter.get().records;

        // 近 7 天次数
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        // weekAgo is now minus 604,800,000 ms, and the comparison is inclusive, so a record made
        // exactly seven days ago still counts.
        int weekCount = 0;
        int totalCups = 0;

        int noteCount = 0;
        Map<String, Integer> planCount = new HashMap<>();

        for (ReliefRecord r : records) {
            if (r.createdAt >= weekAgo) weekCount++;
            totalCups += r.totalCups;

            if (!TextUtils.isEmpty(r.note)) noteCount++;
            // Records without a plan title still add to the cup total and the record count, but
            // they are left out of the ranking.
            if (r.planTitle != null && !r.planTitle.isEmpty()) {
                Integer cur = planCount.get(r.planTitle);
                // The first occurrence stores 1, and each later one adds one.
                planCount.put(r.planTitle, cur != null ? cur + 1 : 1);
            }
        }

        tvWeekCount.setText(String.valueOf(weekCount));
        tvTotalCups.setText(String.valueOf(totalCups));
        tvNoteCount.setText(String.valueOf(noteCount));

        // 罐次分布
        tvCupTypeDist.setText("累计 " + totalCups + " 罐次，分布于 " + records.size() + " 次记录中（仅供参考）");

        // 方案排行
        StringBuilder sb = new StringBuilder();
        if (planCount.isEmpty()) {
            sb.append("暂无方案练习数据");
        } else {
            List<Map.Entry<String, Integer>> list = new ArrayList<>(planCount.entrySet());
            // Sorted by count, descending. Collections.sort is stable, so equal counts keep the
            // HashMap's iteration order, which is unspecified.
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
            int rank = 1;
            for (Map.Entry<String, Integer> e : list) {
                // Example: counts A=3 and B=1 give "1. A：3 次" and then "2. B：1 次", each line
                // ending in a newline.
                sb.append(rank++).append(". ").append(e.getKey()).append("：").append(e.getValue()).append(" 次\n");
            }
        }
        tvPlanRank.setText(sb.toString());
    }

    private void onBackClick(View view) { finish(); }
}
