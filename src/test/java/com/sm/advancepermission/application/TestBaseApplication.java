package com.sm.advancepermission.application;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as Robolectric runs it in tests: BaseApplication, with ButterKnife's guard against
 * double clicks opened before each test. A click closes it until the main looper runs the post
 * that opens it again, and Robolectric drops that post between tests.
 */
public class TestBaseApplication extends BaseApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
