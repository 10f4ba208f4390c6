/*
 * Renders snakes through the renderer registered for their type, recording what each render
 * submits into a SubmitNodeCollector. One test follows a desert snake from its calm pose into a
 * warning call, checking texture, shadow quad and head and jaw parts. The other checks each
 * species' model class, texture and baby shadow size, and that turning shadows off submits no
 * vertices.
 */
package dev.lanrino.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpecies;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SnakeRendererTest {
	/**
	 * A fresh desert level with a sand floor for each test instance.
	 */
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);

	private static SnakeRenderer renderer(Snake snake) {
		// Goes through EntityRendererRegistry, so this checks the registration as well as the
		// renderer it creates.
		return (SnakeRenderer) EntityRendererRegistry.<Snake>get(snake.getType()).create(new EntityRendererProvider.Context());
	}

	private static ModelPart neck(SnakeRenderer renderer) {
		return renderer.getModel().rootPart().getChild("body_01").getChild("neck");
	}

	/** Length, width and turn (degrees about Y) of the recorded shadow quad. */
	private static float[] shadow(SubmitNodeCollector collector) {
		List<Vector3f> corners = collector.vertices.positions;
		// The side from corner 0 to corner 1 gives the length and the turn; corner 1 to 2 gives
		// the width. The turn is atan2(x, z) in degrees, so a side along +z reads 0.
		Vector3f side = corners.get(1).sub(corners.get(0), new Vector3f());
		return new float[] {side.length(), corners.get(1).distance(corners.get(2)), (float) Math.toDegrees(Math.atan2(side.x, side.z))};
	}

	@Test
	void desertSnakeRendersCalmThenDuringAWarningCall() {
		Snake snake = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), 0.5, 0.5);
		// With a yaw of 30 the shadow is expected to read 150 degrees by the measure above.
		snake.setYRot(30.0F);
		// One tick lets the snake settle before its first render.
		TestWorld.tick(level, 1);
		SnakeRenderer renderer = renderer(snake);
		SubmitNodeCollector calm = new SubmitNodeCollector();
		renderer.render(snake, calm);
		assertTrue(renderer.getModel() instanceof DesertSnakeModel);
		assertEquals(List.of(renderer.getModel()), calm.models);
		assertEquals("lanrino:textures/entity/snake_desert_idle.png", calm.textures.getFirst().toString());
		// One quad of four corners is the whole shadow.
		assertEquals(4, calm.vertices.positions.size());
		float[] quad = shadow(calm);
		assertEquals(1.50F, quad[0], 1e-4);
		assertEquals(0.24F, quad[1], 1e-4);
		assertEquals(150.0F, quad[2], 1e-3);
		assertFalse(neck(renderer).getChild("head").getChild("lower_jaw").getChild("tongue").visible);
		assertEquals(0.0F, neck(renderer).getChild("head").getChild("lower_jaw").xRot);
		// In the calm pose the turns of body_01, neck and head cancel to zero, so the head lines
		// up with the body.
		assertEquals(0.0F, renderer.getModel().rootPart().getChild("body_01").yRot + neck(renderer).yRot + neck(renderer).getChild("head").yRot, 1e-6);

		// From here nextInt gives 1 and fractions 0.5. A player two blocks east, inside the
		// default threat radius of 3, brings on the warning call within ten ticks, without the
		// rattle call.
		level.random = TestWorld.fixedRandom(1, 0.5F);
		TestWorld.player(level, 2.5, 0.5);
		TestWorld.tick(level, 10);
		assertTrue(snake.isWarningCallActive() && !snake.isRattleCallActive());
		SubmitNodeCollector warning = new SubmitNodeCollector();
		renderer.render(snake, warning);
		// During the call the desert texture drops its _idle suffix.
		assertEquals("lanrino:textures/entity/snake_desert.png", warning.textures.getFirst().toString());
		assertTrue(neck(renderer).getChild("head").getChild("lower_jaw").getChild("tongue").visible);
		assertEquals(0.45F, neck(renderer).getChild("head").getChild("lower_jaw").xRot);
		// The neck pitch expected is -0.544 radians, kept as two terms.
		assertEquals(-0.384F - 0.16F, neck(renderer).xRot, 1e-6);
	}

	@Test
	void eachSpeciesHasItsModelAndShadowHalvedForABaby() {
		// Adult shadow length and width per species, indexed by ordinal like the models list
		// below; a baby's are half these.
		float[][] sizes = {{1.50F, 0.24F}, {1.26F, 0.21F}, {1.62F, 0.26F}};
		List<Class<?>> models = List.of(DesertSnakeModel.class, PrairieSnakeModel.class, JungleSnakeModel.class);
		for (SnakeSpecies species : SnakeSpecies.values()) {
			Snake snake = TestWorld.add(level, SnakeRegistry.type(species), 0.5, 0.5);
			// A negative age makes the snake a baby, which halves both sides of its shadow.
			snake.setAge(-100);
			SubmitNodeCollector collector = new SubmitNodeCollector();
			SnakeRenderer renderer = renderer(snake);
			renderer.render(snake, collector);
			assertEquals(models.get(species.ordinal()), renderer.getModel().getClass());
			// Only the calm desert snake uses an _idle texture; plains and jungle have one texture
			// each.
			assertEquals("lanrino:textures/entity/snake_" + species.id + (species == SnakeSpecies.DESERT ? "_idle" : "") + ".png",
					collector.textures.getFirst().toString());
			assertEquals(sizes[species.ordinal()][0] / 2, shadow(collector)[0], 1e-4);
			assertEquals(sizes[species.ordinal()][1] / 2, shadow(collector)[1], 1e-4);
		}
		// The shadows option is switched back on before asserting, so a failure here cannot leave
		// shadows off for other tests.
		Minecraft.getInstance().options.entityShadows().set(false);
		SubmitNodeCollector noShadow = new SubmitNodeCollector();
		Snake snake = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.PLAINS), 0.5, 0.5);
		renderer(snake).render(snake, noShadow);
		Minecraft.getInstance().options.entityShadows().set(true);
		assertTrue(noShadow.vertices.positions.isEmpty());
	}
}
