/*
 * Drives the home page of a fresh MainActivity through its buttons and simulated grid taps. It
 * reads the placed cups straight from DataCenter.homeCupPoints, the count label and the list. The
 * mirrors seen here put the grid at 7 columns and 12 rows: a mirrored column is 6 minus col, and a
 * mirrored row is 11 minus row. Brushes add the tapped point first, then its neighbours in a fixed
 * order, skipping points that are off the grid or already taken.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.AppTestSupport.click;
import static tai.mengzhu.circle.AppTestSupport.inDialog;
import static tai.mengzhu.circle.AppTestSupport.tap;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoxiaohuoguang.gzsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.CupPoint;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;
import tai.mengzhu.circle.view.BackGridView;

/** The 布罐 page of MainActivity, through its buttons and grid taps. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private MainActivity main;
    private BackGridView grid;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.startApp().get();
        grid = main.findViewById(R.id.backGrid);
    }

    private void press(int id) {
        click(main.findViewById(id));
    }

    /**
     * This is the live list, not a copy. Clearing it resets the layout between cases within one
     * test, and adding to it changes the data behind the page.
     */
    private List<CupPoint> cups() {
        return DataCenter.get().homeCupPoints;
    }

    /** The cups' points as "row,col", in the order they were placed. */
    private List<String> points() {
        List<String> points = new ArrayList<>();
        for (CupPoint cup : cups()) points.add(cup.row + "," + cup.col);
        return points;
    }

    @Test
    public void tapPlacesACupAndTheCountAndListFollow() {
        press(R.id.tvCupBig);
        tap(grid, 2, 3);

        assertEquals(1, cups().size());
        CupPoint cup = cups().get(0);
        assertEquals("2,3", cup.row + "," + cup.col);
        assertEquals("大罐", cup.cupType);
        assertEquals(28, cup.size);
        assertTrue(main.findViewById(R.id.tvCupBig).isSelected());
        assertEquals("已布罐：1 个", ((TextView) main.findViewById(R.id.tvCupCount)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rvCups);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list label counts from 1, so row 2, col 3 shows as row 3, column 4.
        assertEquals("第3行 第4列", ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tvPosition)).getText().toString());
    }

    @Test
    public void eachRangeCoversItsPointsOnTheGridOnly() {
        press(R.id.tvRangeThree);
        // The three-point brush adds the left point, then the right one; at col 0 the left point
        // is off the grid, so only two cups result.
        tap(grid, 5, 0);
        assertEquals(List.of("5,0", "5,1"), points());

        cups().clear();
        press(R.id.tvRangeFive);
        // The five-point brush adds left, right, up and down; at row 0 the up point is dropped.
        tap(grid, 0, 3);
        assertEquals(List.of("0,3", "0,2", "0,4", "1,3"), points());

        cups().clear();
        press(R.id.tvRangeBand);
        // The band brush fills the tapped row, adding the other six columns left to right after
        // the tapped point.
        tap(grid, 7, 2);
        assertEquals(List.of("7,2", "7,0", "7,1", "7,3", "7,4", "7,5", "7,6"), points());
    }

    @Test
    public void eachSymmetryAddsItsMirrors() {
        press(R.id.tvSymLR);
        tap(grid, 2, 1);
        assertEquals(List.of("2,1", "2,5"), points());

        cups().clear();
        press(R.id.tvSymUD);
        tap(grid, 1, 3);
        assertEquals(List.of("1,3", "10,3"), points());

        cups().clear();
        press(R.id.tvSymFour);
        tap(grid, 1, 1);
        assertEquals(List.of("1,1", "1,5", "10,1", "10,5"), points());
        assertTrue(main.findViewById(R.id.tvSymFour).isSelected());
    }

    @Test
    public void anOccupiedPointGetsNoSecondCupAndEachTapItsOwnGroup() {
        // With no brush pressed yet, a tap places only that point.
        tap(grid, 4, 3);
        press(R.id.tvRangeThree);
        tap(grid, 4, 3);

        // The second tap's centre is already taken, so it adds just the two neighbours.
        assertEquals(List.of("4,3", "4,2", "4,4"), points());
        // Each tap makes its own group, and all cups from one tap share it.
        assertTrue(cups().get(0).groupId != cups().get(1).groupId);
        assertEquals(cups().get(1).groupId, cups().get(2).groupId);
    }

    @Test
    public void removeModeTakesAwayTheCupsThere() {
        press(R.id.tvRangeFive);
        tap(grid, 5, 3);
        press(R.id.tvModeRemove);
        assertEquals(1, grid.getMode());
        // Switching to the single brush makes removal touch only the tapped point; the tap on the
        // empty point 0,0 changes nothing.
        press(R.id.tvRangeSingle);
        tap(grid, 5, 3);
        tap(grid, 0, 0);

        // Only the centre of the five is gone; the four neighbours keep their order.
        assertEquals(List.of("5,2", "5,4", "4,3", "6,3"), points());
        assertEquals("已布罐：4 个", ((TextView) main.findViewById(R.id.tvCupCount)).getText().toString());
    }

    @Test
    public void aCupsDeleteButtonRemovesIt() {
        press(R.id.tvRangeThree);
        tap(grid, 3, 3);
        RecyclerView list = main.findViewById(R.id.rvCups);
        click(AppTestSupport.row(list, 1).findViewById(R.id.btnDelete));

        assertEquals(List.of("3,3", "3,4"), points());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void saveKeepsACopyAsAPlanAndLoadBringsItBack() {
        press(R.id.tvRangeThree);
        tap(grid, 6, 3);
        press(R.id.btnSave);

        assertEquals(1, DataCenter.get().savedPlans.size());
        LayoutPlan plan = DataCenter.get().savedPlans.get(0);
        // A saved plan's id must be above 12; the plan list in PlanPageTest shows 12 built-in
        // plans before the saved ones.
        assertTrue(plan.id > 12);
        assertEquals(3, plan.points.size());
        // The plan holds its own point objects, so later edits to the layout leave it unchanged.
        assertTrue(plan.points.get(0) != cups().get(0));

        cups().clear();
        // A stray cup placed before loading shows that load replaces the layout rather than adding
        // to it.
        tap(grid, 0, 0);
        press(R.id.btnLoad);
        // The dialog's clickable row is the parent of the text view that shows the plan title.
        click((View) inDialog(plan.title).getParent());

        assertEquals(List.of("6,3", "6,2", "6,4"), points());
        assertEquals(plan.title, DataCenter.get().currentPlanTitle);
        assertEquals("已布罐：3 个", ((TextView) main.findViewById(R.id.tvCupCount)).getText().toString());
    }

    @Test
    public void startBuildsTheSessionAndShowsTheTimerPage() {
        tap(grid, 2, 2);
        press(R.id.btnStart);

        assertNotNull(DataCenter.get().activeSession);
        assertEquals(1, DataCenter.get().activeSession.cups.size());
        assertEquals(10, DataCenter.get().activeSession.durationMinutes);
        assertTrue(main.findViewById(R.id.tabTimer).isSelected());
        assertTrue(main.findViewById(R.id.rvTimerCups).isShown());
    }

    @Test
    public void anEmptyLayoutOrNoSavedPlanIsSaidAndNothingHappens() {
        press(R.id.btnSave);
        inDialog("请先在网格上布罐");
        assertTrue(DataCenter.get().savedPlans.isEmpty());

        press(R.id.btnLoad);
        inDialog("暂无已保存的方案");

        press(R.id.btnStart);
        inDialog("请先布罐再开始留罐");
        assertNull(DataCenter.get().activeSession);
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
    }

    @Test
    public void thePageRedrawsFromDataCenterWhenItShowsAgain() {
        press(R.id.tabPlan);
        // The cup is added while the home page is hidden, so only a redraw on its return can show
        // it.
        cups().add(new CupPoint(1, 1, "中罐", 22, 1));
        press(R.id.tabHome);

        assertEquals("已布罐：1 个", ((TextView) main.findViewById(R.id.tvCupCount)).getText().toString());
        assertSame(cups(), DataCenter.get().homeCupPoints);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvCups)).getAdapter().getItemCount());
    }
}
