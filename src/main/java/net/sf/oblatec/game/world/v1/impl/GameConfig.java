package net.sf.oblatec.game.world.v1.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.VolatileImage;

import javax.swing.JComponent;
import javax.swing.Timer;

import net.sf.oblatec.game.input.v1.Key;
import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.WorldRenderer;
import net.sf.oblatec.game.world.v1.WEvent;

/**
 * Runs a World in a Swing component: a timer ticks the world and then
 * repaints the buffer, and the buffer's key presses and releases are fired
 * into the world, all on the Swing event thread.
 *
 */
public abstract class GameConfig
{
	private final World world = new World();
	private final WorldRenderer renderer = new DefaultWorldRenderer(this.world);
	private final Buffer buffer = new Buffer();
	private Timer timer = null;


	/**
	 * Fills the world with the game's actors.
	 */
	public abstract void setupWorld ();


	public World getWorld ()
	{
		return this.world;
	}


	public JComponent getBuffer ()
	{
		return this.buffer;
	}


	/**
	 * Starts, or resumes, ticking the world.
	 */
	public void startWorld (long framesPerSecond)
	{
		if (this.timer == null)
		{
			this.timer = new Timer((int) (1000L / framesPerSecond), new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
					world.tick();
					buffer.repaint();
				}
			});
		}
		this.timer.start();
	}


	public void stopWorld ()
	{
		if (this.timer != null)
		{
			this.timer.stop();
		}
	}


	/**
	 * The component the world is shown in.
	 */
	class Buffer extends JComponent
	{
		private static final long serialVersionUID = 1L;

		private VolatileImage image = null;
		private Dimension renderedSize = null;


		Buffer ()
		{
			setFocusable(true);
			addKeyListener(new KeyAdapter()
			{
				public void keyPressed (KeyEvent e)
				{
					world.fireEvent(new WEvent("KeyboardInput", "press", new Key(e)));
				}

				public void keyReleased (KeyEvent e)
				{
					world.fireEvent(new WEvent("KeyboardInput", "release", new Key(e)));
				}
			});
		}


		protected void paintComponent (Graphics g)
		{
			Dimension size = getSize();
			if (size.width <= 0 || size.height <= 0)
			{
				return;
			}
			if (!size.equals(this.renderedSize))
			{
				renderer.windowChangedSize(size);
				this.renderedSize = size;
				this.image = null;
			}
			do
			{
				if (this.image == null
					|| this.image.validate(getGraphicsConfiguration()) == VolatileImage.IMAGE_INCOMPATIBLE)
				{
					this.image = createVolatileImage(size.width, size.height);
				}
				Graphics2D ig = this.image.createGraphics();
				ig.setColor(Color.BLACK);
				ig.fillRect(0, 0, size.width, size.height);
				renderer.render(this.image, ig);
				ig.dispose();
				g.drawImage(this.image, 0, 0, null);
			}
			while (this.image.contentsLost());
		}
	}
}
