package com.hzy.clproject.util;

import android.animation.ValueAnimator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Animators follow the system animator scale; at 0 they jump to the end at once. This puts the
 * scale back to 1 so timed animations (the video countdown) really run.
 */
public class ValueAnimatorUtils {

    public static void resetDurationScale() {
        try {
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            field.setFloat(null, 1f);
            return;
        } catch (Throwable ignored) {
            // hidden field not reachable, try the hidden setter
        }
        try {
            Method method = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            method.setAccessible(true);
            method.invoke(null, 1f);
        } catch (Throwable ignored) {
            // nothing else to try
        }
    }
}
