// Stand-in of the host (README).
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
	Axis YP = radians -> new Quaternionf().rotationY(radians);

	Quaternionf rotation(float radians);
}
