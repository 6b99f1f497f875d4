/*
 * Keeps a screen-wide window onto the world along x plus a tilt angle theta, and turns world
 * coordinates into screen coordinates. movedX scrolls the window inside the bounds held by objects
 * and reports the shift it applied to renderer. rotate clamps theta, picks one of three projectors
 * and notifies renderer. Both renderer and objects must be assigned before either call.
 */
package net.sf.oblatec.games.cb.v1.scene;

import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.games.cb.v1.event.EyeMoved;

public class SceneUserSpace implements EyeMoved {
	public static final int X_WIDTH = ActorRenderer.SCREEN_SIZE.width;
	public static final int Y_WIDTH = ActorRenderer.SCREEN_SIZE.height;

	public static final int MAX_THETA = 256;

	public SceneView renderer;
	public SceneObjects objects;

	public int vMinX, vMaxX;
	public int	vMinY, vMaxY;

	/** theta value between 0 and {@link #MAX_THETA}, inclusive */
	public int theta;
	public ProjectToUserSpace projector;
	public BackdropProjection backdropProjection = new SUSBackdropProjection();


	public SceneUserSpace(int startX, int startY) {
		vMinX = startX;
		vMinY = startY;
		vMaxX = startX + X_WIDTH;
		vMaxY = startY + Y_WIDTH;
		theta = 0;
		projector = PROJECT_THETA_ZERO;
	}

	/**
	 * Moves the view along the x axis, keeping it inside the world bounds,
	 * and tells the renderer how far the view actually moved.
	 * 
	 * @param delta
	 */
	public final void movedX(int delta) {
		if (delta > 0 ){
			if (vMaxX < objects.wMaxX) {
				int nx = vMaxX + delta;
				// Example: vMaxX 1000, wMaxX 1050 and delta 80 give nx 1080, so delta shrinks to
				// 50 and the renderer is told 50; a view already at the edge reports nothing.
				if (nx > objects.wMaxX) {
					delta = objects.wMaxX - vMaxX;
					vMaxX = objects.wMaxX;
					vMinX = vMaxX - X_WIDTH;
				} else {
					vMaxX = nx;
					vMinX = nx - X_WIDTH;
				}
				renderer.xPosChanged(delta);
			}
		} else if (delta < 0 && vMinX > objects.wMinX) {
			int nx = vMinX + delta;
			if (nx < objects.wMinX) {
				delta = objects.wMinX - vMinX;
				vMinX = objects.wMinX;
				vMaxX = vMinX + X_WIDTH;
			} else {
				vMinX = nx;
				vMaxX = nx + X_WIDTH;
			}
			renderer.xPosChanged(delta);
		}
	}

	public final void rotate(int delta) {
		if (delta != 0) {
			int nt = theta + delta;
			// Theta is clamped to 0..MAX_THETA; clamping onto a bound it already holds sends no
			// notice.
			if (nt <= 0) {
				if (theta > 0) {
					theta = 0;
					projector = PROJECT_THETA_ZERO;
					renderer.thetaChanged();
				}
			} else if (nt >= MAX_THETA) {
				if (theta < MAX_THETA) {
					theta = MAX_THETA;
					projector = PROJECT_THETA_MAX;
					renderer.thetaChanged();
				}
			} else {
				// rotate sets this projector only with theta in 1..255, which stays inside the
				// 256-entry tables.
				theta = nt;
				projector = PROJECT_THETA_OTHERS;
				renderer.thetaChanged();
			}
		}
	}

	public final boolean inView(PhysObject o) {
		return inView(o.bounds);
	}
	public final boolean inView(Bounds3D bounds) {
		int x0 = bounds.position.x;
		int x1 = x0 + bounds.size.xLen;
		// This is a half-open overlap on x only: an object that ends exactly at vMinX or starts
		// exactly at vMaxX is out of view.
		return x0 < vMaxX && x1 > vMinX;
	}

	/**
	 * These are inner, non-static classes, so every projection reads the current vMinX and theta
	 * of its SceneUserSpace.
	 */
	abstract class MyPTUS implements ProjectToUserSpace {
		/**
		 * Shifts the world x into view coordinates.
		 */
		public int projectX(int worldX) {
			return worldX - vMinX;
		}
	}
	final ProjectToUserSpace PROJECT_THETA_ZERO = new MyPTUS(){
		public int projectY(int worldY, int worldZ) {
			return Y_WIDTH - worldZ;
		}
	};
	final ProjectToUserSpace PROJECT_THETA_MAX = new MyPTUS(){
		public int projectY(int worldY, int worldZ) {
			return Y_WIDTH - worldY;
		}
	};
	// sin / cos of theta as 16.16 fixed point values
	static final int[] Y_THETA_LOOKUP_M = new int[MAX_THETA];
	static final int[] Z_THETA_LOOKUP_M = new int[MAX_THETA];
	final ProjectToUserSpace PROJECT_THETA_OTHERS = new MyPTUS() {
		public int projectY(int worldY, int worldZ) {
			// Example at theta 128 (angle pi/4): both factors are 46341, so worldY 100 and worldZ
			// 100 give (46341*200)>>16 = 141, and the result is Y_WIDTH - 141.
			return Y_WIDTH -
			((Y_THETA_LOOKUP_M[theta] * worldY
				+ Z_THETA_LOOKUP_M[theta] * worldZ) >> 16);
		}
	};

	static {
		// Entry i uses the angle i*(pi/2)/MAX_THETA, so index 0 gives sin 0 and cos 65536, and the
		// last entry stays short of a right angle.
		for (int i = 0; i < Y_THETA_LOOKUP_M.length; i++) {
			Y_THETA_LOOKUP_M[i] = (int)
				Math.round(65536.0 * Math.sin(i * Math.PI / 2.0 / MAX_THETA));
			Z_THETA_LOOKUP_M[i] = (int)
				Math.round(65536.0 * Math.cos(i * Math.PI / 2.0 / MAX_THETA));
		}
	}

	/**
	 * Delegates to whichever projector is current at call time, so the backdrop follows rotation
	 * without being replaced.
	 */
	private class SUSBackdropProjection implements BackdropProjection {
		public int projectX(int worldX) {
			return projector.projectX(worldX);
		}
		public int projectY(int worldY, int worldZ) {
			return projector.projectY(worldY, worldZ);
		}
	}
}
