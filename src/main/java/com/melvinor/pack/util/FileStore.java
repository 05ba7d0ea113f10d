package com.melvinor.pack.util;

import android.content.Context;

import com.melvinor.pack.Logger;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.loon.framework.android.game.b.f_2;

/**
 * Keeps an object's public fields in a file of the app's private files, so objects that are not
 * Serializable themselves can be saved as long as their field values are.
 */
public class FileStore {

	public static void saveObject(Object obj, String name) {
		saveTo(f_2.F(), obj, name);
	}

	public static synchronized void saveTo(Context context, Object obj, String name) {
		try {
			HashMap<String, Object> values = new HashMap<String, Object>();
			for (Field field : obj.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					values.put(field.getName(), field.get(obj));
				}
			}
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			out.writeObject(values);
			out.close();
		} catch (Exception e) {
			Logger.error("save " + name + " failed: " + e);
		}
	}

	/**
	 * Fills the object's fields from the file; a missing file leaves them as they are.
	 */
	public static synchronized void loadObject(Object obj, String name) {
		Context context = f_2.F();
		if (!context.getFileStreamPath(name).exists()) {
			return;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(name));
			HashMap<?, ?> values = (HashMap<?, ?>) in.readObject();
			in.close();
			for (Field field : obj.getClass().getFields()) {
				if (values.containsKey(field.getName()) && !Modifier.isStatic(field.getModifiers())
						&& !Modifier.isFinal(field.getModifiers())) {
					field.set(obj, values.get(field.getName()));
				}
			}
		} catch (Exception e) {
			Logger.error("load " + name + " failed: " + e);
		}
	}
}
