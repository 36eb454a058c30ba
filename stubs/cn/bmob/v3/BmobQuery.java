/*
 * Stand-in for the Bmob SDK's query (cn.bmob.v3.BmobQuery) over the in-process tables of
 * BmobObject. The table is the one of the listener's element type, read from the anonymous
 * FindListener<T> subclass's generic superclass; addWhereEqualTo conditions filter for real.
 */
package cn.bmob.v3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {

	private final Map<String, Object> where = new LinkedHashMap<>();

	public BmobQuery<T> addWhereEqualTo(String key, Object value) {
		where.put(key, value);
		return this;
	}

	/**
	 * Posts done(matching rows, null) to the main thread, or done(null, exception) when the element
	 * type can't be read from the listener or instantiated.
	 */
	public void findObjects(final FindListener<T> listener) {
		List<T> rows = null;
		BmobException error = null;
		Class<T> type = elementType(listener);
		if (type == null) {
			error = new BmobException(9015, "no BmobObject table type on " + listener.getClass().getName());
		} else {
			try {
				rows = BmobObject.find(type, where);
			} catch (ReflectiveOperationException e) {
				error = new BmobException(9015, "cannot read table " + type.getSimpleName() + ": " + e);
			}
		}
		final List<T> result = rows;
		final BmobException exception = error;
		BmobObject.post(new Runnable() {
			@Override
			public void run() {
				listener.done(result, exception);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> elementType(FindListener<T> listener) {
		Type superclass = listener.getClass().getGenericSuperclass();
		if (superclass instanceof ParameterizedType) {
			Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
			if (argument instanceof Class && BmobObject.class.isAssignableFrom((Class<?>) argument)) {
				return (Class<T>) argument;
			}
		}
		return null;
	}
}
