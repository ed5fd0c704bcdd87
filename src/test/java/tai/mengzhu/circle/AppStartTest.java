/*
 * Checks what a fresh start leaves in place. The launcher resolves to MainActivity on its home
 * tab, and a recreated MainActivity reuses the pages its fragment manager restored. Start-up also
 * opens the records database and configures the RxHttp client. Each test begins with
 * AppTestSupport.startApp, which clears the DataCenter singleton first.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.entity.ReliefRecord;
import tai.mengzhu.circle.fragment.TimerFrament;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheLayoutPage() throws Exception {
        // Called here for its DataCenter reset; the activity checked below is a second one, built
        // from the real launch intent.
        AppTestSupport.startApp();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.findViewById(com.xiaoxiaohuoguang.gzsy.R.id.backGrid).isShown());
        assertTrue(main.findViewById(com.xiaoxiaohuoguang.gzsy.R.id.tabHome).isSelected());
        assertEquals("已布罐：0 个", AppTestSupport.findText(main.getWindow().getDecorView(), "已布罐：0 个").getText().toString());
    }

    @Test
    public void aRecreatedMainTakesTheRestoredPagesOnce() throws Exception {
        ActivityController<MainActivity> controller = AppTestSupport.startApp();
        // Moving to the plan tab first gives the fragment manager pages to restore; three pages
        // after recreate means none were added again on top of them.
        AppTestSupport.click(controller.get().findViewById(com.xiaoxiaohuoguang.gzsy.R.id.tabPlan));
        MainActivity main = controller.recreate().get();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        AppTestSupport.click(main.findViewById(com.xiaoxiaohuoguang.gzsy.R.id.tabTimer));
        // Each page is visible exactly when it is the TimerFrament.
        for (Fragment page : pages) assertEquals(page instanceof TimerFrament, page.isVisible());
    }

    @Test
    public void startOpensTheRecordsDatabaseAndConfiguresTheNetwork() throws Exception {
        Activity main = AppTestSupport.startApp().get();
        ReliefRecord record = new ReliefRecord("肩颈舒压基础罐", 10, 2, 4, "", "", 1000L);
        DataCenter.get().addRecord(record);
        // addRecord is expected to set the id on the same object it was given.
        assertTrue(record.id > 0);
        List<ReliefRecord> stored = ReliefRecord.getAllRecords();
        // Exactly one row means the database holds nothing from earlier tests.
        assertEquals(1, stored.size());
        assertEquals("肩颈舒压基础罐", stored.get(0).planTitle);

        OkHttpClient client = RxHttp.getOkHttpClient();
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        assertEquals(10_000, client.writeTimeoutMillis());
        assertTrue(client.cookieJar() instanceof CookieStore);
        File cacheDir = main.getExternalCacheDir();
        assertEquals(new File(cacheDir, "RxHttpCache"), RxHttpPlugins.getCache().directory());
        HttpUrl url = HttpUrl.get("https://example.com/");
        // A Max-Age attribute makes the cookie persistent, and the next assertion expects
        // CookieStore to write it to a file named by the host under RxHttpCookie.
        client.cookieJar().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=1; Max-Age=600")));
        assertTrue(new File(cacheDir, "RxHttpCookie/example.com").isFile());
    }
}
