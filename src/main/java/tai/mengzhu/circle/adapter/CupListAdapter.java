/*
 * Binds each CupPoint to an item_cup_list row showing its 1-based index, cup type, grid position
 * and a fixed pending label. Taps on the row's delete button go to an optional listener, along
 * with the cup and the position captured at bind time. The listener sits in a single field, so
 * calling setOnCupClickListener again replaces the earlier one.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.entity.CupPoint;

/**
 * 罐列表 Adapter
 */
public class CupListAdapter extends BaseQuickAdapter<CupPoint, BaseViewHolder> {

    public interface OnCupClickListener {
        void onCupClick(CupPoint cup, int position);
    }

    private OnCupClickListener listener;

    public CupListAdapter() {
        super(R.layout.item_cup_list);
    }

    public void setOnCupClickListener(OnCupClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CupPoint cup) {
        // The position is looked up once per bind and used twice: for the displayed number
        // (position 0 shows "1") and as the value the click callback reports.
        int position = getItemPosition(cup);
        helper.setText(R.id.tvIndex, String.valueOf(position + 1));
        helper.setText(R.id.tvCupType, cup.cupType);
        helper.setText(R.id.tvPosition, cup.positionText());
        helper.setText(R.id.tvStatus, pendingLabel(cup.status));

        // When the layout has no btnDelete, findView returns null and the row binds without a
        // click handler.
        View btnDelete = helper.findView(R.id.btnDelete);
        if (btnDelete != null) {
            btnDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCupClick(cup, position);
                }
            });
        }
    }

    /**
     * The status argument is not read, so the same label comes back for every status value.
     */
    private String pendingLabel(int status) {
        return "待留罐";
    }
}
