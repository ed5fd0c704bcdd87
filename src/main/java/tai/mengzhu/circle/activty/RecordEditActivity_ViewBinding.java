/*
 * Connects RecordEditActivity's fields to the views of its layout and sends every star, save and
 * delete click to target.onClick. The constructor looks up each view by id in source, casts it to
 * the field's type and assigns it. The seven clickable views are also kept in fields of this
 * class. unbind() undoes this once: it nulls the activity's view fields and removes the click
 * listeners, and a second call throws.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

public class RecordEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private RecordEditActivity target;
    /**
     * Clickable views are held here so unbind can detach their listeners after the activity's own
     * fields are nulled.
     */
    private View viewTvStar1;
    private View viewTvStar2;
    private View viewTvStar3;
    private View viewTvStar4;
    private View viewTvStar5;
    private View viewBtnSave;
    private View viewBtnDelete;

    public RecordEditActivity_ViewBinding(final RecordEditActivity target, View source) {
        this.target = target;
        // Fails with an error naming the field if the layout lacks the id or the view has another
        // type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        View view;
        // Looked up as a plain View first, so the same reference can be cast for the field and
        // kept for the listener.
        view = Utils.findRequiredView(source, R.id.tvStar1, "field 'tvStar1' and method 'onClick'");
        target.tvStar1 = Utils.castView(view, R.id.tvStar1, "field 'tvStar1'", TextView.class);
        viewTvStar1 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onClick can tell the stars and buttons apart by
                // id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStar2, "field 'tvStar2' and method 'onClick'");
        target.tvStar2 = Utils.castView(view, R.id.tvStar2, "field 'tvStar2'", TextView.class);
        viewTvStar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStar3, "field 'tvStar3' and method 'onClick'");
        target.tvStar3 = Utils.castView(view, R.id.tvStar3, "field 'tvStar3'", TextView.class);
        viewTvStar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStar4, "field 'tvStar4' and method 'onClick'");
        target.tvStar4 = Utils.castView(view, R.id.tvStar4, "field 'tvStar4'", TextView.class);
        viewTvStar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStar5, "field 'tvStar5' and method 'onClick'");
        target.tvStar5 = Utils.castView(view, R.id.tvStar5, "field 'tvStar5'", TextView.class);
        viewTvStar5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The text fields take no clicks, so only their fields are set.
        target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
        // Save and delete share the stars' onClick; onClick separates them by id.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecordEditActivity target = this.target;
        // Guards against a second unbind, when target and the view fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call hits the guard above.
        this.target = null;

        target.topBar = null;
        target.tvSummary = null;
        target.tvStar1 = null;
        target.tvStar2 = null;
        target.tvStar3 = null;
        target.tvStar4 = null;
        target.tvStar5 = null;
        target.etMark = null;
        target.etNote = null;
        target.btnSave = null;
        target.btnDelete = null;

        // Listeners are removed so the views no longer call back into the activity.
        viewTvStar1.setOnClickListener(null);
        viewTvStar1 = null;
        viewTvStar2.setOnClickListener(null);
        viewTvStar2 = null;
        viewTvStar3.setOnClickListener(null);
        viewTvStar3 = null;
        viewTvStar4.setOnClickListener(null);
        viewTvStar4 = null;
        viewTvStar5.setOnClickListener(null);
        viewTvStar5 = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
