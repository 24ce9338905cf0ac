/*
 * Application subclass that keeps a static reference to itself, set in onCreate after the
 * superclass has run.
 */
package com.dorsaza.app;

import android.app.Application;

/**
 * @类名: com.dorsaza.app.MyApplication
 * @作用: application入口
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
