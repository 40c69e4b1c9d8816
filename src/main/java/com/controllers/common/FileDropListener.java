/*
 * Callback interface with a single method that receives the array of dropped files.
 */
package com.controllers.common;

import java.io.File;

public interface FileDropListener {

	public void filesDropped(File[] files);
}
