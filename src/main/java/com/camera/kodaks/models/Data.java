package com.camera.kodaks.models;

/**
 * The variable declared by every data-binding layout; the layouts bind no expression to it.
 */
public class Data {
}
