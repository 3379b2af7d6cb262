// Stand-in for TerraBlender's RegionType (TerraBlender is not served).
package terrablender.api;

public enum RegionType {
    OVERWORLD, NETHER
}
