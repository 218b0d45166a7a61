/*
 * Builds VBaseViewModel subclasses by reflection. Both overloads that do not take a Lifecycle pass
 * through to the Lifecycle overload. That overload looks up a public constructor whose parameters
 * are exactly Context, Lifecycle and then the runtime class of each extra argument, and invokes
 * it. For example, one UserInfoResp argument matches VerifiedDetailsViewModel's constructor.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ViewModelUtils {
    @SuppressWarnings({"unchecked", "SameParameterValue"})
    public static <T extends VBaseViewModel>T createViewModel(ComponentActivity activity, Class<? extends T > cls, Object... args) {
        // The activity serves as both the Context and the LifecycleOwner.
        return create(activity, activity, cls, args);
    }

    @SuppressWarnings({"unchecked", "SameParameterValue"})
    public static <T extends VBaseViewModel>T create(Context context, LifecycleOwner lifecycleOwner, Class<? extends T > cls, Object... args) {
        return create(context, lifecycleOwner.getLifecycle(), cls, args);
    }

    @SuppressWarnings({"unchecked", "SameParameterValue"})
    public static <T extends VBaseViewModel>T create(Context context, Lifecycle lifecycle, Class<? extends T > cls, Object... args) {
        // The runtime classes of the extra arguments are used unchanged, so a constructor that
        // declares a supertype or a primitive parameter is not found. A null argument throws
        // NullPointerException from getClass, which happens before the try.
        Class[] paramType = new Class[args.length + 2];
        paramType[0] = Context.class;
        paramType[1] = Lifecycle.class;

        for (int i = 0; i < args.length; i++) {
            paramType[i + 2] = args[i].getClass();
        }

        // The arguments are placed in the same order as paramType: context, then lifecycle, then
        // the extras.
        Object[] params = new Object[args.length + 2];
        params[0] = context;
        params[1] = lifecycle;

        for (int i = 0; i < args.length; i++) {
            params[i + 2] = args[i];
        }

        try {
            // Any lookup or construction failure is rethrown as an unchecked exception.
            return cls.getConstructor(paramType).newInstance(params);
        } catch (Exception e) {

            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
