package com.gameframe.core.loader;

/**
 * The resource loader GameManager holds a place for; resources load through ResourcePack.
 */
public class Loader {
}
