/*
 * Builds the app's directory path strings under external storage when it is mounted, and under the
 * system root directory otherwise. It also gives the app's database folder.
 */
package com.wellador.org.ff.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePaths {
	public static String TAG = "SDCardUtils";
	
	@SuppressLint("SdCardPath")
	public static final String ROOT_DIR = 		getStoragePath() + "oma" + File.separator;// /sdcard/oma/
	public static final String CACHE_DIR =		ROOT_DIR + "cache" + File.separator;// /sdcard/oma/cache/
	public static final String TEMP_DIR =		ROOT_DIR + "temp" + File.separator;// /sdcard/oma/temp/
	public static final String IMG_DIR =		TEMP_DIR + "IMG" + File.separator;//	/sdcard/oma/temp/IMG/
	public static final String ERR_DIR =		TEMP_DIR + "ERR" + File.separator;// /sdcard/oma/temp/ERR/
	
	/**
	 * 判断SDCard是否可用
	 * @return true : 可用<br>false : 不可用
	 * */
	public static boolean isSdCardMounted(){
		// Only MEDIA_MOUNTED counts as usable; read-only and every other state fall back to the
		// root path.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 获取SD卡路径（带/斜杠
	 */
	public static String getSdCardPath(){
		File sdDir = Environment.getExternalStorageDirectory();
		return sdDir.getAbsolutePath() + File.separator;//得到路径
	}
	
	/**
	 * 获取系统根目录路径
	 */
	public static String getRootPath(){
		File rootDir = Environment.getRootDirectory();
		String rootPath = rootDir.getAbsolutePath();
		return rootPath;
	}
	
	/**
	 * 得到文件存储路径：SD卡可用时为SD卡路径，否则为系统根目录路径
	 */
	public static String getStoragePath() {
		String storagePath = isSdCardMounted() ? getSdCardPath() : getRootPath();
		return storagePath;
	}

	/**
	 * 获取数据库目录，带斜杠
	 */
	public static String getDatabaseDir(Context context) {
		// Asks for the path of a database by that name and takes its parent, giving the app's
		// database folder with a trailing separator. The database need not exist.
		return context.getDatabasePath("oma_db").getParent() + File.separator;
	}
}
