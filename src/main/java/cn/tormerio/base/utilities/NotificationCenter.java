/*
 * A process-wide registry from notification names to listeners. post calls each listener added
 * under that name, in the order added, on the caller's thread.
 */
package cn.tormerio.base.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCenter {

	public interface NotificationListener {
		void onNotification(String name);
	}

	private static final NotificationCenter instance = new NotificationCenter();
	private final Map<String, List<NotificationListener>> listeners = new HashMap<>();

	public static NotificationCenter getInstance() {
		return instance;
	}

	/**
	 * observer is not stored, and adding the same listener twice makes it fire twice.
	 */
	public void add(Object observer, String name, NotificationListener listener) {
		listeners.computeIfAbsent(name, key -> new ArrayList<>()).add(listener);
	}

	public void post(String name) {
		// An unknown name iterates an empty list, so nothing happens.
		for (NotificationListener listener : listeners.getOrDefault(name, new ArrayList<>())) {
			listener.onNotification(name);
		}
	}
}
