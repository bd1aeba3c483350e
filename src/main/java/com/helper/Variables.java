/*
 * Global static values that any class can read or overwrite, including a preset store_id.
 */
package com.helper;

public class Variables {
	public static String slug;
	public static int photo_count;
	public static String store_id="337";
}
