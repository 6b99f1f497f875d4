/*
 * Builds a TexturedFrontColoredTopBox from a position, a required y length, a front texture loaded
 * from the class path and a top color; animate defaults to true when getBoolean gives null.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedFrontColoredTopBox;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedFrontColoredTopBoxFactory extends AbstractObjectFactory<TexturedFrontColoredTopBox> {

	public TexturedFrontColoredTopBoxFactory() {
		super(TexturedFrontColoredTopBox.class);
	}

	@Override
	public void write(TexturedFrontColoredTopBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected TexturedFrontColoredTopBox construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		// Unboxed to int, so a missing length throws NullPointerException here.
		int yLen = tree.getInt("y-len");
		// The top color is passed on as read, with no default applied here.
		Color top = tree.getColor("top");
		Boolean animate = tree.getBoolean("animate");
		return new TexturedFrontColoredTopBox(pos, yLen,
			loadTexture(tree, "front"), top,
			(animate == null ? true : animate.booleanValue()));
	}

}
