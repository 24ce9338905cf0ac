// Stand-in for Umeng's UpdateResponse: an update offer, which is never made here.
package com.umeng.update;

public class UpdateResponse {
}
