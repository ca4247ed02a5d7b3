/*
 * Keeps one process-wide stack of live activities so code can find or close them by class.
 * Activities are pushed by addActivity and dropped by removeActivity. The finish methods remove
 * entries before calling finish, so a later removeActivity from those activities finds nothing to
 * remove.
 */
package com.lanretor.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/************************************************************
 功能描述 : Activity 栈管理（基类 Activity 在 onCreate/onDestroy 中 add/remove）
 *************************************************************/
public class AppManager {

    /**
     * An eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 栈中该类的 Activity，没有则为 null */
    public Activity getActivity(Class<?> cls) {
        // Iteration starts at the bottom of the stack, so when several instances of the class are
        // present, the oldest one added is returned.
        for (Activity activity : activityStack) {
            // Only an exact class match counts; a subclass of cls does not match.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** 结束该类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        // Iterating over a copy lets entries be removed from the stack inside the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** 结束所有 Activity */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        // Clearing before finishing means any later removeActivity from these activities acts on
        // an already empty stack.
        activityStack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /** 结束除该类以外的所有 Activity */
    public void finishAllExtActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
