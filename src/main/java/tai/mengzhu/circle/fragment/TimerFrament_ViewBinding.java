/*
 * Fills TimerFrament's view fields from the inflated layout, routes its four buttons to onClick,
 * and undoes both on unbind. Plain views are looked up and type-checked in one call. Each button
 * is found, cast, kept in its own field here and given a debounced listener, because unbind needs
 * those references to detach the listeners. unbind nulls every field on the fragment and every
 * listener, and throws if it is called a second time.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

/**
 * The four buttons route to the same target.onClick, which tells them apart by view id.
 */
public class TimerFrament_ViewBinding implements Unbinder {
    private TimerFrament target;
    private View btnSetMinutesView;
    private View btnStartTimerView;
    private View btnPauseView;
    private View btnFinishView;

    public TimerFrament_ViewBinding(final TimerFrament target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view has another type, so a layout change shows up at bind time rather than as a
        // null field later.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tvSessionTitle = Utils.findRequiredViewAsType(source, R.id.tvSessionTitle, "field 'tvSessionTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llPresets = Utils.findRequiredViewAsType(source, R.id.llPresets, "field 'llPresets'", LinearLayout.class);
        target.etMinutes = Utils.findRequiredViewAsType(source, R.id.etMinutes, "field 'etMinutes'", EditText.class);
        target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
        target.rvTimerCups = Utils.findRequiredViewAsType(source, R.id.rvTimerCups, "field 'rvTimerCups'", RecyclerView.class);
        View view;
        // Buttons use findRequiredView and castView as two steps, because the untyped view is kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.btnSetMinutes, "field 'btnSetMinutes' and method 'onClick'");
        target.btnSetMinutes = Utils.castView(view, R.id.btnSetMinutes, "field 'btnSetMinutes'", TextView.class);
        btnSetMinutesView = view;
        // The debouncing listener shares its flag with every such listener, so a second tap on any
        // bound button before the main thread re-enables them is dropped. The tap that gets
        // through calls onClick, which does nothing while there is no session.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnStartTimer, "field 'btnStartTimer' and method 'onClick'");
        target.btnStartTimer = Utils.castView(view, R.id.btnStartTimer, "field 'btnStartTimer'", TextView.class);
        btnStartTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'onClick'");
        target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", TextView.class);
        btnPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimerFrament target = this.target;
        // A cleared target marks this binding as spent, so a second call throws here instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tvSessionTitle = null;
        target.tvTime = null;
        target.llPresets = null;
        target.etMinutes = null;
        target.tvCounts = null;
        target.rvTimerCups = null;
        target.btnSetMinutes = null;
        target.btnStartTimer = null;
        target.btnPause = null;
        target.btnFinish = null;

        // Detaching the listeners drops their hold on the fragment, which each listener captured
        // as target.
        btnSetMinutesView.setOnClickListener(null);
        btnSetMinutesView = null;
        btnStartTimerView.setOnClickListener(null);
        btnStartTimerView = null;
        btnPauseView.setOnClickListener(null);
        btnPauseView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
