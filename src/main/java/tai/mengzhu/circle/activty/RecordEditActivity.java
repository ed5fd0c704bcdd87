/*
 * Lets the user rate, annotate, save or delete one ReliefRecord passed in through the intent.
 * start() serializes the record into the "record" extra, and init() reads it back, fills the
 * summary and edit fields and restores the stars. Star clicks change the rating at once. Save and
 * delete clicks are parked in pendingView and carried out only when handlePendingClick runs.
 * Saving updates the row by id or inserts a new one through LitePal; deleting removes the row and
 * the matching entry in the DataCenter records list.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiaoxiaohuoguang.gzsy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;

/**
 * 记录编辑与删除。
 * 入口:{@link RecordListActivity}。
 */
public class RecordEditActivity extends AdActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;

    @BindView(R.id.tvSummary) TextView tvSummary;

    @BindView(R.id.tvStar1) TextView tvStar1;
    @BindView(R.id.tvStar2) TextView tvStar2;
    @BindView(R.id.tvStar3) TextView tvStar3;
    @BindView(R.id.tvStar4) TextView tvStar4;
    @BindView(R.id.tvStar5) TextView tvStar5;


    @BindView(R.id.etMark) EditText etMark;
    @BindView(R.id.etNote) EditText etNote;

    @BindView(R.id.btnSave) TextView btnSave;
    @BindView(R.id.btnDelete) TextView btnDelete;

    /**
     * Copy deserialized from the intent; the edits are written into it before it is persisted.
     */
    private ReliefRecord record;
    /**
     * Number of selected stars, where 0 means none; save stays disabled while it is 0.
     */
    private int rating = 0;
    /**
     * Save or delete view clicked last, kept until handlePendingClick consumes it.
     */
    private View pendingView;

    public static void start(Context ctx, ReliefRecord record) {
        Intent intent = new Intent(ctx, RecordEditActivity.class);
        // The record travels as a Serializable extra under the key "record", which init reads
        // back.
        intent.putExtra("record", record);
        ctx.startActivity(intent);
    }

    @Override protected int getLayoutId() { return R.layout.activity_record_edit; }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        topBar.setTitle("记录编辑");

        record = (ReliefRecord) getIntent().getSerializableExtra("record");
        // Without a record there is nothing to show or save, so the screen closes at once.
        if (record == null) { finish(); return; }

        tvSummary.setText("方案：" + (record.planTitle != null ? record.planTitle : "")
                + "\n留罐时长：" + record.durationMinutes + "分钟"
                + "\n总罐数：" + record.totalCups
                + "\n时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault()).format(new Date(record.createdAt)));

        if (!TextUtils.isEmpty(record.markDescription)) etMark.setText(record.markDescription);
        if (!TextUtils.isEmpty(record.note)) etNote.setText(record.note);

        // A stored rating of 0 leaves every star in the disabled color.
        if (record.rating > 0) {
            rating = record.rating;
            updateStarColors();
        }
        updateSaveButton();
    }

    @OnClick({R.id.tvStar1, R.id.tvStar2, R.id.tvStar3, R.id.tvStar4, R.id.tvStar5,
            R.id.btnSave, R.id.btnDelete})
    public void onClick(View v) {
        pendingView = v;
        int id = v.getId();
        int selected;
        // Maps the star views to 1..5; any other id reaching the final branch is save or delete.
        if (id == R.id.tvStar1) { selected = 1; }
        else if (id == R.id.tvStar2) { selected = 2; }
        else if (id == R.id.tvStar3) { selected = 3; }
        else if (id == R.id.tvStar4) { selected = 4; }
        else {
            // 保存与删除先走广告，回调后在 handlePendingClick 中处理
            if (id != R.id.tvStar5) { showAd(); return; }
            selected = 5;
        }
        rating = selected;
        updateStarColors();
        updateSaveButton();
        // Star clicks are fully handled here, so pendingView is cleared to keep handlePendingClick
        // from acting on them.
        pendingView = null;
    }

    @Override
    protected void handlePendingClick() {
        super.handlePendingClick();
        if (pendingView == null) return;
        int id = pendingView.getId();
        if (id == R.id.btnSave) {
            // The button is disabled at 0, but this check still refuses to persist a record
            // without a rating.
            if (rating == 0) { showErrorTip(btnSave, "请选择解压感受评分"); }
            else {
                record.rating = rating;
                record.markDescription = etMark.getText().toString().trim();
                record.note = etNote.getText().toString().trim();
                // A positive id means the row already exists and is updated in place; otherwise a
                // new row is inserted.
                if (record.id > 0) record.update(record.id);
                else record.save();
                showSuccessTip(btnSave, "记录已保存");
                // The 800 ms delay lets the success tip show before the screen closes.
                btnSave.postDelayed(this::finish, 800);
            }
        }
        else if (id == R.id.btnDelete) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("确认删除该记录？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> deleteRecord(dialog, index))
                    .show();
        }
        // Cleared so a later callback does not repeat the save or open the dialog again.
        pendingView = null;
    }

    /** 更新保存按钮状态 */
    private void updateSaveButton() {
        btnSave.setEnabled(rating > 0);
        btnSave.setAlpha(rating > 0 ? 1.0f : 0.5f);
    }

    /**
     * Example: with rating 3, stars one to three get the warning color and stars four and five get
     * the disabled color.
     */
    private void updateStarColors() {
        TextView[] stars = {tvStar1, tvStar2, tvStar3, tvStar4, tvStar5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setTextColor(getResources().getColor(
                    i < rating ? R.color.huoguan_warning : R.color.huoguan_disabled));
        }
    }

    private void deleteRecord(QMUIDialog dialog, int index) {
        // A record without a positive id was never stored, so only the dialog and the screen are
        // closed.
        if (record.id > 0) {
            LitePal.delete(ReliefRecord.class, record.id);
            // Removes the first entry with the same id from the shared list, so screens reading
            // DataCenter no longer show it.
            for (int i = 0; i < DataCenter.get().records.size(); i++) {
                if (DataCenter.get().records.get(i).id == record.id) {
                    DataCenter.get().records.remove(i); break;
                }
            }
        }
        dialog.dismiss();
        finish();
    }

    private void onBackClick(View view) { finish(); }
}
