package net.sf.oblatec.games.cb.v1.scene;

/**
 * Represents how to transform a world point into the projected user space.
 * 
 */
public interface ProjectToUserSpace
{
    /**
     * Maps a world x to user-space x, independent of y and z.
     */
    public int projectX(int worldX);


    /**
     * Projects a 3D point into 2D user-space.
     * 
     * @param worldY the y-value of an unperturbed value Y prior to this
     *      perturbation.
     * @param worldZ the z-value that is offset by the worldY value.
     * @return value in user space.
     */
    public int projectY(int worldY, int worldZ);
}
