/*
 * Chooses, once at class load, a legacy accessor below Java 9 or a modern one otherwise, shared
 * via factory for making reflected members accessible.
 */
package app.gesture;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor 
{
    public static final ReflectionAccessor factory;

    public abstract void makeAccessible(AccessibleObject ao);

    static 
    {
        ReflectionAccessor accessor;

        if(JavaVersion.majorVersion < 9) 
        	accessor = new LegacyReflectionAccessor();
        else 
        	accessor = new ModernReflectionAccessor();

        factory = accessor;
    }
}
