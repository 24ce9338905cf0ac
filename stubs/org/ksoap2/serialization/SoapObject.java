// Stand-in for ksoap2's SoapObject: a named element holding ordered name/value properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	final String namespace;
	final String name;
	final List<String> names = new ArrayList<>();
	final List<Object> values = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a property; names may repeat. */
	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	/** The first property with this name, or null. */
	public Object getProperty(String name) {
		// A missing name gives null here, whereas ksoap2 throws a RuntimeException.
		int i = names.indexOf(name);
		return i < 0 ? null : values.get(i);
	}

	public boolean hasProperty(String name) {
		return names.contains(name);
	}

	public int getPropertyCount() {
		return values.size();
	}

	public Object getProperty(int i) {
		return values.get(i);
	}

	@Override
	public String toString() {
		// ksoap2 starts with the object's own name instead.
		StringBuilder s = new StringBuilder("anyType{");
		for (int i = 0; i < values.size(); i++) {
			s.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return s.append('}').toString();
	}
}
