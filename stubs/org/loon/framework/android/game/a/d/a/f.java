// Stand-in for the engine (not the real library): a falling effect of many kernels.
package org.loon.framework.android.game.a.d.a;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.b.b.d.i;

public class f {

	private final List<e> kernels = new ArrayList<>();

	/**
	 * Makes count instances of kernel (a class implementing e) and places each in the area. The
	 * speed is not used.
	 */
	public f(Class<?> kernel, int count, int speed, int x, int y, int w, int h) {
		for (int n = 0; n < count; n++) {
			try {
				java.lang.reflect.Constructor<?> ctor = kernel.getDeclaredConstructor();
				ctor.setAccessible(true);
				e k = (e) ctor.newInstance();
				k.a(x, y, w, h);
				kernels.add(k);
			} catch (ReflectiveOperationException ex) {
				throw new IllegalArgumentException("cannot make " + kernel, ex);
			}
		}
	}

	public void a(long elapsed) {
		for (e k : kernels) {
			k.a(elapsed);
		}
	}

	public void a(i g) {
		for (e k : kernels) {
			k.a(g);
		}
	}

	public void c() {
		kernels.clear();
	}
}
