/*
 * A single-method contract for views that can reload their content on demand.
 */
package com.dorsaza.view;

/**
 * 可刷新
 */
public interface Refreshable {
	void refresh();
}
