package com.game.engine.data;

/**
 * Passed to ResourceCache.init by callers that start the cache from an event; it carries nothing.
 */
public class CacheEvent {
}
