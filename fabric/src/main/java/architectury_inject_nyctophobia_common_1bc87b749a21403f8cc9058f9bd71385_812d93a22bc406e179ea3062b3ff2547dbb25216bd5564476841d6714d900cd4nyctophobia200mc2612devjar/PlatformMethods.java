/*
 * Reports which loader this build targets by returning the fixed string "fabric" from one static
 * method that holds no state.
 */
package architectury_inject_nyctophobia_common_1bc87b749a21403f8cc9058f9bd71385_812d93a22bc406e179ea3062b3ff2547dbb25216bd5564476841d6714d900cd4nyctophobia200mc2612devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
