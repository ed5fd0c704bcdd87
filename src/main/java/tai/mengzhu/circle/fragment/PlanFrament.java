/*
 * Lists the built-in plans followed by the saved ones, and opens PlanDetailActivity for a tapped
 * plan. bindPlans rebuilds the list on resume and whenever MainActivity's hide and show switching
 * makes the page visible again. That way, plans saved on the home page and favourites changed in
 * DataCenter appear without a restart.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import java.util.List;

import tai.mengzhu.circle.activty.PlanDetailActivity;
import tai.mengzhu.circle.adapter.PlanListAdapter;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.LayoutPlan;

/**
 * 方案页：内置方案与已保存方案的列表，点击进入方案详情。
 */
public class PlanFrament extends Fragment {

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.rvPlans) RecyclerView rvPlans;

    private Unbinder unbinder;
    private PlanListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        topbar.setTitle("方案库");
        adapter = new PlanListAdapter();
        rvPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlans.setAdapter(adapter);
        // The item is read from the adapter at click time, so the position refers to the list from
        // the latest bindPlans.
        adapter.setOnItemClickListener((baseAdapter, v, position) ->
                PlanDetailActivity.start(requireContext(), adapter.getItem(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        bindPlans();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) bindPlans();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The built-in plans, then the saved ones; binding again shows a changed practised tag, and a
     * changed favourite from DataCenter.
     */
    private void bindPlans() {
        List<LayoutPlan> plans = LayoutPlan.getBuiltInPlans();
        // addAll is called on the list that getBuiltInPlans returns, so that list must be one that
        // can grow.
        plans.addAll(DataCenter.get().savedPlans);
        for (LayoutPlan plan : plans) {
            // An entry in favoritePlans, keyed by plan id, overrides the plan's own flag; with no
            // entry, the flag the plan already had stays.
            Boolean favorite = DataCenter.get().favoritePlans.get(plan.id);
            if (favorite != null) plan.favorite = favorite;
        }
        adapter.setList(plans);
    }
}
