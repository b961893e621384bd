package com.camera.kodaks;

/**
 * Variable ids of the data-binding layouts: _all marks a change of the whole object, data is the
 * one variable every layout declares.
 */
public class BR {
    /**
     * DataBinderMapperImpl.convertBrIdToString maps these ids back to names; keep both in step.
     */
    public static final int _all = 0;
    public static final int data = 1;
}
