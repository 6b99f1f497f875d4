/*
 * Builds a TexturedFloor from a position and one "front" texture, named by a class-path image
 * resource loaded through the shared loader; animate defaults to true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedFloor;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedFloorFactory extends AbstractObjectFactory<TexturedFloor> {

	public TexturedFloorFactory() {
		super(TexturedFloor.class);
	}

	@Override
	public void write(TexturedFloor obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected TexturedFloor construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		Boolean animate = tree.getBoolean("animate");
		return new TexturedFloor(pos, loadTexture(tree, "front"),
			(animate == null ? true : animate.booleanValue()));
	}

}
