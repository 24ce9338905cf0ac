// Stand-in for the Baidu map SDK's MKMapViewListener: only used as a field type, so it has no methods.
package com.baidu.mapapi.map;

public interface MKMapViewListener {
}
