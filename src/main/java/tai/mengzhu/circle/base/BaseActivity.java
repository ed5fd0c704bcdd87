/*
 * Sets a subclass's layout, binds its views and then calls init, in that order, because the bound
 * fields exist only once the layout is set. It also shows short tip dialogs anchored to a view. At
 * most one tip is tracked: a new tip dismisses the old one, and each tip dismisses itself through
 * its view after TIP_DURATION_MS. onDestroy closes the current tip before unbinding.
 */
package tai.mengzhu.circle.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 页面基类：设置布局、绑定视图，再调用 init()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** How long a tip stays before the given view dismisses it. */
    private static final long TIP_DURATION_MS = 1500;

    private Unbinder unbinder;
    /** The tip on screen, closed with the page so that it does not outlive its window. */
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    /** Runs once the layout is set and its views are bound. */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null) tipDialog.dismiss();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showMessage(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    public void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    public void showSuccessTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    /**
     * Example: two tips a second apart; the first closes when the second opens, and the second
     * closes 1.5 s later through its own posted dismiss.
     */
    private void showTip(View view, int iconType, String message) {
        if (tipDialog != null) tipDialog.dismiss();
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tipDialog = dialog;
        dialog.show();
        view.postDelayed(dialog::dismiss, TIP_DURATION_MS);
    }
}
