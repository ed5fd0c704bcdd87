/*
 * Shows a fixed, read-only usage guide. init sets up the top bar's back button and title, then
 * builds the whole guide text in a StringBuilder and puts it into tvGuide with a single setText
 * call. The text has four numbered sections and a closing safety list. The back button is the only
 * interaction, and it closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 使用指引页面
 * <p>
 * 功能：展示应用的使用说明、操作流程、注意事项等
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvGuide)
    TextView tvGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
        topBar.setTitle("使用指引");

        // Each section ends with "\n\n" so a blank line separates the sections, while the last
        // safety line has no trailing newline, so no empty line is left at the bottom.
        StringBuilder sb = new StringBuilder();
        // 一、布罐
        sb.append("一、布罐（首页）\n");
        sb.append("1. 在背部网格上选择罐型、布罐范围与对称方式；\n");
        sb.append("2. 切换置罐/撤罐模式，点击网格点位进行布罐或撤罐；\n");
        sb.append("3. 可使用撤销回退上一步；\n");
        sb.append("4. 保存方案后可在「载入方案」中以列表方式选择已保存方案；\n");
        sb.append("5. 完成布罐后点击「开始留罐」，自动跳转到留罐页。\n\n");
        // 二、方案
        sb.append("二、方案（方案页）\n");
        sb.append("1. 按部位（肩颈/背部/腰腹/腿部/全身）、难度（入门/进阶/高级）筛选；\n");
        sb.append("2. 通过搜索框按名称或部位查找方案；\n");
        sb.append("3. 今日推荐与方案列表均可点击进入方案详情；\n");
        sb.append("4. 进入方案详情可一键载入、标记已练习或收藏；\n");
        sb.append("5. 一键载入后自动跳转首页渲染点位。\n\n");
        // 三、留罐
        sb.append("三、留罐（留罐页）\n");
        sb.append("1. 系统根据首页布罐结果自动生成留罐会话；\n");
        sb.append("2. 选择留罐时长（5/10/15分钟或自定义1-30分钟）；\n");
        sb.append("3. 点击开始留罐启动倒计时，可暂停/继续；\n");
        sb.append("4. 计时结束后逐罐标记起罐；\n");
        sb.append("5. 全部起罐后完成本次，跳转填写解压记录。\n\n");
        // 四、记录与统计
        sb.append("四、记录与统计\n");
        sb.append("1. 在留罐页右上角「记录」查看历史记录；\n");
        sb.append("2. 点击记录可编辑评分、留痕描述与备注；\n");
        sb.append("3. 记录列表页「统计」查看本周次数、累计罐次与方案排行（按次数降序）。\n\n");
        sb.append("安全边界\n");
        sb.append("• 留罐时间不宜过长，建议5-15分钟；\n");
        sb.append("• 避免在同一部位反复留罐；\n");
        sb.append("• 皮肤有破损、过敏或不适时请停止练习；\n");
        sb.append("• 本应用仅为体验记录工具，不提供疾病诊断或治疗建议。");
        tvGuide.setText(sb.toString());
    }

    /**
     * Wired to the top bar's left image button; finishing the activity returns to the previous
     * screen in the back stack.
     */
    private void onBackClick(View v) {
        finish();
    }
}
