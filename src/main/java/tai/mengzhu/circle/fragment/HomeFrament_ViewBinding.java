/*
 * Looks up the layout's views by id inside a given root view and stores them in the matching
 * fields of a HomeFrament. It also attaches a debounced click listener to eighteen of those views,
 * and each listener forwards the tapped view to the fragment's single onClick method. The
 * constructor does all binding at once and unbind undoes it; in between, this object keeps its own
 * references to the clickable views so their listeners can be removed later. The root view must
 * contain every id with a compatible view type, otherwise binding stops at the first missing or
 * mistyped view.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaoxiaohuoguang.gzsy.R;

import tai.mengzhu.circle.view.BackGridView;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, which sets it to null
   * so a second unbind can be detected and rejected.
   */
  private HomeFrament target;

  /**
   * Each of these holds the untyped clickable view found for one id, apart from the fragment's
   * typed field, so unbind can still reach the view and remove its listener after the fragment's
   * fields are cleared.
   */
  private View tvModePlaceView;

  private View tvModeRemoveView;

  private View tvCupSmallView;

  private View tvCupMidView;

  private View tvCupBigView;

  private View tvCupFireView;

  private View tvCupStayView;

  private View tvRangeSingleView;

  private View tvRangeThreeView;

  private View tvRangeFiveView;

  private View tvRangeBandView;

  private View tvSymNoneView;

  private View tvSymLRView;

  private View tvSymUDView;

  private View tvSymFourView;

  private View btnSaveView;

  private View btnLoadView;

  private View btnStartView;

  /**
   * Binds in a fixed order: five views that only need a field, then eighteen that need a field
   * plus a listener. Nothing is rolled back, so if a later lookup fails, the fields and listeners
   * set before it stay in place while the constructor throws.
   */
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;
    // The description string is used to build the error message when the id is absent or the view
    // is not a QMUITopBarLayout; the next four plain lookups follow the same pattern.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.backGrid = Utils.findRequiredViewAsType(source, R.id.backGrid, "field 'backGrid'", BackGridView.class);
    target.tvCupCount = Utils.findRequiredViewAsType(source, R.id.tvCupCount, "field 'tvCupCount'", TextView.class);
    target.rvCups = Utils.findRequiredViewAsType(source, R.id.rvCups, "field 'rvCups'", RecyclerView.class);
    // Reused for each clickable view in turn; its value only matters until the next lookup
    // overwrites it.
    View view;
    // Finding and casting are separate steps because the untyped view is needed three times: for
    // the cast into the fragment field, for the saved reference and for the listener.
    view = Utils.findRequiredView(source, R.id.tvModePlace, "field 'tvModePlace' and method 'onClick'");
    target.tvModePlace = Utils.castView(view, R.id.tvModePlace, "field 'tvModePlace'", TextView.class);
    tvModePlaceView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously accepted
    // click has been re-enabled on the next main-thread pass. That flag is shared by all such
    // listeners, so near-simultaneous taps on two of these buttons produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onClick gets the same object stored in
        // the field and can tell the eighteen sources apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModeRemove, "field 'tvModeRemove' and method 'onClick'");
    target.tvModeRemove = Utils.castView(view, R.id.tvModeRemove, "field 'tvModeRemove'", TextView.class);
    tvModeRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same find, cast, store and listen sequence; a view that is not a TextView fails in castView
    // before any listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tvCupSmall, "field 'tvCupSmall' and method 'onClick'");
    target.tvCupSmall = Utils.castView(view, R.id.tvCupSmall, "field 'tvCupSmall'", TextView.class);
    tvCupSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCupMid, "field 'tvCupMid' and method 'onClick'");
    target.tvCupMid = Utils.castView(view, R.id.tvCupMid, "field 'tvCupMid'", TextView.class);
    tvCupMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCupBig, "field 'tvCupBig' and method 'onClick'");
    target.tvCupBig = Utils.castView(view, R.id.tvCupBig, "field 'tvCupBig'", TextView.class);
    tvCupBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCupFire, "field 'tvCupFire' and method 'onClick'");
    target.tvCupFire = Utils.castView(view, R.id.tvCupFire, "field 'tvCupFire'", TextView.class);
    tvCupFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCupStay, "field 'tvCupStay' and method 'onClick'");
    target.tvCupStay = Utils.castView(view, R.id.tvCupStay, "field 'tvCupStay'", TextView.class);
    tvCupStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining blocks differ only in id and field name. Another clickable view needs a holder
    // field, a block like this one and the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tvRangeSingle, "field 'tvRangeSingle' and method 'onClick'");
    target.tvRangeSingle = Utils.castView(view, R.id.tvRangeSingle, "field 'tvRangeSingle'", TextView.class);
    tvRangeSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRangeThree, "field 'tvRangeThree' and method 'onClick'");
    target.tvRangeThree = Utils.castView(view, R.id.tvRangeThree, "field 'tvRangeThree'", TextView.class);
    tvRangeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRangeFive, "field 'tvRangeFive' and method 'onClick'");
    target.tvRangeFive = Utils.castView(view, R.id.tvRangeFive, "field 'tvRangeFive'", TextView.class);
    tvRangeFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRangeBand, "field 'tvRangeBand' and method 'onClick'");
    target.tvRangeBand = Utils.castView(view, R.id.tvRangeBand, "field 'tvRangeBand'", TextView.class);
    tvRangeBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymNone, "field 'tvSymNone' and method 'onClick'");
    target.tvSymNone = Utils.castView(view, R.id.tvSymNone, "field 'tvSymNone'", TextView.class);
    tvSymNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymLR, "field 'tvSymLR' and method 'onClick'");
    target.tvSymLR = Utils.castView(view, R.id.tvSymLR, "field 'tvSymLR'", TextView.class);
    tvSymLRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymUD, "field 'tvSymUD' and method 'onClick'");
    target.tvSymUD = Utils.castView(view, R.id.tvSymUD, "field 'tvSymUD'", TextView.class);
    tvSymUDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymFour, "field 'tvSymFour' and method 'onClick'");
    target.tvSymFour = Utils.castView(view, R.id.tvSymFour, "field 'tvSymFour'", TextView.class);
    tvSymFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are cast to TextView like the others, so the layout may declare them as any
    // TextView subclass such as Button.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoad, "field 'btnLoad' and method 'onClick'");
    target.btnLoad = Utils.castView(view, R.id.btnLoad, "field 'btnLoad'", TextView.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; once it succeeds, every assigned fragment field is non-null and every
    // clickable view routes to onClick.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases in three steps: detach this binding from the fragment, clear the fragment's view
   * fields, then remove the listeners. Allowed once per binding.
   */
  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views from this layout, so fragment code that reads these
    // fields after unbind sees null.
    target.topbar = null;
    target.fl = null;
    target.backGrid = null;
    target.tvCupCount = null;
    target.rvCups = null;
    target.tvModePlace = null;
    target.tvModeRemove = null;
    target.tvCupSmall = null;
    target.tvCupMid = null;
    target.tvCupBig = null;
    target.tvCupFire = null;
    target.tvCupStay = null;
    target.tvRangeSingle = null;
    target.tvRangeThree = null;
    target.tvRangeFive = null;
    target.tvRangeBand = null;
    target.tvSymNone = null;
    target.tvSymLR = null;
    target.tvSymUD = null;
    target.tvSymFour = null;
    target.btnSave = null;
    target.btnLoad = null;
    target.btnStart = null;

    // Each listener captures the fragment through the final constructor parameter. Removing the
    // listeners stops surviving views from keeping the fragment reachable and from calling onClick
    // after unbind, and the holder fields are then cleared too.
    tvModePlaceView.setOnClickListener(null);
    tvModePlaceView = null;
    tvModeRemoveView.setOnClickListener(null);
    tvModeRemoveView = null;
    tvCupSmallView.setOnClickListener(null);
    tvCupSmallView = null;
    tvCupMidView.setOnClickListener(null);
    tvCupMidView = null;
    tvCupBigView.setOnClickListener(null);
    tvCupBigView = null;
    tvCupFireView.setOnClickListener(null);
    tvCupFireView = null;
    tvCupStayView.setOnClickListener(null);
    tvCupStayView = null;
    tvRangeSingleView.setOnClickListener(null);
    tvRangeSingleView = null;
    tvRangeThreeView.setOnClickListener(null);
    tvRangeThreeView = null;
    tvRangeFiveView.setOnClickListener(null);
    tvRangeFiveView = null;
    tvRangeBandView.setOnClickListener(null);
    tvRangeBandView = null;
    tvSymNoneView.setOnClickListener(null);
    tvSymNoneView = null;
    tvSymLRView.setOnClickListener(null);
    tvSymLRView = null;
    tvSymUDView.setOnClickListener(null);
    tvSymUDView = null;
    tvSymFourView.setOnClickListener(null);
    tvSymFourView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
