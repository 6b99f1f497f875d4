/*
 * Turns a tree node into a ColoredBox whose bounds come from the position plus a three-int size,
 * with front and top colors and an animate flag that defaults to true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredBox;
import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class ColoredBoxFactory extends AbstractObjectFactory<ColoredBox> {


	public ColoredBoxFactory() {
		super(ColoredBox.class);
	}

	@Override
	public void write(ColoredBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredBox construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		int[] size = tree.getIntArray("size");
		Color front = tree.getColor("front");
		Color top = tree.getColor("top");
		Boolean animate = tree.getBoolean("animate");
		// Position is read first, so a bad position array fails before the size check; a size of
		// [10, 20, 30] becomes a 10 by 20 by 30 Dimension3D.
		if (size == null || size.length != 3)
			throw new IllegalArgumentException("size must be an array of three ints");
		return new ColoredBox(
			new Bounds3D(pos, new Dimension3D(size[0], size[1], size[2])), front, top,
			(animate == null ? true : animate.booleanValue()));
	}

}
