/*
 * Renders the cups of a timer session as rows with an index, type, position, a colored status text
 * and a remove button. Statuses 0 and 1 leave the button enabled and selected with the same label;
 * status 2 disables it and switches it to the success color. Clicks go to an optional remove
 * listener with the cup's current position. The adapter never changes a cup's status itself, so
 * the caller must update the CupPoint and rebind the row before the button state changes.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.entity.CupPoint;

/**
 * 计时页罐列表适配器
 */
public class TimerCupAdapter extends BaseQuickAdapter<CupPoint, BaseViewHolder> {

    public interface OnCupRemoveListener {
        void onCupRemove(int position);
    }

    private OnCupRemoveListener listener;

    public TimerCupAdapter() {
        super(R.layout.item_timer_cup);
    }

    public void setOnCupRemoveListener(OnCupRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CupPoint cup) {
        int position = getItemPosition(cup);
        helper.setText(R.id.tvIndex, String.valueOf(position + 1));
        // A null cupType shows the prefix alone instead of the text "null".
        helper.setText(R.id.tvCupType, "罐型：" + (cup.cupType != null ? cup.cupType : ""));
        helper.setText(R.id.tvPosition, "点位：" + cup.positionText());

        TextView tvStatus = helper.findView(R.id.tvStatus);
        TextView btnRemove = helper.findView(R.id.btnRemove);
        // When either view is missing, the row keeps only the texts set above and gets neither
        // status styling nor a click handler.
        if (tvStatus == null || btnRemove == null) {
            return;
        }

        // A status other than 0, 1 or 2 matches no case, so the views keep the text, color and
        // enabled state left by an earlier bind of this recycled row.
        switch (cup.status) {
            case 0:
                tvStatus.setText("待开始");
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_text_weak));
                btnRemove.setText("起罐");
                // The selected flag is what a selector background on the button can key on; only
                // case 2 clears it.
                btnRemove.setSelected(true);
                btnRemove.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_card));
                btnRemove.setEnabled(true);
                break;
            case 1:
                tvStatus.setText("留罐中");
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_main));
                btnRemove.setText("起罐");
                btnRemove.setSelected(true);
                btnRemove.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_card));
                btnRemove.setEnabled(true);
                break;
            case 2:
                tvStatus.setText("已起罐");
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_success));
                btnRemove.setText("已起罐");
                btnRemove.setSelected(false);
                btnRemove.setTextColor(ContextCompat.getColor(getContext(), R.color.huoguan_success));
                btnRemove.setEnabled(false);
                break;
        }

        // A new click listener is attached on every bind, replacing the one left from the row's
        // previous item.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 is re-checked on the live cup at click time. getItemPosition(cup) is also called
                // then, not reused from bind time.
                if (listener != null && cup.status != 2) {
                    listener.onCupRemove(getItemPosition(cup));
                }
            }
        });
    }
}
