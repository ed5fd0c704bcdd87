/*
 * Runs one cupping session at a time, taken from DataCenter.activeSession. The user picks a
 * duration from the presets or types the minutes, and the countdown runs on a one-second Handler
 * tick on the main thread. The status moves from pending to running, between running and paused,
 * and to ended when the count reaches zero. Cups are taken off one by one from the list. Finishing
 * is allowed only once all are off; it turns the session into a ReliefRecord, clears the active
 * session and opens the record for editing. showSession is the single redraw, and it also picks up
 * a different active session.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.activty.RecordEditActivity;
import tai.mengzhu.circle.activty.RecordListActivity;
import tai.mengzhu.circle.adapter.TimerCupAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.CupPoint;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;
import tai.mengzhu.circle.entity.TimerSession;

/**
 * 留罐页：为 DataCenter.activeSession 选时长、倒计时、逐罐起罐，全部起罐后完成并生成记录。
 */
public class TimerFrament extends Fragment {

    /** Session states after "pending": counting down, paused, and time up. */
    private static final String STATUS_RUNNING = "running";
    private static final String STATUS_PAUSED = "paused";
    private static final String STATUS_ENDED = "ended";

    private static final int MIN_MINUTES = 1;
    private static final int MAX_MINUTES = 30;

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.tvSessionTitle) TextView tvSessionTitle;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.llPresets) LinearLayout llPresets;
    @BindView(R.id.etMinutes) EditText etMinutes;
    @BindView(R.id.btnSetMinutes) TextView btnSetMinutes;
    @BindView(R.id.btnStartTimer) TextView btnStartTimer;
    @BindView(R.id.btnPause) TextView btnPause;
    @BindView(R.id.btnFinish) TextView btnFinish;
    @BindView(R.id.tvCounts) TextView tvCounts;
    @BindView(R.id.rvTimerCups) RecyclerView rvTimerCups;

    /**
     * The handler uses the main looper, so onTick runs on the UI thread and may touch the views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks(tick) cancels the pending tick wherever it was
     * posted from.
     */
    private final Runnable tick = this::onTick;

    private Unbinder unbinder;
    private TimerCupAdapter cupAdapter;
    /** The session on screen, and the seconds left of it. */
    private TimerSession session;
    /**
     * Kept here, not in the session, so it resets to the full duration whenever a different
     * session object arrives.
     */
    private int secondsLeft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        unbinder = ButterKnife.bind(this, view);
        init(inflater);
        return view;
    }

    private void init(LayoutInflater inflater) {
        topbar.setTitle("留罐");
        topbar.addRightTextButton("记录", R.id.topbar_right_btn)
                .setOnClickListener(v -> startActivity(new Intent(getContext(), RecordListActivity.class)));

        // Preset views are added in getPresets order; showSession relies on child i matching
        // preset i when it highlights the current duration.
        for (Integer minutes : TimerSession.getPresets()) {
            TextView preset = (TextView) inflater.inflate(R.layout.item_timer_preset, llPresets, false);
            preset.setText(minutes + "分钟");
            // Preset taps bypass onClick and its null check, which is why setDuration checks for a
            // null session itself.
            preset.setOnClickListener(v -> setDuration(minutes));
            llPresets.addView(preset);
        }

        cupAdapter = new TimerCupAdapter();
        cupAdapter.setOnCupRemoveListener(position -> {
            // Sets the tapped cup's status to 2 whatever the timer state, then redraws that row
            // and the counts line.
            cupAdapter.getItem(position).status = 2;
            cupAdapter.notifyItemChanged(position);
            showSession();
        });
        rvTimerCups.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTimerCups.setAdapter(cupAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        showSession();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 布罐页的开始留罐 may have built a new session meanwhile.
        if (!hidden) showSession();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tick is cancelled before the views are unbound, because onTick ends in showSession,
        // which writes to those views.
        handler.removeCallbacks(tick);
        unbinder.unbind();
    }

    @OnClick({R.id.btnSetMinutes, R.id.btnStartTimer, R.id.btnPause, R.id.btnFinish})
    public void onClick(View v) {
        // With no session the controls do nothing.
        if (session == null) return;
        switch (v.getId()) {
            case R.id.btnSetMinutes: setCustomDuration(); break;
            case R.id.btnStartTimer: startCountdown(); break;
            case R.id.btnPause: pauseOrResume(); break;
            case R.id.btnFinish: finishSession(); break;
        }
    }

    private void setCustomDuration() {
        int minutes;
        try {
            // Empty or non-numeric input falls to 0, which fails the range check below, so it gets
            // the same error tip as 0 or 31.
            minutes = Integer.parseInt(etMinutes.getText().toString().trim());
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        if (minutes < MIN_MINUTES || minutes > MAX_MINUTES) {
            host().showErrorTip(btnSetMinutes, "请输入 " + MIN_MINUTES + "-" + MAX_MINUTES + " 分钟");
            return;
        }
        setDuration(minutes);
    }

    /** The duration can change only while the session has not started. */
    private void setDuration(int minutes) {
        if (session == null || !"pending".equals(session.status)) return;
        session.durationMinutes = minutes;
        // For example, 15 minutes sets 900 seconds, shown as 15:00.
        secondsLeft = minutes * 60;
        showSession();
    }

    private void startCountdown() {
        // Only a pending session starts; tapping start again while the timer is running does
        // nothing.
        if (!"pending".equals(session.status)) return;
        session.status = STATUS_RUNNING;
        for (CupPoint cup : session.cups) {
            // Only cups still at status 0 move to 1; a cup already at another status, such as 2
            // from an early remove, keeps it.
            if (cup.status == 0) cup.status = 1;
        }
        // The first tick fires one second later, and each tick posts the next one.
        handler.postDelayed(tick, 1000);
        cupAdapter.notifyDataSetChanged();
        showSession();
    }

    private void pauseOrResume() {
        // Pending and ended sessions match neither branch and are only redrawn.
        if (STATUS_RUNNING.equals(session.status)) {
            session.status = STATUS_PAUSED;
            handler.removeCallbacks(tick);
        } else if (STATUS_PAUSED.equals(session.status)) {
            session.status = STATUS_RUNNING;
            // Resuming waits a full second again, so any part of a second that had passed before
            // the pause is lost.
            handler.postDelayed(tick, 1000);
        }
        showSession();
    }

    private void onTick() {
        secondsLeft--;
        // Example: from 2 seconds, one tick leaves 1 and posts again; the next leaves 0, marks the
        // session ended and posts nothing more.
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        } else {
            session.status = STATUS_ENDED;
            host().showMessage(tvTime, "留罐时间到，请逐个起罐");
        }
        showSession();
    }

    private void finishSession() {
        if (!session.allRemoved()) {
            host().showMessage(btnFinish, "请先全部起罐");
            return;
        }
        handler.removeCallbacks(tick);
        ReliefRecord record = new ReliefRecord(session.planTitle, session.durationMinutes,
                session.totalCups(), 0, "", "", System.currentTimeMillis());
        DataCenter.get().addRecord(record);
        // Clearing activeSession before showSession makes showSession see a change, so it drops
        // the session, empties the list and shows 00:00.
        DataCenter.get().activeSession = null;
        showSession();
        RecordEditActivity.start(requireContext(), record);
    }

    /** Shows DataCenter's active session; a new one starts at its full duration. */
    private void showSession() {
        TimerSession active = DataCenter.get().activeSession;
        // The comparison is by identity. The same session coming back keeps its seconds left and
        // its running tick. A different object, or null, restarts from the full duration with no
        // tick running.
        if (active != session) {
            handler.removeCallbacks(tick);
            session = active;
            // For example, 10 minutes gives 600 seconds; with no session it is 0, shown as 00:00.
            secondsLeft = session != null ? session.durationMinutes * 60 : 0;
            cupAdapter.setList(session != null ? session.cups : new ArrayList<>());
        }
        // 599 seconds reads 09:59: the minutes come from integer division and the seconds from the
        // remainder.
        tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
        btnPause.setText(session != null && STATUS_PAUSED.equals(session.status) ? "继续" : "暂停");
        List<Integer> presets = TimerSession.getPresets();
        for (int i = 0; i < presets.size(); i++) {
            // presets.get(i) is unboxed for the comparison with the int, so equal values match.
            llPresets.getChildAt(i).setSelected(session != null && presets.get(i) == session.durationMinutes);
        }
        if (session == null) {
            tvSessionTitle.setText("暂无留罐会话，请先在「布罐」页布罐后点击「开始留罐」");
            tvCounts.setText("");
            return;
        }
        tvSessionTitle.setText("方案：" + session.planTitle);
        tvCounts.setText("待留罐 " + session.pendingCount() + "    留罐中 " + session.runningCount()
                + "    已起罐 " + session.removedCount() + "    共 " + session.totalCups() + " 罐");
    }

    private BaseActivity host() {
        // The cast needs only BaseActivity, for its tip methods.
        return (BaseActivity) requireActivity();
    }
}
