/*
 * Lets the user lay out cups on BackGridView by tapping. Each tap is widened by the chosen range,
 * mirrored by the chosen symmetry, and then places or removes cups in the shared DataCenter list.
 * Every change goes through refresh, which redraws the grid, the count and the list from that
 * shared list. refresh also runs on resume and when the page is shown again, because other screens
 * edit the same list. Save copies the layout into DataCenter.savedPlans, load copies a saved plan
 * back, and start builds a session in DataCenter and switches MainActivity to the timer page.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.xiaoxiaohuoguang.gzsy.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.CupListAdapter;
import tai.mengzhu.circle.entity.CupPoint;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;
import tai.mengzhu.circle.view.BackGridView;

/**
 * 布罐页：在背部网格上置罐、撤罐，保存、载入方案，开始留罐。
 * 布罐结果存放在 DataCenter.homeCupPoints。
 */
public class HomeFrament extends Fragment implements BackGridView.OnPointClickListener {

    /**
     * Passed to BackGridView.setMode and compared with getMode in onPointClick, so the mode is
     * kept in the grid view, not here.
     */
    private static final int MODE_PLACE = 0;
    private static final int MODE_REMOVE = 1;

    /**
     * These are the positions of the range buttons in the array built in onClick; select returns
     * the tapped position, which is stored in range, so that array's order must match these
     * values.
     */
    private static final int RANGE_SINGLE = 0;
    private static final int RANGE_THREE = 1;
    private static final int RANGE_FIVE = 2;
    private static final int RANGE_BAND = 3;

    /**
     * Like the ranges, these values are the positions of the symmetry buttons in their array in
     * onClick.
     */
    private static final int SYM_NONE = 0;
    private static final int SYM_LR = 1;
    private static final int SYM_UD = 2;
    private static final int SYM_FOUR = 3;

    /** Saved plans get ids above this, clear of the built-in plans' 1 to 12. */
    private static final int SAVED_PLAN_ID_BASE = 100;

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.fl) FrameLayout fl;
    @BindView(R.id.backGrid) BackGridView backGrid;
    @BindView(R.id.tvCupCount) TextView tvCupCount;
    @BindView(R.id.rvCups) RecyclerView rvCups;

    @BindView(R.id.tvModePlace) TextView tvModePlace;
    @BindView(R.id.tvModeRemove) TextView tvModeRemove;
    @BindView(R.id.tvCupSmall) TextView tvCupSmall;
    @BindView(R.id.tvCupMid) TextView tvCupMid;
    @BindView(R.id.tvCupBig) TextView tvCupBig;
    @BindView(R.id.tvCupFire) TextView tvCupFire;
    @BindView(R.id.tvCupStay) TextView tvCupStay;
    @BindView(R.id.tvRangeSingle) TextView tvRangeSingle;
    @BindView(R.id.tvRangeThree) TextView tvRangeThree;
    @BindView(R.id.tvRangeFive) TextView tvRangeFive;
    @BindView(R.id.tvRangeBand) TextView tvRangeBand;
    @BindView(R.id.tvSymNone) TextView tvSymNone;
    @BindView(R.id.tvSymLR) TextView tvSymLR;
    @BindView(R.id.tvSymUD) TextView tvSymUD;
    @BindView(R.id.tvSymFour) TextView tvSymFour;
    @BindView(R.id.btnSave) TextView btnSave;
    @BindView(R.id.btnLoad) TextView btnLoad;
    @BindView(R.id.btnStart) TextView btnStart;

    private Unbinder unbinder;
    private CupListAdapter cupAdapter;

    /** New cups take the chosen button's word as their type and this diameter in dp. */
    private String cupType;
    /**
     * Set only through chooseCup, which init runs with 中罐, so onPointClick never sees an unset
     * type or size.
     */
    private int cupSize;
    private int range = RANGE_SINGLE;
    private int symmetry = SYM_NONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        topbar.setTitle("布罐");
        host().showBannerAd(fl);
        backGrid.setOnPointClickListener(this);

        cupAdapter = new CupListAdapter();
        // Tapping a row in the list removes that cup object from the shared list, whatever mode
        // the grid is in.
        cupAdapter.setOnCupClickListener((cup, position) -> {
            DataCenter.get().homeCupPoints.remove(cup);
            refresh();
        });
        rvCups.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCups.setAdapter(cupAdapter);

        // 中罐 (22 dp) is the cup of the built-in plans.
        onClick(tvModePlace);
        onClick(tvCupMid);
        // The range and symmetry defaults also go through onClick, so each field and its
        // highlighted button start out in agreement.
        onClick(tvRangeSingle);
        onClick(tvSymNone);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The plan detail page may have loaded a plan into DataCenter meanwhile.
        if (!hidden) refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tvModePlace, R.id.tvModeRemove, R.id.tvCupSmall, R.id.tvCupMid, R.id.tvCupBig,
            R.id.tvCupFire, R.id.tvCupStay, R.id.tvRangeSingle, R.id.tvRangeThree, R.id.tvRangeFive,
            R.id.tvRangeBand, R.id.tvSymNone, R.id.tvSymLR, R.id.tvSymUD, R.id.tvSymFour,
            R.id.btnSave, R.id.btnLoad, R.id.btnStart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvModePlace:
            case R.id.tvModeRemove:
                backGrid.setMode(v == tvModePlace ? MODE_PLACE : MODE_REMOVE);
                select(v, tvModePlace, tvModeRemove);
                break;
            // The type string is whatever text the tapped button shows, and the number is the
            // diameter in dp.
            case R.id.tvCupSmall: chooseCup(tvCupSmall, 16); break;
            case R.id.tvCupMid: chooseCup(tvCupMid, 22); break;
            case R.id.tvCupBig: chooseCup(tvCupBig, 28); break;
            case R.id.tvCupFire: chooseCup(tvCupFire, 26); break;
            case R.id.tvCupStay: chooseCup(tvCupStay, 20); break;
            case R.id.tvRangeSingle:
            case R.id.tvRangeThree:
            case R.id.tvRangeFive:
            case R.id.tvRangeBand:
                TextView[] ranges = {tvRangeSingle, tvRangeThree, tvRangeFive, tvRangeBand};
                // select returns the tapped button's position, which becomes the RANGE_ value.
                range = select(v, ranges);
                break;
            case R.id.tvSymNone:
            case R.id.tvSymLR:
            case R.id.tvSymUD:
            case R.id.tvSymFour:
                TextView[] symmetries = {tvSymNone, tvSymLR, tvSymUD, tvSymFour};
                symmetry = select(v, symmetries);
                break;
            case R.id.btnSave: savePlan(); break;
            case R.id.btnLoad: loadPlan(); break;
            case R.id.btnStart: startSession(); break;
        }
    }

    /** Marks the chosen view of a group as on, the others as off; returns its index. */
    private int select(View chosen, TextView... group) {
        int index = 0;
        for (int i = 0; i < group.length; i++) {
            group[i].setSelected(group[i] == chosen);
            if (group[i] == chosen) index = i;
        }
        return index;
    }

    private void chooseCup(TextView button, int size) {
        cupType = button.getText().toString();
        cupSize = size;
        select(button, tvCupSmall, tvCupMid, tvCupBig, tvCupFire, tvCupStay);
    }

    @Override
    public void onPointClick(int row, int col) {
        List<CupPoint> cups = DataCenter.get().homeCupPoints;
        if (backGrid.getMode() == MODE_PLACE) {
            // All cups of one tap share a group.
            int groupId = 0;
            // The new group id is one above the highest in the list: groups 1 and 3 give 4, and an
            // empty list gives 1.
            for (CupPoint cup : cups) groupId = Math.max(groupId, cup.groupId);
            groupId++;
            for (int[] p : targetPoints(row, col)) {
                // Occupied points are skipped, and each added cup is found by cupAt at once. So a
                // point that targetPoints lists twice, such as a mirror landing on itself, still
                // gets only one cup.
                if (cupAt(p[0], p[1]) == null) cups.add(new CupPoint(p[0], p[1], cupType, cupSize, groupId));
            }
        } else {
            for (int[] p : targetPoints(row, col)) {
                cups.remove(cupAt(p[0], p[1]));
            }
        }
        refresh();
    }

    /** The points that a tap covers: the range around it, then its mirrors, all on the grid. */
    private List<int[]> targetPoints(int row, int col) {
        // Example: RANGE_FIVE at (3,4) gives (3,4), (3,3), (3,5), (2,4) and (4,4); RANGE_BAND
        // gives the tapped point plus every other column of row 3.
        List<int[]> around = new ArrayList<>();
        around.add(new int[]{row, col});
        if (range == RANGE_THREE || range == RANGE_FIVE) {
            around.add(new int[]{row, col - 1});
            around.add(new int[]{row, col + 1});
        }
        if (range == RANGE_FIVE) {
            around.add(new int[]{row - 1, col});
            around.add(new int[]{row + 1, col});
        }
        if (range == RANGE_BAND) {
            for (int c = 0; c < BackGridView.COLUMNS; c++) {
                if (c != col) around.add(new int[]{row, c});
            }
        }
        int lastRow = BackGridView.ROWS - 1;
        int lastCol = BackGridView.COLUMNS - 1;
        List<int[]> targets = new ArrayList<>();
        for (int[] p : around) {
            List<int[]> mirrored = new ArrayList<>();
            mirrored.add(p);
            // With SYM_FOUR a point yields itself, its left-right mirror, its up-down mirror and
            // the point mirrored both ways; for example (0,0) also gives (0,lastCol), (lastRow,0)
            // and (lastRow,lastCol).
            if (symmetry == SYM_LR || symmetry == SYM_FOUR) mirrored.add(new int[]{p[0], lastCol - p[1]});
            if (symmetry == SYM_UD || symmetry == SYM_FOUR) mirrored.add(new int[]{lastRow - p[0], p[1]});
            if (symmetry == SYM_FOUR) mirrored.add(new int[]{lastRow - p[0], lastCol - p[1]});
            for (int[] m : mirrored) {
                // Points pushed past an edge by the range are dropped here: RANGE_THREE at column
                // 0 yields column -1, which is skipped. Mirrors of points inside the grid always
                // stay inside it.
                if (m[0] >= 0 && m[0] <= lastRow && m[1] >= 0 && m[1] <= lastCol) targets.add(m);
            }
        }
        return targets;
    }

    /**
     * Linear scan of the shared list; returns the first cup at that cell, or null when the cell is
     * empty.
     */
    private CupPoint cupAt(int row, int col) {
        for (CupPoint cup : DataCenter.get().homeCupPoints) {
            if (cup.row == row && cup.col == col) return cup;
        }
        return null;
    }

    /** Draws the grid, the count and the list from DataCenter. */
    private void refresh() {
        List<CupPoint> cups = DataCenter.get().homeCupPoints;
        backGrid.setPoints(cups);
        tvCupCount.setText("已布罐：" + cups.size() + " 个");
        cupAdapter.setList(cups);
    }

    private void savePlan() {
        List<CupPoint> cups = DataCenter.get().homeCupPoints;
        // An empty layout is not saved; the user gets a message instead.
        if (cups.isEmpty()) {
            host().showMessage(btnSave, "请先在网格上布罐");
            return;
        }
        List<LayoutPlan> saved = DataCenter.get().savedPlans;
        // Title and id count from the list size: the first save is 我的方案1 with id 101, and the next
        // is 我的方案2 with id 102.
        String title = "我的方案" + (saved.size() + 1);
        saved.add(new LayoutPlan(SAVED_PLAN_ID_BASE + saved.size() + 1, title, "背部", "自定义", 10,
                "自定义布罐（仅供参考）", copyOf(cups), false, false));
        host().showSuccessTip(btnSave, "已保存为「" + title + "」");
    }

    private void loadPlan() {
        List<LayoutPlan> saved = DataCenter.get().savedPlans;
        if (saved.isEmpty()) {
            host().showMessage(btnLoad, "暂无已保存的方案");
            return;
        }
        String[] titles = new String[saved.size()];
        // The menu item index equals the list index, which the click handler uses to pick the
        // plan.
        for (int i = 0; i < titles.length; i++) titles[i] = saved.get(i).title;
        new QMUIDialog.MenuDialogBuilder(getContext())
                .setTitle("载入方案")
                .addItems(titles, (dialog, which) -> {
                    LayoutPlan plan = saved.get(which);
                    // The shared list is cleared and refilled rather than replaced, so everything
                    // that reads DataCenter.homeCupPoints sees the loaded layout. The copies keep
                    // later edits from reaching the saved plan.
                    DataCenter.get().homeCupPoints.clear();
                    DataCenter.get().homeCupPoints.addAll(copyOf(plan.points));
                    DataCenter.get().currentPlanTitle = plan.title;
                    dialog.dismiss();
                    refresh();
                })
                .show();
    }

    private void startSession() {
        if (DataCenter.get().homeCupPoints.isEmpty()) {
            host().showMessage(btnStart, "请先布罐再开始留罐");
            return;
        }
        // Hands DataCenter the value 10 to build its session. Showing the timer page then triggers
        // TimerFrament.onHiddenChanged, which loads that new session.
        DataCenter.get().buildSession(10);
        host().showPage(MainActivity.PAGE_TIMER);
    }

    /** New CupPoint objects, so the plan and the home layout do not share cups. */
    private static List<CupPoint> copyOf(List<CupPoint> points) {
        List<CupPoint> copies = new ArrayList<>();
        for (CupPoint p : points) copies.add(new CupPoint(p.row, p.col, p.cupType, p.size, p.groupId));
        return copies;
    }

    private MainActivity host() {
        // requireActivity throws when the fragment is not attached to an activity.
        return (MainActivity) requireActivity();
    }
}
