/*
 * Subclasses FileProvider unchanged, so it behaves exactly like FileProvider under its own name.
 */
package com.lanretor.sunupdate;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
