/*
 * File helpers under the public Downloads directory. One helper deletes matching files in the
 * KernelConfiguration save directory. Two others load and store Properties files in the
 * configuration directory. Both property helpers go through getOrCreateFile, which first creates
 * any missing parent directories and an empty file. That is why a first read returns empty
 * Properties rather than failing. Failures are logged and reported through null or false return
 * values instead of exceptions.
 */
package at.dataphone.lakernel.util;

import android.os.Environment;
import android.text.TextUtils;

import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.log.FLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileUtil {
	
	private static final String TAG = "FileUtil";

	/**
	 * Passes 0 as the age limit, which disables age filtering.
	 */
	public static boolean deleteSavedFiles( String filenameEquals, String filenameEndsWith ) {
		return deleteSavedFiles( 0, filenameEquals, filenameEndsWith);
	}
	
	/**
	 * Deletes a file only if its name contains filenameEquals (a substring check, not equality)
	 * and ends with filenameEndsWith. When olderThan is nonzero, the file's lastModified must also
	 * be below it in epoch ms. For example, with olderThan=1000, a file at 999 is deleted and one
	 * at 1000 is kept. A failed delete does not stop the loop. The method returns false if any
	 * delete failed, and true if the directory is missing or empty.
	 */
	public static boolean deleteSavedFiles( long olderThan, String filenameEquals, String filenameEndsWith ) {
		boolean somethingFailed = false;
		
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + KernelConfiguration.DIRECTORY_SAVE;
		// Negative limits are clamped to 0, which means no age filter.
		olderThan = olderThan < 0 ? 0 : olderThan;
		if (olderThan != 0) FLog.i(TAG, String.format("deleteSavedFiles. about to delete files [filename equals %s, filename ends with %s, older, older than Local %s] than UTC %s.", filenameEquals, filenameEndsWith, DateUtil.utcToformat(olderThan,"yyyy.MM.dd-HH:mm:ss"), DateUtil.defaultToformat(olderThan,"yyyy.MM.dd-HH:mm:ss")));
		else FLog.i(TAG, String.format("deleteSavedFiles. about to delete files [filename equals %s, filename ends with %s].", filenameEquals, filenameEndsWith));
		
		// Null or empty filters become "", which every name contains and ends with, so two empty
		// filters match all files.
		String equals = TextUtils.isEmpty(filenameEquals) ? "" : filenameEquals;
		String endsWith = TextUtils.isEmpty(filenameEndsWith) ? "" : filenameEndsWith;
		
		File dir = new File(path);
		// list() can return null on an I/O error, and that case is handled like an empty
		// directory.
		String[] childs = dir.exists() ? dir.list() : null;
		if (childs != null && 0 < childs.length) {
			for (int i = 0; i < childs.length; i++) {
				final File file = new File(path + File.separator + childs[i]);
				if (file.exists()) {
					boolean fineToDelete = (file.getName().contains(equals) && file.getName().endsWith(endsWith));
					if (fineToDelete) fineToDelete =  (olderThan == 0 || file.lastModified() < olderThan);
					
					if (fineToDelete) {
						String filename = file.getName();
						if (file.delete()) {
							FLog.i(TAG, String.format("deleted [file %s].", filename));
						} else {
							FLog.e(TAG, String.format("unable to delete [file %s].", filename));
							somethingFailed = true;
						}
					}
				}
			}
		}
		
		if (somethingFailed) {
			if (olderThan != 0) 
				FLog.e(TAG, String.format("deleteSavedFiles. error deleting files [filename equals %s, filename ends with %s, older, older than Local %s] than UTC %s.", equals, endsWith, DateUtil.utcToformat(olderThan,"yyyy.MM.dd-HH:mm:ss"), DateUtil.defaultToformat(olderThan,"yyyy.MM.dd-HH:mm:ss")));
			else  
				FLog.e(TAG, String.format("deleteSavedFiles. error deleting files [filename equals %s, filename ends with %s].", equals, endsWith));
			return false;
		}
		return true;
	}
	
	/**
	 * Loads Properties from Downloads/DIRECTORY_CONFIGURATION/<name>, creating an empty file first
	 * if needed. It returns null on any open or read error, and closes the stream in every case.
	 */
	public static Properties getPropertiesFromFileOrTryCreateEmptyFile(String filenameFromPublicDirectory) {
		String configFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + KernelConfiguration.DIRECTORY_CONFIGURATION + File.separator + filenameFromPublicDirectory;

		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(getOrCreateFile(configFilePath));

			Properties configurationProperties = new Properties();
			configurationProperties.clear();
			configurationProperties.load(inputStream);
			return configurationProperties;
		} catch (FileNotFoundException e) {
			FLog.w(TAG, String.format("unable to find [filepath %s].", configFilePath), e);
			return null;
		} catch (IOException e) {
			FLog.w(TAG, String.format("unable to find [filepath %s].", configFilePath), e);
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					FLog.w(TAG, String.format("unable to close inputfilestream [filepath %s].", configFilePath), e);
				}
			}
		}
	}


	/**
	 * A null argument is replaced by empty Properties, so the file is overwritten with no entries.
	 * It returns false on open or write errors.
	 */
	public static boolean setPropertiesToFile(Properties properties, String filenameFromPublicDirectory) {
		String configFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + KernelConfiguration.DIRECTORY_CONFIGURATION + File.separator + filenameFromPublicDirectory;

		properties = properties == null ? new Properties() : properties;
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(getOrCreateFile(configFilePath));

			properties.store(outputStream, null);
			return true;
		} catch (FileNotFoundException e) {
			FLog.e(TAG, String.format("unable to write [filepath %s].", configFilePath), e);
			return false;
		} catch (IOException e) {
			FLog.e(TAG, String.format("unable to write [filepath %s].", configFilePath), e);
			return false;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					FLog.w(TAG, String.format("unable to close outputfilestream [filepath %s].", configFilePath), e);
				}
			}
		}
	}

	/**
	 * The results of mkdirs and createNewFile are not checked. If creation fails, the later stream
	 * open in the caller throws FileNotFoundException, and the caller logs that and returns null
	 * or false.
	 */
	public static File getOrCreateFile(String configFilePath) throws IOException {
		File configFile = new File(configFilePath);

		if (!configFile.getParentFile().exists()) {
			configFile.getParentFile().mkdirs();
			FLog.i(TAG, String.format("create directories [directories %s]", configFile.getParentFile()));
		}
		if (!configFile.exists()) {
			configFile.createNewFile();
			FLog.i(TAG, String.format("create file [filepath %s]", configFile));
		}

		return configFile;
	}

}
