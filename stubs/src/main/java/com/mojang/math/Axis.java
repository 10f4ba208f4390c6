// Stand-in of the host (README).
package com.mojang.math;

import org.joml.*;

public interface Axis {
	Axis YP = radians -> new Quaternionf().rotationY(radians);

	Quaternionf rotation(float radians);
}
