/*
 * Shows one layout plan passed in through the Intent extra "plan" and offers four actions on it:
 * favorite, mark as practiced, load into the home layout, and open the guide. start builds that
 * Intent, and init reads the plan back and fills the text views. onClick only records the clicked
 * button, and handlePendingClick performs its action. Favorite and practiced state, the home cup
 * point list and the current plan title live in DataCenter, which this screen both reads and
 * writes.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.CupPoint;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;

public class PlanDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.btnFavorite)
    TextView btnFavorite;
    @BindView(R.id.btnPracticed)
    TextView btnPracticed;
    @BindView(R.id.btnLoadPlan)
    TextView btnLoadPlan;
    @BindView(R.id.btnGuide)
    TextView btnGuide;

    /**
     * Null until init reads the extra; init finishes the screen when the extra is missing, so the
     * refresh methods it calls never see a null plan.
     */
    private LayoutPlan plan;

    public static void start(Context context, LayoutPlan plan) {
        Intent intent = new Intent(context, PlanDetailActivity.class);
        intent.putExtra("plan", plan);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    /**
     * Holds the last clicked button until handlePendingClick consumes it; null means no click is
     * waiting.
     */
    private View pendingView;

    // Remember the clicked view; it is handled later in handlePendingClick()
    @OnClick({R.id.btnFavorite, R.id.btnPracticed, R.id.btnLoadPlan, R.id.btnGuide})
    public void onClick(View v) {
        pendingView = v;
        requestPendingClick();
    }

    @Override
    protected void handlePendingClick() {
        super.handlePendingClick();
        // Guards calls that arrive with no recorded click, such as a second call after the click
        // was already consumed.
        if (pendingView == null) return;
        switch (pendingView.getId()) {
            case R.id.btnFavorite:
                // Toggled on this screen's plan object, which the button label is read back from,
                // and kept in DataCenter by plan id for the plan list.
                plan.favorite = !plan.favorite;
                DataCenter.get().favoritePlans.put(plan.id, plan.favorite);
                refreshFavoriteButton();
                showMessage(btnFavorite, plan.favorite ? "已收藏" : "已取消收藏");
                break;
            case R.id.btnPracticed:
                // Practiced state is kept only in DataCenter, so the button label and the message
                // read it back from there after the toggle, not from the plan.
                DataCenter.get().togglePracticed(plan.id);
                refreshPracticedButton();
                showMessage(btnPracticed, DataCenter.get().isPracticed(plan.id) ? "已标记练习（仅供参考）" : "已取消练习标记");
                break;
            case R.id.btnLoadPlan:
                // Clearing first makes the loaded plan replace the current home layout instead of
                // adding to it. Each point is copied, so edits on the home screen don't change
                // this plan's list. A plan with three points leaves exactly three new points, and
                // a null list leaves the home list empty.
                DataCenter.get().homeCupPoints.clear();
                List<CupPoint> points = plan.points;
                if (points != null) {
                    for (CupPoint p : points) {
                        DataCenter.get().homeCupPoints.add(new CupPoint(p.row, p.col, p.cupType, p.size, p.groupId));
                    }
                }
                DataCenter.get().currentPlanTitle = plan.title;
                showMessage(btnLoadPlan, "方案已载入首页布罐区");
                // Closing 800 ms later gives the message time to show before the screen goes away.
                btnLoadPlan.postDelayed(this::finish, 800);
                break;
            case R.id.btnGuide:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
        // Reset after handling so the same click is not performed twice.
        pendingView = null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
        topBar.setTitle("方案详情");
        plan = (LayoutPlan) getIntent().getSerializableExtra("plan");
        if (plan == null) {
            finish();
            return;
        }
        tvTitle.setText(plan.title == null ? "" : plan.title);
        // Null fields print as empty text: bodyPart 背部, difficulty null and 10 minutes give "部位：背部
        // 难度：    建议时长：10分钟".
        tvInfo.setText("部位：" + (plan.bodyPart == null ? "" : plan.bodyPart)
                + "    难度：" + (plan.difficulty == null ? "" : plan.difficulty)
                + "    建议时长：" + plan.durationMinutes + "分钟");

        StringBuilder pointText = new StringBuilder();
        if (plan.points == null || plan.points.isEmpty()) {
            pointText.append("暂无点位");
        } else {
            for (int i = 0; i < plan.points.size(); i++) {
                CupPoint p = plan.points.get(i);
                // Entries are numbered from 1, so the first point shows as "1. " followed by its
                // position text.
                pointText.append(i + 1).append(". ").append(p.positionText())
                        .append("    罐型：").append(p.cupType == null ? "" : p.cupType)
                        .append("\n");
            }
        }
        tvPoints.setText(pointText.toString());

        tvTips.setText("提示：" + (plan.tips == null ? "" : plan.tips)
                + "\n以上内容仅供参考，如有不适请停止练习。");

        refreshFavoriteButton();
        refreshPracticedButton();
    }

    private void refreshFavoriteButton() {
        btnFavorite.setText(plan.favorite ? "已收藏" : "收藏");
    }

    private void refreshPracticedButton() {
        btnPracticed.setText(DataCenter.get().isPracticed(plan.id) ? "已练习" : "标记已练习");
    }
}
