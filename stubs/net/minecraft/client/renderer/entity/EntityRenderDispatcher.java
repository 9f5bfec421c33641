// Stand-in for the host (Minecraft 1.21.1): what entity renderers ask about the view.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** The camera's rotation; the stand-in's camera does not turn. */
    public Quaternionf cameraOrientation() {
        return new Quaternionf();
    }
}
