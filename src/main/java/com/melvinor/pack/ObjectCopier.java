package com.melvinor.pack;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies every instance field of a source object into a target of the same class.
 */
public class ObjectCopier {

	private Object source;
	private Object target;

	public void setSource(Object source) {
		this.source = source;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public void copy() {
		try {
			for (Class<?> type = source.getClass(); type != null; type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						field.set(target, field.get(source));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
