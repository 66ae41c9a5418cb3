package app.gesture;

/**
 * Static holder for SELinux statements and a flag that starts false.
 */
public abstract class SepolicyRules {
    // SELinux statements allowing app processes to make binder calls to the root managers
    public static String [] rules = {
        "allow appdomain supersu binder { call transfer }",
        "allow appdomain magisk binder { call transfer }"
    };
    public static Boolean enabled = false;
}
