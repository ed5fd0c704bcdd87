/*
 * Exercises the record pages against the database. Records are added through DataCenter.addRecord
 * before the timer tab's 记录 text is clicked, and each page is built from the intent the page
 * before it started. Stored state is read back with ReliefRecord.getAllRecords. Timestamps are set
 * relative to the test's own clock, so the week window is predictable.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.AppTestSupport.click;
import static tai.mengzhu.circle.AppTestSupport.inDialog;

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
import tai.mengzhu.circle.activty.StatDetailActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;

/** The record list, editor and statistics, reached from the 留罐 page's 记录 button. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private MainActivity main;
    /**
     * Read once per test, so all relative timestamps in a test share one base.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.startApp().get();
    }

    private void keep(String title, int cups, String note, long createdAt) {
        // Title, cup count, note and creation time vary; the other arguments stay fixed for every
        // kept record.
        DataCenter.get().addRecord(new ReliefRecord(title, 10, cups, 0, "", note, createdAt));
    }

    private RecordListActivity openList() {
        click(main.findViewById(R.id.tabTimer));
        // findText only matches shown text, so the 记录 entry must be visible on the timer page.
        click(AppTestSupport.findText(main.getWindow().getDecorView(), "记录"));
        return AppTestSupport.next(main, RecordListActivity.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private RecordEditActivity openEditor() {
        RecordListActivity list = openList();
        // Row 0 is the newest record, and it is the only one in the tests that use this helper.
        click(AppTestSupport.row(list.findViewById(R.id.rvRecords), 0));
        return AppTestSupport.next(list, RecordEditActivity.class);
    }

    private List<ReliefRecord> stored() {
        return ReliefRecord.getAllRecords();
    }

    @Test
    public void theListShowsRecordsNewestFirst() {
        // Neither the order of saving nor the in-memory order is the newest-first order.
        keep("中", 2, "", now - DAY);
        keep("新", 2, "", now);
        keep("旧", 3, "", now - 2 * DAY);
        RecyclerView records = openList().findViewById(R.id.rvRecords);
        assertEquals(3, records.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // One character per row: 新, then 中, then 旧.
            assertEquals("新中旧".substring(i, i + 1), text(AppTestSupport.row(records, i).findViewById(R.id.tvPlanTitle)));
        }
    }

    @Test
    public void anEmptyListShowsTheHint() {
        RecordListActivity list = openList();
        assertNotNull(AppTestSupport.findText(list.getWindow().getDecorView(), "暂无记录，快去完成一次留罐吧（仅供参考）"));
    }

    @Test
    public void aTapOpensTheEditorOnThatRecord() {
        keep("肩颈舒压基础罐", 2, "", now);
        assertTrue(text(openEditor().findViewById(R.id.tvSummary)).startsWith("方案：肩颈舒压基础罐\n"));
    }

    @Test
    public void statisticsComeFromTheRecords() {
        // Only the records from an hour ago and from now fall in the week, giving 2. The cup
        // total, 3 + 5 + 2 = 10, counts all three records, including the one ten days old. Only
        // one record has a note.
        keep("肩颈舒压基础罐", 3, "", now - 10 * DAY);
        keep("背部五点对称罐", 5, "", now - 3600_000);
        keep("肩颈舒压基础罐", 2, "放松", now);
        RecordListActivity list = openList();
        click(AppTestSupport.findText(list.getWindow().getDecorView(), "统计"));
        StatDetailActivity stats = AppTestSupport.next(list, StatDetailActivity.class);

        assertEquals("2", text(stats.findViewById(R.id.tvWeekCount)));
        assertEquals("10", text(stats.findViewById(R.id.tvTotalCups)));
        assertEquals("1", text(stats.findViewById(R.id.tvNoteCount)));
        // Plans are ranked by how many records name them, most first.
        assertEquals("1. 肩颈舒压基础罐：2 次\n2. 背部五点对称罐：1 次\n", text(stats.findViewById(R.id.tvPlanRank)));
    }

    @Test
    public void theStarsSetTheRatingAndSaveWaitsForOne() {
        keep("肩颈舒压基础罐", 2, "", now);
        RecordEditActivity editor = openEditor();
        assertFalse(editor.findViewById(R.id.btnSave).isEnabled());

        click(editor.findViewById(R.id.tvStar3));
        // Stars up to the chosen one take the warning colour and later ones the disabled colour,
        // so star 3 is gold and star 4 is not.
        int gold = editor.getResources().getColor(R.color.huoguan_warning);
        assertEquals(gold, ((TextView) editor.findViewById(R.id.tvStar3)).getCurrentTextColor());
        assertEquals(editor.getResources().getColor(R.color.huoguan_disabled),
                ((TextView) editor.findViewById(R.id.tvStar4)).getCurrentTextColor());
        assertTrue(editor.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void saveWritesRatingMarkAndNote() {
        keep("肩颈舒压基础罐", 2, "", now);
        RecordEditActivity editor = openEditor();
        click(editor.findViewById(R.id.tvStar4));
        ((EditText) editor.findViewById(R.id.etMark)).setText("微红");
        ((EditText) editor.findViewById(R.id.etNote)).setText("很放松");
        // Saving edits the existing record in place: one row remains, now carrying the rating and
        // both texts.
        click(editor.findViewById(R.id.btnSave));
        inDialog("记录已保存");

        ReliefRecord saved = stored().get(0);
        assertEquals(1, stored().size());
        assertEquals(4, saved.rating);
        assertEquals("微红", saved.markDescription);
        assertEquals("很放松", saved.note);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRow() {
        keep("肩颈舒压基础罐", 2, "", now);
        RecordEditActivity editor = openEditor();
        click(editor.findViewById(R.id.btnDelete));
        // The confirm dialog is shown, but nothing is removed until its 删除 button is pressed.
        inDialog("确认删除该记录？");
        assertEquals(1, stored().size());

        click(inDialog("删除"));
        assertTrue(stored().isEmpty());
        // Deletion clears both the stored row and DataCenter's in-memory list, and closes the
        // editor.
        assertTrue(DataCenter.get().records.isEmpty());
        assertTrue(editor.isFinishing());
    }
}
