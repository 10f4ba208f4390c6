// Stand-in of the host (README).
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.*;

public final class RenderTypes {
	public static RenderType entityShadow(Identifier texture) { return new RenderType("entity_shadow", texture); }
}
