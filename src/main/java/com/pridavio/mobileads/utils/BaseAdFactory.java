/*
 * Builds mediation adapter objects from a class name by reflection. The static create always
 * routes through the factory stored in instance, which setInstance can replace.
 */
package com.pridavio.mobileads.utils;

import android.content.Context;

import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Constructor;

public class BaseAdFactory {
    public static BaseAdFactory instance = new BaseAdFactory();

    public static MediationAdapterBase create(Context context,
                                          String className) throws Exception {
         // Passes the AppLovinSdk for this context to a constructor whose only parameter is
         // exactly AppLovinSdk.
         return instance.internalCreate(className, new Class[]{AppLovinSdk.class}, new Object[]{AppLovinSdk.getInstance(context)});
    }

    @Deprecated
    public static void setInstance(BaseAdFactory factory) {
        BaseAdFactory.instance = factory;
    }

    public MediationAdapterBase internalCreate(String className, Class<?>[] argsTypes, Object[] argsValues) throws Exception {
        // asSubclass throws ClassCastException for a class outside MediationAdapterBase,
        // setAccessible allows a non-public constructor, and every failure reaches the caller.
        Constructor<?> constructor = Class.forName(className)
                .asSubclass(MediationAdapterBase.class)
                .getDeclaredConstructor(argsTypes);
        constructor.setAccessible(true);
        return (MediationAdapterBase) constructor.newInstance(argsValues);
    }
}
