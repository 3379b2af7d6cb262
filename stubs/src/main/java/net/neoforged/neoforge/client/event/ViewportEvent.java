// Stand-in for NeoForge's ViewportEvent (NeoForge is not served): RenderFog carries one frame's fog data; its near
// and far planes are the data's render distance start and end, and changed planes apply when a listener cancels it.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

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

    public static class RenderFog extends ViewportEvent implements ICancellableEvent {
        private final FogRenderer.FogMode mode;
        private final FogData fogData;

        public RenderFog(GameRenderer renderer, Camera camera, FogRenderer.FogMode mode, FogData fogData) {
            super(renderer, camera);
            this.mode = mode;
            this.fogData = fogData;
        }

        public FogRenderer.FogMode getMode() {
            return mode;
        }

        public FogData getFogData() {
            return fogData;
        }

        public float getNearPlaneDistance() {
            return fogData.renderDistanceStart;
        }

        public void setNearPlaneDistance(float distance) {
            fogData.renderDistanceStart = distance;
        }

        public float getFarPlaneDistance() {
            return fogData.renderDistanceEnd;
        }

        public void setFarPlaneDistance(float distance) {
            fogData.renderDistanceEnd = distance;
        }
    }
}
