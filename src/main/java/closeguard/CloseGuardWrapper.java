/*
 * Looks up the platform's dalvik.system.CloseGuard by reflection through FACTORY.create() and
 * wraps its get, open and warnIfOpen methods, so callers can arm a guard object and later ask it
 * to warn. If the class or a method cannot be resolved, the wrapper holds nulls. Every call then
 * returns null or false instead of throwing.
 */
package closeguard;

import java.lang.reflect.Method;

/**
 * Reflective access to dalvik.system.CloseGuard; the methods are null where that class is unavailable.
 */
public final class CloseGuardWrapper {
    private final Method getMethod;
    private final Method openMethod;
    private final Method warnIfOpenMethod;

    public static final Factory FACTORY = new Factory();

    public CloseGuardWrapper(Method getMethod, Method openMethod, Method warnIfOpenMethod) {
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Either all three methods resolve, or the catch returns an all-null wrapper, so a missing
         * class and a missing method end the same way.
         */
        public final CloseGuardWrapper create() {
            try {
                Class<?> cls = Class.forName("dalvik.system.CloseGuard");
                Method getMethod = cls.getMethod("get");
                Method openMethod = cls.getMethod("open", String.class);
                Method warnIfOpenMethod = cls.getMethod("warnIfOpen");
                return new CloseGuardWrapper(getMethod, openMethod, warnIfOpenMethod);
            } catch (Exception unused) {
                return new CloseGuardWrapper(null, null, null);
            }
        }
    }

    public final Object open(String closer) {
        if (this.getMethod == null) {
            return null;
        }
        try {
            // get is static, hence the null receiver.
            Object guard = this.getMethod.invoke(null);
            this.openMethod.invoke(guard, closer);
            return guard;
        } catch (Exception unused) {
            return null;
        }
    }

    public final boolean warnIfOpen(Object guard) {
        try {
            if (guard == null) {
                return false;
            }
            this.warnIfOpenMethod.invoke(guard);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
