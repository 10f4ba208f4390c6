// Stand-in of the host (README).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState { }
