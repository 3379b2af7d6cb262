/*
 * Reports the current platform target as a fixed string, so getCurrentTarget always returns forge.
 */
package architectury_inject_nyctophobia_common_c36f40e4f5164650a07ba84e1def17ec_79bfdb0f4b265fc044acaee2db5c2616d8399aed4ccb6e2fe0f08252e50af64dnyctophobia200mc1201devjar;

/**
 * Architectury platform method injection helper.
 */
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
