/*
 * Stand-in for the Bmob SDK's row base class (cn.bmob.v3.BmobObject). The tables live in this
 * process: one map per class simple name ("User", "FeedBack", "ConsumeRecord"), from object id to
 * the field values copied by reflection over the subclass's declared fields, so a caller's later
 * change to its object reaches the table only through update. Callbacks are posted to the main
 * thread, with a null exception on success.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {

	private static final Map<String, Map<String, Map<String, Object>>> TABLES = new HashMap<>();
	private static final String ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
	private static final Random RANDOM = new Random();

	private String objectId;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Stores a copy of every declared field under a new object id, sets that id on this object and
	 * then posts done(id, null).
	 */
	public void save(final SaveListener<String> listener) {
		final String id;
		synchronized (TABLES) {
			Map<String, Map<String, Object>> table = table(getClass());
			String newId;
			do {
				newId = newObjectId();
			} while (table.containsKey(newId));
			id = newId;
			table.put(id, readFields(this, false));
		}
		objectId = id;
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.done(id, null);
				}
			}
		});
	}

	/**
	 * Writes this object's non-null fields into the stored row with the given id; an unknown id
	 * fails with an exception.
	 */
	public void update(String objectId, final UpdateListener listener) {
		BmobException error = null;
		synchronized (TABLES) {
			Map<String, Object> row = objectId == null ? null : table(getClass()).get(objectId);
			if (row == null) {
				error = new BmobException(101, "object not found for objectId " + objectId);
			} else {
				row.putAll(readFields(this, true));
			}
		}
		postDone(listener, error);
	}

	/**
	 * Removes the stored row with this object's id; an unset or unknown id fails with an exception.
	 */
	public void delete(final UpdateListener listener) {
		BmobException error = null;
		synchronized (TABLES) {
			if (objectId == null || table(getClass()).remove(objectId) == null) {
				error = new BmobException(101, "object not found for objectId " + objectId);
			}
		}
		postDone(listener, error);
	}

	/**
	 * The rows of type's table whose fields equal every value in where ("objectId" matches the id),
	 * each as a new instance of type; used by BmobQuery.
	 */
	static <T> List<T> find(Class<T> type, Map<String, Object> where) throws ReflectiveOperationException {
		List<T> result = new ArrayList<>();
		synchronized (TABLES) {
			for (Map.Entry<String, Map<String, Object>> entry : table(type).entrySet()) {
				String id = entry.getKey();
				Map<String, Object> row = entry.getValue();
				boolean matches = true;
				for (Map.Entry<String, Object> condition : where.entrySet()) {
					Object value = "objectId".equals(condition.getKey()) ? id : row.get(condition.getKey());
					if (!Objects.equals(value, condition.getValue())) {
						matches = false;
						break;
					}
				}
				if (matches) {
					T object = type.getDeclaredConstructor().newInstance();
					for (Field field : fields(type)) {
						if (row.containsKey(field.getName())) {
							field.set(object, row.get(field.getName()));
						}
					}
					((BmobObject) object).setObjectId(id);
					result.add(object);
				}
			}
		}
		return result;
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private static void postDone(final UpdateListener listener, final BmobException error) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.done(error);
				}
			}
		});
	}

	private static Map<String, Map<String, Object>> table(Class<?> type) {
		Map<String, Map<String, Object>> table = TABLES.get(type.getSimpleName());
		if (table == null) {
			table = new LinkedHashMap<>();
			TABLES.put(type.getSimpleName(), table);
		}
		return table;
	}

	private static Map<String, Object> readFields(BmobObject object, boolean nonNullOnly) {
		Map<String, Object> values = new HashMap<>();
		try {
			for (Field field : fields(object.getClass())) {
				Object value = field.get(object);
				if (value != null || !nonNullOnly) {
					values.put(field.getName(), value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/** The instance fields declared by type and its superclasses below BmobObject. */
	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = type; c != null && c != BmobObject.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static String newObjectId() {
		StringBuilder id = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
		}
		return id.toString();
	}
}
