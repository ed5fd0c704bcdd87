/*
 * Shows the stored relief records in a vertical list under a banner ad, and opens the editor or
 * the statistics screen after an ad. init binds the adapter to DataCenter.get().records. onResume
 * reloads that list from storage, so changes made in RecordEditActivity appear on return. Item
 * clicks and statistics clicks store their target in pendingRecord or pendingView and call showAd;
 * handlePendingClick then starts the matching screen and clears both fields.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.RecordListAdapter;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;

/**
 * 解压记录列表页。
 */
public class RecordListActivity extends AdActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;

    @BindView(R.id.fl) FrameLayout fl;
    @BindView(R.id.rvRecords) RecyclerView rvRecords;
    private RecordListAdapter adapter;
    /**
     * Statistics button waiting for handlePendingClick.
     */
    private View pendingView;
    /**
     * Tapped record waiting for handlePendingClick; it is checked before pendingView.
     */
    private ReliefRecord pendingRecord;

    @Override protected int getLayoutId() { return R.layout.activity_record_list; }

    @Override
    protected void init() {
        showBannerAd(fl);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        topBar.setTitle("解压记录");
        // 统计入口
        topBar.addRightTextButton("统计", R.id.topbar_stat_btn).setOnClickListener(v -> onStatClick(v));

        rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecordListAdapter();
        rvRecords.setAdapter(adapter);
        // The adapter starts from the shared list in DataCenter.
        adapter.setNewInstance(DataCenter.get().records);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> onRecordSelected(baseAdapter, v, position));

        showEmptyHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次返回时刷新数据
        if (adapter != null) {
            // Replaces the shared list with a fresh load, so StatDetailActivity works on the
            // current records.
            DataCenter.get().records =  ReliefRecord.getAllRecords();
            adapter.setList(DataCenter.get().records);
            showEmptyHint();
        }
    }

    /** 空状态提示 */
    private void showEmptyHint() {
        // The empty view is set only when the list is empty at that moment.
        if (DataCenter.get().records.isEmpty()) {
            TextView tv = new TextView(this);
            tv.setText("暂无记录，快去完成一次留罐吧（仅供参考）");
            tv.setTextColor(getResources().getColor(R.color.huoguan_text_weak));
            tv.setTextSize(14);
            tv.setPadding(0, 120, 0, 0);
            tv.setGravity(Gravity.CENTER);
            adapter.setEmptyView(tv);
        }
    }


    @Override
    protected void handlePendingClick() {
        super.handlePendingClick();
        // 优先处理记录条目点击
        if (pendingRecord != null) { RecordEditActivity.start(this, pendingRecord); pendingRecord = null; pendingView = null; return; }
        if (pendingView == null) return;
        int id = pendingView.getId();
        // Other ids are ignored but are still cleared below.
        if (id == R.id.topbar_stat_btn) { startActivity(new Intent(this, StatDetailActivity.class)); }
        pendingView = null;
    }

    private void onStatClick(View view) { pendingView = view;showAd(); }

    private void onRecordSelected(BaseQuickAdapter baseAdapter, View v, int position) {
        // The item is read from the adapter by position before the ad is shown.
        pendingRecord = adapter.getItem(position); showAd(); }

    private void onBackClick(View view) { finish(); }
}
