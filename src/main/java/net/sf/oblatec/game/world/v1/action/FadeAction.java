package net.sf.oblatec.game.world.v1.action;

import java.awt.Color;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.renderer.ColorMixer;

/**
 * A Fader is a really cheap way of applying a translucency to
 * ActorRenderers.
 * <p/>
 * This class is not thread-safe.
 *
 */
public class FadeAction implements Action, ColorMixer
{
	private static final float EPSILON = 0.01f;
	
	private final float endAlpha;
	private final float velocity;

	private float alpha;
	
	
	public FadeAction (float startAlpha, float endAlpha, float velocity)
	{
		this.alpha = startAlpha;
		this.endAlpha = endAlpha;
		this.velocity = velocity;
	}


	public boolean perform (Actor performer)
	{
		boolean ret;
		
		// Example: start 0, end 1, velocity 0.3 gives 0.3, 0.6, 0.9, then 1.2, which is clamped to
		// 1 and ends the fade on the fourth step.
		if (Math.abs(this.alpha - this.endAlpha) < EPSILON)
		{
			// we're good
			this.alpha = this.endAlpha;
			ret = false;
		}
		else
		{
			this.alpha += this.velocity;
			// The velocity must be nonzero and point toward endAlpha. Otherwise alpha never
			// reaches endAlpha and this keeps returning true.
			if (
				(this.velocity < 0.0 && this.alpha < this.endAlpha)
				||
				(this.velocity > 0.0 && this.alpha > this.endAlpha)
				)
			{
				// passed the end value
				this.alpha = this.endAlpha;
				ret = false;
			}
			else
			{
				// continue
				ret = true;
			}
		}
		return ret;
	}


	public Color mixColor (Color c)
	{
		// multiply the original's alpha with the current fader.
		float alphaMix = (c.getAlpha() / 255f) * this.alpha;
		// The float Color constructor rejects values outside 0 to 1, so the fader's alpha must
		// stay in that range. Example: source alpha 128 with fader 0.5 gives about 0.25.
		return new Color(
				c.getRed() / 255f,
				c.getGreen() / 255f,
				c.getBlue() / 255f,
				alphaMix);
	}
}
