/*
 * Drives MainActivity's timer page under Robolectric, each test starting from the three-cup
 * session that setUp builds through the UI. Tests press the page's buttons, advance the clock with
 * passTime, then check both the on-screen texts and the shared session or saved records. Because
 * the assertions compare exact strings, a change to the page's wording or count layout breaks
 * them. The last test starts the app again so that it runs with no active session.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static tai.mengzhu.circle.AppTestSupport.click;
import static tai.mengzhu.circle.AppTestSupport.inDialog;
import static tai.mengzhu.circle.AppTestSupport.passTime;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoxiaohuoguang.gzsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.RecordEditActivity;
import tai.mengzhu.circle.activty.RecordListActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;
import tai.mengzhu.circle.entity.TimerSession;

/** The 留罐 page of MainActivity, reached by laying out three cups and pressing 开始留罐. */
@RunWith(RobolectricTestRunner.class)
public class TimerPageTest {

    private MainActivity main;
    /**
     * Read once in setUp; the duration and cup-status assertions hold only while the page changes
     * this same object in place rather than replacing it.
     */
    private TimerSession session;

    @Before
    public void setUp() throws Exception {
        // After these clicks the page holds a three-cup session at the default 10 minutes, as
        // thePageShowsTheSessionsCups checks.
        main = AppTestSupport.startApp().get();
        click(main.findViewById(R.id.tvRangeThree));
        AppTestSupport.tap(main.findViewById(R.id.backGrid), 4, 3);
        click(main.findViewById(R.id.btnStart));
        // Read only after 开始留罐; a freshly started app shows the no-session title instead.
        session = DataCenter.get().activeSession;
    }

    /**
     * Also works for buttons, which extend TextView, as the 继续 check on btnPause relies on.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Typing alone changes nothing; the set button must be pressed for the value to be checked and
     * taken.
     */
    private void setMinutes(String minutes) {
        ((EditText) main.findViewById(R.id.etMinutes)).setText(minutes);
        click(main.findViewById(R.id.btnSetMinutes));
    }

    /**
     * position is the adapter row index from 0, as the finish test's loop over 0, 1 and 2 shows.
     */
    private void removeCup(int position) {
        click(AppTestSupport.row(main.findViewById(R.id.rvTimerCups), position).findViewById(R.id.btnRemove));
    }

    @Test
    public void thePageShowsTheSessionsCups() {
        assertEquals("方案：自定义布罐", text(R.id.tvSessionTitle));
        assertEquals("10:00", text(R.id.tvTime));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvTimerCups)).getAdapter().getItemCount());
        // In every state checked here, the 待留罐, 留罐中 and 已起罐 counts add up to the total.
        assertEquals("待留罐 3    留罐中 0    已起罐 0    共 3 罐", text(R.id.tvCounts));
    }

    @Test
    public void aPresetOrACustomDurationIsTakenAndOutOfRangeRefused() {
        // Preset buttons are found by their label text, not by id.
        click(AppTestSupport.findText(main.getWindow().getDecorView(), "5分钟"));
        assertEquals(5, session.durationMinutes);
        assertEquals("05:00", text(R.id.tvTime));

        setMinutes("20");
        assertEquals(20, session.durationMinutes);
        // Both 0 and 31 fall outside 1-30: 0 raises the range dialog and 31 is refused too, so the
        // duration stays at the 20 set before.
        setMinutes("0");
        inDialog("请输入 1-30 分钟");
        setMinutes("31");
        assertEquals(20, session.durationMinutes);
        assertEquals("20:00", text(R.id.tvTime));
    }

    @Test
    public void theCountdownRunsPausesResumesAndEndsAtZero() {
        setMinutes("1");
        click(main.findViewById(R.id.btnStartTimer));
        // Starting the timer moves every waiting cup to 留罐中, so the counts go from 3/0/0 to 0/3/0.
        assertEquals("待留罐 0    留罐中 3    已起罐 0    共 3 罐", text(R.id.tvCounts));
        passTime(3000);
        // One minute less 3000 passed leaves 57 seconds, shown as 00:57, so passTime counts
        // milliseconds.
        assertEquals("00:57", text(R.id.tvTime));
        // Once the countdown runs, the duration is locked: setting 5 leaves it at 1.
        setMinutes("5");
        assertEquals(1, session.durationMinutes);

        click(main.findViewById(R.id.btnPause));
        assertEquals("继续", text(R.id.btnPause));
        // While paused, ten seconds pass without moving the display off 00:57.
        passTime(10_000);
        assertEquals("00:57", text(R.id.tvTime));

        click(main.findViewById(R.id.btnPause));
        // A second press resumes, and the 57 seconds left run out exactly at 00:00, which raises
        // the expiry dialog.
        passTime(57_000);
        assertEquals("00:00", text(R.id.tvTime));
        inDialog("留罐时间到，请逐个起罐");
        // More time leaves the display at 00:00, so the countdown stops at zero instead of going
        // on.
        passTime(5000);
        assertEquals("00:00", text(R.id.tvTime));
    }

    @Test
    public void removingACupMovesTheCounts() {
        removeCup(1);
        // Removing row 1 changes only that cup in the shared session and moves one cup from 待留罐 to
        // 已起罐.
        assertEquals(2, session.cups.get(1).status);
        assertEquals("待留罐 2    留罐中 0    已起罐 1    共 3 罐", text(R.id.tvCounts));
        View row = AppTestSupport.row(main.findViewById(R.id.rvTimerCups), 1);
        assertEquals("已起罐", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // The row's remove button is disabled, so the same cup cannot be removed twice.
        assertFalse(row.findViewById(R.id.btnRemove).isEnabled());
    }

    @Test
    public void finishWaitsForAllCupsThenSavesTheRecordAndOpensIt() {
        // While any cup is still on, finish only shows 请先全部起罐 and saves nothing.
        click(main.findViewById(R.id.btnFinish));
        inDialog("请先全部起罐");
        assertEquals(0, DataCenter.get().records.size());

        // Cups can be removed before the timer has started, so this test never runs the countdown.
        for (int i = 0; i < 3; i++) removeCup(i);
        click(main.findViewById(R.id.btnFinish));

        // Read through ReliefRecord.getAllRecords rather than DataCenter.records, the list that
        // was checked as empty above.
        List<ReliefRecord> stored = ReliefRecord.getAllRecords();
        assertEquals(1, stored.size());
        assertEquals("自定义布罐", stored.get(0).planTitle);
        // The record copies the title, the default 10-minute duration and the cup count from the
        // session, with rating 0.
        assertEquals(10, stored.get(0).durationMinutes);
        assertEquals(3, stored.get(0).totalCups);
        assertEquals(0, stored.get(0).rating);
        // Finishing clears the active session, so the page falls back to the no-session title
        // checked below.
        assertNull(DataCenter.get().activeSession);
        // The editor's summary starts with the same title line that the timer page showed.
        RecordEditActivity editor = AppTestSupport.next(main, RecordEditActivity.class);
        assertEquals("方案：自定义布罐", ((TextView) editor.findViewById(R.id.tvSummary)).getText().toString().split("\n")[0]);
        assertEquals("暂无留罐会话，请先在「布罐」页布罐后点击「开始留罐」", text(R.id.tvSessionTitle));

        click(AppTestSupport.findText(main.getWindow().getDecorView(), "记录"));
        RecordListActivity list = AppTestSupport.next(main, RecordListActivity.class);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvRecords)).getAdapter().getItemCount());
    }

    @Test
    public void withNoSessionTheControlsDoNothing() throws Exception {
        // Replaces the setUp instance; the title check below shows that this app has no active
        // session.
        main = AppTestSupport.startApp().get();
        click(main.findViewById(R.id.tabTimer));
        click(main.findViewById(R.id.btnStartTimer));
        click(main.findViewById(R.id.btnFinish));
        // Without a session, start, finish and two seconds of time do nothing: the clock stays at
        // 00:00 and no record is saved.
        passTime(2000);
        assertEquals("00:00", text(R.id.tvTime));
        assertEquals(0, DataCenter.get().records.size());
        assertEquals("暂无留罐会话，请先在「布罐」页布罐后点击「开始留罐」", text(R.id.tvSessionTitle));
    }
}
