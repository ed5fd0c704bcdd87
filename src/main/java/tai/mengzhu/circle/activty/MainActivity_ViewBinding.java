/*
 * Binds MainActivity's three tab fields from its layout, routes their clicks, and undoes both. The
 * constructor looks up each tab by id and stores it in the activity's field. It also keeps its own
 * reference to each tab so unbind can detach that tab's listener later.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaoxiaohuoguang.gzsy.R;

/**
 * The three tabs route to the same target.onClick, which tells them apart by view id.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View tabHomeView;
    private View tabPlanView;
    private View tabTimerView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with this description if the id is missing from the layout, and
        // castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tabHome, "field 'tabHome' and method 'onClick'");
        target.tabHome = Utils.castView(view, R.id.tabHome, "field 'tabHome'", TextView.class);
        tabHomeView = view;
        // DebouncingOnClickListener shares one flag among all such listeners, so a tap that lands
        // on any tab before the posted re-enable has run is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabPlan, "field 'tabPlan' and method 'onClick'");
        target.tabPlan = Utils.castView(view, R.id.tabPlan, "field 'tabPlan'", TextView.class);
        tabPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabTimer, "field 'tabTimer' and method 'onClick'");
        target.tabTimer = Utils.castView(view, R.id.tabTimer, "field 'tabTimer'", TextView.class);
        tabTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Nulling target first makes unbind one-shot: a second call throws here instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabHome = null;
        target.tabPlan = null;
        target.tabTimer = null;

        // The listeners captured the activity, so removing them stops the views from reaching it
        // after unbind.
        tabHomeView.setOnClickListener(null);
        tabHomeView = null;
        tabPlanView.setOnClickListener(null);
        tabPlanView = null;
        tabTimerView.setOnClickListener(null);
        tabTimerView = null;
    }
}
