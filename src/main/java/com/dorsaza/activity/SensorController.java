/*
 * An empty release hook: calling release has no effect and needs no earlier setup.
 */
package com.dorsaza.activity;

/**
 * What TestActivity releases when it closes; it holds nothing to release.
 */
class SensorController {

	void release() {
	}
}
