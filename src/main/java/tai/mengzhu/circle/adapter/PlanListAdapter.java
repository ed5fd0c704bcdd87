/*
 * Binds each LayoutPlan to an item_plan_list row: title, body part, difficulty, point count and
 * duration text, plus three badges switched between VISIBLE and GONE. The recommend and favorite
 * badges come from the plan's own fields. The practiced badge is read from the shared DataCenter
 * singleton, so a change made there shows only after the row is bound again.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;

/**
 * 方案库列表 Adapter
 */
public class PlanListAdapter extends BaseQuickAdapter<LayoutPlan, BaseViewHolder> {

    public PlanListAdapter() {
        super(R.layout.item_plan_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutPlan plan) {
        // points.size() needs a non-null list; both LayoutPlan constructors guarantee one.
        helper.setText(R.id.tvPlanTitle, plan.title)
                .setText(R.id.tvPlanPart, plan.bodyPart)
                .setText(R.id.tvPlanDiff, plan.difficulty)
                .setText(R.id.tvPlanPoints, plan.points.size() + "个点位")
                .setText(R.id.tvPlanDuration, plan.durationMinutes + "分钟");

        TextView tvRecommend = helper.findView(R.id.tvRecommend);
        // GONE removes the badge from layout, so no empty gap is left where it would sit.
        tvRecommend.setVisibility(plan.recommend ? View.VISIBLE : View.GONE);

        TextView tvFavorite = helper.findView(R.id.tvFavorite);
        // The null check lets a layout without tvFavorite still bind.
        if (tvFavorite != null) {
            tvFavorite.setVisibility(plan.favorite ? View.VISIBLE : View.GONE);
        }

        TextView tvPracticed = helper.findView(R.id.tvPracticed);
        tvPracticed.setVisibility(DataCenter.get().isPracticed(plan.id) ? View.VISIBLE : View.GONE);
    }
}
