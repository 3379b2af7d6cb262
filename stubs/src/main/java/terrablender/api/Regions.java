// Stand-in for TerraBlender's Regions (TerraBlender is not served): the regions mods register.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    private Regions() {
    }

    public static void register(Region region) {
        REGIONS.add(region);
    }

    public static List<Region> get() {
        return List.copyOf(REGIONS);
    }
}
