/*
 * Runs once when the process creates the application: LitePal is initialized with it first, then
 * NetworkConfig is configured with it.
 */
package tai.mengzhu.circle;

import android.app.Application;

import org.litepal.LitePal;

import tai.mengzhu.circle.network.NetworkConfig;

/**
 * 应用入口：初始化记录数据库与网络配置。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        NetworkConfig.configure(this);
    }
}
