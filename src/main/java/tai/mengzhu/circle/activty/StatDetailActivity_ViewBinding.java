/*
 * Fills StatDetailActivity's top bar and five statistic text views from the layout by id, and
 * unbind() nulls them again. Each lookup fails with an error naming the field when its view is
 * missing or has another type. No click listeners are attached, because the activity sets up its
 * own back button.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class StatDetailActivity_ViewBinding implements Unbinder {
    private StatDetailActivity target;

    public StatDetailActivity_ViewBinding(StatDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.tvWeekCount, "field 'tvWeekCount'", TextView.class);
        target.tvTotalCups = Utils.findRequiredViewAsType(source, R.id.tvTotalCups, "field 'tvTotalCups'", TextView.class);
        target.tvNoteCount = Utils.findRequiredViewAsType(source, R.id.tvNoteCount, "field 'tvNoteCount'", TextView.class);
        target.tvCupTypeDist = Utils.findRequiredViewAsType(source, R.id.tvCupTypeDist, "field 'tvCupTypeDist'", TextView.class);
        target.tvPlanRank = Utils.findRequiredViewAsType(source, R.id.tvPlanRank, "field 'tvPlanRank'", TextView.class);
    }

    @Override
    public void unbind() {
        StatDetailActivity target = this.target;
        // Only the first unbind succeeds; after it target is null, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvWeekCount = null;
        target.tvTotalCups = null;
        target.tvNoteCount = null;
        target.tvCupTypeDist = null;
        target.tvPlanRank = null;
    }
}
