// Stand-in for an applet host (JDK 17 has none): it does the host's part for CityBeatApplet and no
// more. Run as: java -cp target/citybeat.jar examples/AppletHost.java
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.sf.oblatec.games.cb.v1.CityBeatApplet;

public class AppletHost {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			CityBeatApplet applet = new CityBeatApplet();
			applet.init();
			JFrame frame = new JFrame("City Beat applet");
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					applet.stop();
					applet.destroy();
					frame.dispose();
					System.exit(0);
				}
			});
			frame.add(applet);
			frame.setSize(660, 520);
			frame.setVisible(true);
			applet.start();
		});
	}

}
