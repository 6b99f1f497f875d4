package net.sf.oblatec.game.world.v1.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

import net.sf.oblatec.game.world.v1.renderer.ColorMixer;

/**
 * Passes the colors set on it through a ColorMixer before they reach the wrapped Graphics2D.
 */
public class ColorMixerGraphics2D
	extends DelegatingGraphics2D {

    private final ColorMixer mixer;

    public ColorMixerGraphics2D(final Graphics2D proxy, final ColorMixer mixer) {
        super(proxy);
        this.mixer = mixer;
    }

    @Override
    public void setColor(final Color c) {
        // Graphics ignores a null color, so it is passed on unmixed.
        super.setColor(c == null ? null : mixer.mixColor(c));
    }

    @Override
    public void setPaint(final Paint paint) {
        if (paint instanceof Color) {
            super.setPaint(mixer.mixColor((Color) paint));
        } else {
            super.setPaint(paint);
        }
    }

}
