// Stand-in for TerraBlender's TerraBlenderApi (TerraBlender is not served): the "terrablender" entrypoint.
package terrablender.api;

public interface TerraBlenderApi {
    void onTerraBlenderInitialized();
}
