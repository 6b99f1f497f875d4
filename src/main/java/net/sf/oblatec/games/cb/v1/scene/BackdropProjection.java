package net.sf.oblatec.games.cb.v1.scene;

/**
 * Projection used when drawing a background scene.
 *
 */
public interface BackdropProjection
    extends ProjectToUserSpace
{}
