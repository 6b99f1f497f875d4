/*
 * Advances an animated object's displayed frame by one every rateOfChange calls to perform,
 * looping within a frame range that covers all frames by default and can be narrowed with
 * setFrameLoop.
 */
package net.sf.oblatec.games.cb.v1.game;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.games.cb.v1.objects.AnimatedPhysObject;

public class AnimationAction
implements Action
{
	private int startFrame;
	
	private int endFrame;
	
	private int error = 0;
	
	private int rateOfChange = 0;
	
	private final AnimatedPhysObject obj;
	
	private final int frameCount;
	
	private boolean stopAfterLastFrame;
	
	public AnimationAction (AnimatedPhysObject obj, int rateOfChange)
	{
		this.obj = obj;
		this.frameCount = obj.components.length;
		this.startFrame = 0;
		this.endFrame = this.frameCount - 1;
		this.rateOfChange = rateOfChange;
	}

	@Override
	public boolean perform (Actor actor)
	{
		// The counter cycles through 0 to rateOfChange-1; with a rate of 3 it goes 1, 2, 0, so the
		// frame advances on every third call.
		this.error =
			(this.error + 1) % this.rateOfChange;
		if (this.error == 0)
		{
			int cf = obj.currentFrame + 1;
			if (this.stopAfterLastFrame && cf > this.endFrame)
			{
				return false;
			}
			// A frame past the loop, or one still before startFrame after setFrameLoop, wraps to
			// startFrame: with loop 2-4, frame 4 becomes 5 and resets to 2.
			if (cf < this.startFrame || cf > this.endFrame)
			{
				cf = this.startFrame;
			}
			obj.currentFrame = cf;
			if (this.stopAfterLastFrame && cf + 1 > this.endFrame)
			{
				return false;
			}
		}
		return true;
	}
	
	public void setFrameLoop (int startFrame, int endFrame)
	{
		if (startFrame >= 0 && startFrame < this.frameCount &&
			endFrame >= startFrame && endFrame < this.frameCount)
		{
			this.startFrame = startFrame;
			this.endFrame = endFrame;
			return;
		}
		throw new IllegalArgumentException ("Invalid frame range: " +
			startFrame + "-" + endFrame + "; total frame count = " +
			this.frameCount);
	}

}
