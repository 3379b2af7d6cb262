// Stand-in for Forge's ViewportEvent (Forge is not served): RenderFog carries one frame's fog planes; changed planes
// apply only when a listener cancels it.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Forge's ViewportEvent also carries a partial tick; this stub has none.
 */
public abstract class ViewportEvent extends Event {
    private final GameRenderer renderer;
    private final Camera camera;

    protected ViewportEvent(GameRenderer renderer, Camera camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    public GameRenderer getRenderer() {
        return renderer;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Keeps only the mode and the near and far planes; Forge's RenderFog also has fog type and
     * shape, plus shape and scaling setters.
     */
    public static class RenderFog extends ViewportEvent implements ICancellableEvent {
        private final FogRenderer.FogMode mode;
        private float nearPlaneDistance;
        private float farPlaneDistance;

        public RenderFog(GameRenderer renderer, Camera camera, FogRenderer.FogMode mode, float nearPlaneDistance, float farPlaneDistance) {
            super(renderer, camera);
            this.mode = mode;
            this.nearPlaneDistance = nearPlaneDistance;
            this.farPlaneDistance = farPlaneDistance;
        }

        public FogRenderer.FogMode getMode() {
            return mode;
        }

        public float getNearPlaneDistance() {
            return nearPlaneDistance;
        }

        public void setNearPlaneDistance(float distance) {
            this.nearPlaneDistance = distance;
        }

        public float getFarPlaneDistance() {
            return farPlaneDistance;
        }

        public void setFarPlaneDistance(float distance) {
            this.farPlaneDistance = distance;
        }
    }
}
