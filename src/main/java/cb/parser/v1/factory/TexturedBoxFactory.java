/*
 * Builds a TexturedBox from a position and front and top textures, each named by a class-path
 * image resource loaded through the shared loader; animate defaults to true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedBox;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedBoxFactory extends AbstractObjectFactory<TexturedBox> {

	public TexturedBoxFactory() {
		super(TexturedBox.class);
	}

	@Override
	public void write(TexturedBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected TexturedBox construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		Boolean animate = tree.getBoolean("animate");
		return new TexturedBox(pos,
			loadTexture(tree, "front"), loadTexture(tree, "top"),
			(animate == null ? true : animate.booleanValue()));
	}

}
