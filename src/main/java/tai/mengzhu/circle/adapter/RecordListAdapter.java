/*
 * Binds each ReliefRecord to an item_record_list row. The row shows the title, a star rating, one
 * info line and an optional note; a null title is shown as blank text.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxiaohuoguang.gzsy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.entity.ReliefRecord;

/**
 * 记录列表 Adapter
 */
public class RecordListAdapter extends BaseQuickAdapter<ReliefRecord, BaseViewHolder> {

    public RecordListAdapter() {
        super(R.layout.item_record_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReliefRecord record) {
        helper.setText(R.id.tvPlanTitle, record.planTitle != null ? record.planTitle : "");
        // A rating of 3 shows "3星"; zero or any negative value shows 未评分.
        helper.setText(R.id.tvRating, record.rating > 0 ? record.rating + "星" : "未评分");

        // A fresh formatter is built on every bind with the device locale, and createdAt is read
        // as epoch milliseconds.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(record.createdAt));
        // Duration, cup count and time are joined into a single text, separated by runs of spaces.
        String info = "留罐时长：" + record.durationMinutes + "分钟"
                + "    罐数：" + record.totalCups
                + "    " + time;
        helper.setText(R.id.tvRecordInfo, info);

        View tvNote = helper.findView(R.id.tvNote);
        // The instanceof test is also false for a null view, so a layout without tvNote skips the
        // note entirely.
        if (tvNote instanceof TextView) {
            TextView note = (TextView) tvNote;
            if (!TextUtils.isEmpty(record.note)) {
                note.setText(record.note);
                note.setVisibility(View.VISIBLE);
            } else {
                // Hiding the note explicitly matters because a recycled row may still show the
                // note of a previous record.
                note.setVisibility(View.GONE);
            }
        }
    }
}
