/*
 * Produces ColorMixerGraphics2D wrappers that all share the one ColorMixer given at construction,
 * so every wrapped context mixes colours the same way.
 */
package net.sf.oblatec.game.world.v1.util;

import java.awt.Graphics2D;

import net.sf.oblatec.game.world.v1.renderer.ColorMixer;

public class ColorMixerGraphics2DFactory
	implements DelegatingGraphics2DFactory {

    private final ColorMixer mixer;

    public ColorMixerGraphics2DFactory(final ColorMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public DelegatingGraphics2D create(final Graphics2D proxy) {
        return new ColorMixerGraphics2D(proxy, mixer);
    }

}
