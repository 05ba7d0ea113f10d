// Stand-in for the engine (not the real library): something that can be released.
package org.loon.framework.android.game.b;

public interface e_2 {

	void c();
}
