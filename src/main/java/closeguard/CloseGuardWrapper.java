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

    public CloseGuardWrapper(Method method, Method method2, Method method3) {
        this.getMethod = method;
        this.openMethod = method2;
        this.warnIfOpenMethod = method3;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Resolves all three methods or none. Any lookup failure, such as the class being absent,
         * yields a wrapper whose methods are all null.
         */
        public final CloseGuardWrapper create() {
            try {
                Class<?> cls = Class.forName("dalvik.system.CloseGuard");
                Method method = cls.getMethod("get", new Class[0]);
                Method method2 = cls.getMethod("open", String.class);
                Method method3 = cls.getMethod("warnIfOpen", new Class[0]);
                return new CloseGuardWrapper(method, method2, method3);
            } catch (Exception unused) {
                return new CloseGuardWrapper(null, null, null);
            }
        }
    }

    /**
     * Returns the guard only after both calls succeed. With no methods, or on any failure, it
     * returns null.
     */
    public final Object open(String str) {
        Method method = this.getMethod;
        if (method == null) {
            return null;
        }
        try {
            // get is static, so the invoke target is null.
            Object objInvoke = method.invoke(null, new Object[0]);
            Method method2 = this.openMethod;
            method2.invoke(objInvoke, str);
            return objInvoke;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns false for a null guard, for a null method (the NullPointerException is caught) and
     * for a failed call.
     */
    public final boolean warnIfOpen(Object obj) {
        try {
            if (obj == null) {
                return false;
            }
            Method method = this.warnIfOpenMethod;
            method.invoke(obj, new Object[0]);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
