package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class StatDetailActivity_ViewBinding implements Unbinder {

    /**
     * Binds the top bar and the five statistic fields only. The back button's listener is attached
     * in init.
     */
    public StatDetailActivity_ViewBinding(StatDetailActivity target, View source) {
        target.topBar = Utils.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvWeekCount = Utils.c(source, R.id.tvWeekCount, "field 'tvWeekCount'", TextView.class);
        target.tvTotalCups = Utils.c(source, R.id.tvTotalCups, "field 'tvTotalCups'", TextView.class);
        target.tvNoteCount = Utils.c(source, R.id.tvNoteCount, "field 'tvNoteCount'", TextView.class);
        target.tvCupTypeDist = Utils.c(source, R.id.tvCupTypeDist, "field 'tvCupTypeDist'", TextView.class);
        target.tvPlanRank = Utils.c(source, R.id.tvPlanRank, "field 'tvPlanRank'", TextView.class);
    }

}
