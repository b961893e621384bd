package com.camera.kodaks.interfacee;

/**
 * Told the position of the row that was tapped in a list.
 */
public interface GetPositionListener {
    /**
     * Called once per tap, with that row's position in its list.
     */
    void getPostion(int position);
}
