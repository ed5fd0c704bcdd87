/*
 * Sets PlanFrament's topbar and rvPlans from the inflated view, failing with the quoted field
 * description if either id is missing or has the wrong type. unbind clears both fields and throws
 * if called a second time.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class PlanFrament_ViewBinding implements Unbinder {
    private PlanFrament target;

    public PlanFrament_ViewBinding(PlanFrament target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rvPlans, "field 'rvPlans'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlanFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.rvPlans = null;
    }
}
