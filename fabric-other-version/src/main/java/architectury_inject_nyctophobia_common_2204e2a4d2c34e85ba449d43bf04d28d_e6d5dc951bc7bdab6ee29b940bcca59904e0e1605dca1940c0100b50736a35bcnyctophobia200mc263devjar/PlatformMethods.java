/*
 * Reports the target platform by returning the fixed string "fabric" from its single static
 * method.
 */
package architectury_inject_nyctophobia_common_2204e2a4d2c34e85ba449d43bf04d28d_e6d5dc951bc7bdab6ee29b940bcca59904e0e1605dca1940c0100b50736a35bcnyctophobia200mc263devjar;

public final class PlatformMethods {
  public static String getCurrentTarget() {
    return "fabric";
  }
}
