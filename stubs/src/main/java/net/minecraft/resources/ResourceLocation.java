// Stand-in for Minecraft's ResourceLocation, the older name of Identifier (no registry serves Minecraft).
package net.minecraft.resources;

public class ResourceLocation extends Identifier {
    public ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }

    public static ResourceLocation m_135820_(String id) {
        return tryParse(id);
    }
}
