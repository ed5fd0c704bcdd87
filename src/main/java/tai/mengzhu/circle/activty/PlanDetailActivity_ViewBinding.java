/*
 * Connects PlanDetailActivity's view fields to views found by id under a root view, and routes
 * clicks on the four action buttons to the activity's onClick. The constructor first sets the five
 * display fields. It then looks up each button, casts it into the matching field, keeps it in its
 * own field here and attaches a listener. unbind reverses all of this and may run only once.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class PlanDetailActivity_ViewBinding implements Unbinder {
    private PlanDetailActivity target;
    /**
     * The four button views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after it has nulled those fields.
     */
    private View favoriteView;
    private View practicedView;
    private View loadPlanView;
    private View guideView;
    public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        View view;
        // findRequiredView and castView are called separately so the same view object serves both
        // the field and the listener. The description names both the field and the method, for the
        // error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.btnFavorite, "field 'btnFavorite' and method 'onClick'");
        target.btnFavorite = Utils.castView(view, R.id.btnFavorite, "field 'btnFavorite'", TextView.class);
        this.favoriteView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPracticed, "field 'btnPracticed' and method 'onClick'");
        target.btnPracticed = Utils.castView(view, R.id.btnPracticed, "field 'btnPracticed'", TextView.class);
        this.practicedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoadPlan, "field 'btnLoadPlan' and method 'onClick'");
        target.btnLoadPlan = Utils.castView(view, R.id.btnLoadPlan, "field 'btnLoadPlan'", TextView.class);
        this.loadPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGuide, "field 'btnGuide' and method 'onClick'");
        target.btnGuide = Utils.castView(view, R.id.btnGuide, "field 'btnGuide'", TextView.class);
        this.guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlanDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null before the fields are cleared, so a repeated call hits the check
        // above.
        this.target = null;

        target.topBar = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.tvPoints = null;
        target.tvTips = null;
        target.btnFavorite = null;
        target.btnPracticed = null;
        target.btnLoadPlan = null;
        target.btnGuide = null;

        // Listeners are removed so these views no longer call into the activity once it has been
        // unbound.
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        practicedView.setOnClickListener(null);
        practicedView = null;
        loadPlanView.setOnClickListener(null);
        loadPlanView = null;
        guideView.setOnClickListener(null);
        guideView = null;
    }
}
