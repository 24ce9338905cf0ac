/*
 * One-method callback interface, and what refresh() does is left to each implementer.
 */
package com.dorsaza.activity;

public abstract interface RefreshListener {
	public abstract void refresh();
}
