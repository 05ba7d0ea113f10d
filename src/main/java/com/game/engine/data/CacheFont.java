package com.game.engine.data;

/**
 * A font kept in ResourceCache by name; it carries nothing yet.
 */
public class CacheFont {
}
