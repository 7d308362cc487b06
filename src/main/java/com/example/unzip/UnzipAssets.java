/*
 * Extracts a zip from the app's assets into a folder on disk, streaming each entry through one
 * reused 8 KB buffer.
 */
package com.example.unzip;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipAssets {

	/**
	 * Writes every entry of the zip asset assetName under outputDirectory, folders included. A file
	 * that is already there is replaced only when isReWrite is true; a file whose write fails is removed.
	 */
	public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite)
			throws IOException {
		ZipInputStream zipInputStream = new ZipInputStream(context.getAssets().open(assetName));
		try {
			ZipEntry entry = zipInputStream.getNextEntry();
			// An empty or non-zip asset yields no first entry, so this reports it as an error
			// instead of silently writing nothing.
			if (entry == null) {
				throw new IOException(assetName + " is not a zip");
			}
			byte[] buffer = new byte[8192];
			for (; entry != null; entry = zipInputStream.getNextEntry()) {
				File file = new File(outputDirectory, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else if (isReWrite || !file.exists()) {
					// Creates the parent folders even when the zip lists no directory entry for
					// them.
					file.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file);
					try {
						int count;
						// read returns -1 at the end of the current entry, so this loop stops
						// there and does not run into the next entry.
						while ((count = zipInputStream.read(buffer)) > 0) {
							out.write(buffer, 0, count);
						}
					} catch (IOException e) {
						file.delete();
						throw e;
					} finally {
						out.close();
					}
				}
			}
		} finally {
			zipInputStream.close();
		}
	}
}
