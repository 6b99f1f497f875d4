/*
 * Builds a TexturedWall from a position and one "front" texture, named by a class-path image
 * resource loaded through the shared loader; animate defaults to true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedWall;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedWallFactory extends AbstractObjectFactory<TexturedWall> {

	public TexturedWallFactory() {
		super(TexturedWall.class);
	}

	@Override
	public void write(TexturedWall obj, PrintWriter writer) {
		//TODO
	}

	@Override
	protected TexturedWall construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		Boolean animate = tree.getBoolean("animate");
		return new TexturedWall(pos, loadTexture(tree, "front"),
			(animate == null ? true : animate.booleanValue()));
	}

}
