/*
 * Connects GuideActivity's topBar and tvGuide fields to the views with ids topbar and tvGuide
 * under a given root view, and clears those fields again on unbind.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind call fails fast, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvGuide = null;
    }
}
