/*
 * Covers the plan list and the pages reached from it. Each test starts from a fresh app, with one
 * saved plan added to DataCenter before the plan tab is opened. Opening a row goes through the
 * started intent via AppTestSupport.next. Coming back goes through backTo, which replays the main
 * screen's onResume so the list reflects what the detail page changed.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.AppTestSupport.click;
import static tai.mengzhu.circle.AppTestSupport.inDialog;
import static tai.mengzhu.circle.AppTestSupport.row;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoxiaohuoguang.gzsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.GuideActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PlanDetailActivity;
import tai.mengzhu.circle.entity.CupPoint;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;

/** The 方案 page of MainActivity, and the detail and guide pages reached from it. */
@RunWith(RobolectricTestRunner.class)
public class PlanPageTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        controller = AppTestSupport.startApp();
        main = controller.get();
        List<CupPoint> points = new ArrayList<>();
        points.add(new CupPoint(0, 0, "小罐", 16, 1));
        // Added before the tab switch, so the list includes it when first drawn.
        DataCenter.get().savedPlans.add(new LayoutPlan(101, "我的方案1", "背部", "自定义", 10, "", points, true, false));
        click(main.findViewById(R.id.tabPlan));
    }

    private View planRow(int position) {
        return row(main.findViewById(R.id.rvPlans), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The click only records an intent on the main activity; next builds the detail page from it.
     */
    private PlanDetailActivity openDetail(int position) {
        click(planRow(position));
        return AppTestSupport.next(main, PlanDetailActivity.class);
    }

    @Test
    public void theListHoldsTheBuiltInPlansThenTheSavedOnesWithTheirTags() {
        // The 12 built-in plans come first, then the one saved plan at position 12.
        assertEquals(13, ((RecyclerView) main.findViewById(R.id.rvPlans)).getAdapter().getItemCount());
        View first = planRow(0);
        assertEquals("肩颈舒压基础罐", text(first, R.id.tvPlanTitle));
        assertEquals("2个点位", text(first, R.id.tvPlanPoints));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvRecommend).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tvFavorite).getVisibility());
        // Among the built-in rows, position 11 is marked favourite and position 0 is not.
        assertEquals(View.VISIBLE, planRow(11).findViewById(R.id.tvFavorite).getVisibility());
        View saved = planRow(12);
        assertEquals("我的方案1", text(saved, R.id.tvPlanTitle));
        assertEquals(View.GONE, saved.findViewById(R.id.tvRecommend).getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tvFavorite).getVisibility());
    }

    @Test
    public void aTapOpensThatPlansDetail() {
        // Position 2 is 背部五点对称罐; its first point, row 5 col 3, is shown counting from 1 as 第6行
        // 第4列.
        PlanDetailActivity detail = openDetail(2);
        View root = detail.getWindow().getDecorView();
        assertEquals("背部五点对称罐", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tvPoints)).getText().toString()
                .startsWith("1. 第6行 第4列    罐型：中罐\n"));
        assertEquals("收藏", AppTestSupport.findText(root, "收藏").getText().toString());
    }

    @Test
    public void favouriteTogglesItsLabelAndSaysSoAndTheListKeepsIt() {
        PlanDetailActivity detail = openDetail(0);
        TextView favorite = detail.findViewById(R.id.btnFavorite);
        // Each click flips the label and shows a dialog saying which way; inDialog reads only the
        // newest one.
        click(favorite);
        assertEquals("已收藏", favorite.getText().toString());
        inDialog("已收藏");
        click(favorite);
        assertEquals("收藏", favorite.getText().toString());
        inDialog("已取消收藏");
        // A third click leaves the plan favourited, which both the list and a reopened detail page
        // must show.
        click(favorite);
        detail.finish();

        main = AppTestSupport.backTo(controller);
        assertEquals(View.VISIBLE, planRow(0).findViewById(R.id.tvFavorite).getVisibility());
        assertEquals("已收藏", ((TextView) openDetail(0).findViewById(R.id.btnFavorite)).getText().toString());
    }

    @Test
    public void practisedShowsOnTheListAfterwards() {
        PlanDetailActivity detail = openDetail(0);
        click(detail.findViewById(R.id.btnPracticed));
        // The first built-in plan is looked up here by id 1.
        assertTrue(DataCenter.get().isPracticed(1));
        assertEquals("已练习", ((TextView) detail.findViewById(R.id.btnPracticed)).getText().toString());
        detail.finish();

        main = AppTestSupport.backTo(controller);
        assertEquals(View.VISIBLE, planRow(0).findViewById(R.id.tvPracticed).getVisibility());
        // Only the practised plan's row shows the mark.
        assertEquals(View.GONE, planRow(1).findViewById(R.id.tvPracticed).getVisibility());
    }

    @Test
    public void loadPutsThePlansPointsOnTheLayoutPage() {
        PlanDetailActivity detail = openDetail(2);
        // This cup is on the layout but not in the plan; after loading there are exactly the
        // plan's five, so loading replaces rather than adds.
        DataCenter.get().homeCupPoints.add(new CupPoint(11, 6, "大罐", 28, 9));
        click(detail.findViewById(R.id.btnLoadPlan));
        // The detail page is checked as finishing only after 800 ms of clock have run.
        AppTestSupport.passTime(800);
        assertTrue(detail.isFinishing());

        List<CupPoint> cups = DataCenter.get().homeCupPoints;
        assertEquals(5, cups.size());
        assertEquals("5,3", cups.get(0).row + "," + cups.get(0).col);
        assertEquals("背部五点对称罐", DataCenter.get().currentPlanTitle);
        main = AppTestSupport.backTo(controller);
        click(main.findViewById(R.id.tabHome));
        // The home page shows the loaded count once its tab is selected again.
        assertEquals("已布罐：5 个", ((TextView) main.findViewById(R.id.tvCupCount)).getText().toString());
    }

    @Test
    public void theGuideOpensWithItsText() {
        PlanDetailActivity detail = openDetail(0);
        click(detail.findViewById(R.id.btnGuide));
        // The guide is started from the detail page, so its intent is taken from that activity.
        GuideActivity guide = AppTestSupport.next(detail, GuideActivity.class);
        assertTrue(((TextView) guide.findViewById(R.id.tvGuide)).getText().toString().startsWith("一、布罐（首页）"));
    }
}
