/*
 * Keeps the three bottom-tab pages in one container and switches between them by hiding and
 * showing rather than replacing, so each page keeps its views and state while off screen. init
 * adds the pages once, each tagged by its index, or takes back the ones the FragmentManager
 * restored. showPage then shows one page and marks the matching tab. HomeFrament calls showPage
 * itself to jump to the timer page, and each page refreshes in onHiddenChanged when it becomes
 * visible again.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.HomeFrament;
import tai.mengzhu.circle.fragment.PlanFrament;
import tai.mengzhu.circle.fragment.TimerFrament;

/**
 * 主页面：底部栏切换布罐 / 方案 / 留罐三页，三页同在一个容器里，切换时只显示其一。
 */
public class MainActivity extends AdActivity {

    /**
     * These values index both pages and the tab array in showPage, so the order of the array built
     * in init must match them.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_PLAN = 1;
    public static final int PAGE_TIMER = 2;

    @BindView(R.id.tabHome) TextView tabHome;
    @BindView(R.id.tabPlan) TextView tabPlan;
    @BindView(R.id.tabTimer) TextView tabTimer;

    private Fragment[] pages;

    @Override protected int getLayoutId() { return R.layout.activity_main; }

    @Override
    protected void init() {
        pages = new Fragment[]{new HomeFrament(), new PlanFrament(), new TimerFrament()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // 系统重建页面时，FragmentManager 已恢复这三页：取回它们，不再重复添加
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            // The tag "page" + i is what a later restore looks up, so adding and finding must use
            // the same tag for the same index.
            if (restored != null) pages[i] = restored;
            else transaction.add(R.id.container, pages[i], "page" + i);
        }
        transaction.commit();
        showPage(PAGE_HOME);
    }

    @OnClick({R.id.tabHome, R.id.tabPlan, R.id.tabTimer})
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than the first two selects the timer page; only the three tab ids are
        // routed here.
        if (id == R.id.tabHome) showPage(PAGE_HOME);
        else if (id == R.id.tabPlan) showPage(PAGE_PLAN);
        else showPage(PAGE_TIMER);
    }

    /** Shows one of the three pages (PAGE_HOME, PAGE_PLAN, PAGE_TIMER) and marks its tab. */
    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TextView[] tabs = {tabHome, tabPlan, tabTimer};
        // An index outside 0 to 2 matches no page, so every page is hidden and every tab
        // unselected.
        for (int i = 0; i < pages.length; i++) {
            if (i == index) transaction.show(pages[i]);
            else transaction.hide(pages[i]);
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }
}
