/*
 * Reports which mod platform this build targets. It always returns the fixed string "neoforge",
 * whatever the running environment is.
 */
package architectury_inject_nyctophobia_common_c36f40e4f5164650a07ba84e1def17ec_471973f6109c35d15d7e0bb75a77ff42d6a013459b8a59812da3f98b0a3f4da3nyctophobia200mc1218devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
