package net.sf.oblatec.games.cb.v1;

import java.awt.BorderLayout;

import javax.swing.JApplet;

public class CityBeatApplet
		extends JApplet {
	
	private static final long serialVersionUID = -7423041133446685579L;

	private CityBeatGame cbg;
	
	public CityBeatApplet() {
		super();
	}

	@Override
	public void init() {
		// The game and its world are built in init, before start runs the loop.
		cbg = new CityBeatGame();
		cbg.setupWorld();
		setLayout(new BorderLayout());
		add(cbg.getBuffer(), BorderLayout.CENTER);
	}
	
	 /**
	  * Called to start the applet. You never need to call this method
	  * directly. It is called when the applet's document is visited.
	  */
	@Override
	public void start() {
		// 30 is passed as the frames-per-second value, the name createFrame gives this argument.
		cbg.startWorld(30L);
	}

	 /**
	  * Called to stop the applet. It is called when the applet's document is no
	  * longer on the screen. It is guaranteed to be called before destroy is
	  * called.
	  */
	@Override
	public void stop() {
		cbg.stopWorld();
	}
	
	 /**
	  * Called when the applet is about to be destroyed. A subclass of Applet
	  * should override this method and use it to deallocate any resources that it
	  * allocated when the applet was initialized with the init method.
	  */
	@Override
	public void destroy() {
		cbg.stopWorld();
		// cbg is null from here on; start and stop assume init has run again first.
		cbg = null;
	}

	 /**
	  * <p>
	  * Returns information about the parameters that are understood by this
	  * applet. An applet should override this method if it has parameters.
	  * </p>
	  * <p>
	  * The String[] result is arranged in triplets. The first member of each
	  * triplet is the name of the parameter. The second is the parameter's type
	  * (or, more generically, how it is intended to be used). The third is a
	  * brief description of its function.
	  * </p>
	  * <p>
	  * For example, an applet with a single parameter, "perimeter" that is an
	  * integer weight in pixels might have the following array:
	  * </p>
	  * 
	  * <pre>
	  * String pinfo[][] = {
	  *                  {&quot;perimeter&quot;, &quot;int&quot;, &quot;size of range around a relative.&quot;}
	  *          };
	  * </pre>
	  * 
	  * @return An array describing this applet's parameters.
	  */
	@Override
	public String[][] getParameterInfo() {
		// This applet reads no parameters.
		return new String[0][];
	}

}
