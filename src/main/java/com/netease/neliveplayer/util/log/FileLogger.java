/*
 * Prints log entries to logcat and, at or above a minimum priority, appends them to a log file and
 * passes them to the LogForwarder callback. Each println captures the time and thread id on the
 * caller's thread, then hands the logcat output and the file write to one background thread, which
 * keeps entries in call order and keeps the shared date format on a single thread. init sets the
 * directory, level and file name, and file writing stays off until it has set a directory.
 * Forwarding runs on the caller's thread, and only when fileLogEnabled is true and a callback is
 * registered.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.LogForwarder;
import com.netease.neliveplayer.util.storage.StorageUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class FileLogger {
	private static boolean fileLogEnabled=true;
	private static boolean logcatEnabled=true;
	/**
	 * Minimum priority for the file and the forwarder; Log.DEBUG by default, so VERBOSE entries are
	 * dropped there.
	 */
	private static AtomicInteger level=new AtomicInteger(Log.DEBUG);

	private static String logDir;
	private static String logFileName;

	/**
	 * Used only inside the executor task, so only its single thread ever formats with it.
	 */
	private static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
	private static final DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
	/**
	 * A single worker runs tasks one at a time in submit order, so file lines appear in the order
	 * println was called.
	 */
	private static final Executor executor=Executors.newSingleThreadExecutor();

	/**
	 * The file name is fixed here, once per call, so every later entry goes to that one file until
	 * init runs again.
	 */
	public static void init(String logDir,int level){
		FileLogger.logDir=logDir;
		FileLogger.level.set(level);
		logFileName = FileLogger.newFileName();
	}

	public static void info(String TAG, String txt) {
		FileLogger.info(TAG, txt, null);
	}

	public static void info(String TAG, String txt, Throwable ex) {
		FileLogger.println(Log.INFO, TAG, txt, ex);
	}

	public static void verbose(String TAG, String txt) {
		FileLogger.verbose(TAG, txt, null);
	}

	public static void verbose(String TAG, String txt, Throwable ex) {
		FileLogger.println(Log.VERBOSE, TAG, txt, ex);
	}

	public static void error(String TAG, String txt) {
		FileLogger.error(TAG, txt, null);
	}

	public static void error(String TAG, String txt, Throwable ex) {
		FileLogger.println(Log.ERROR, TAG, txt, ex);
	}

	public static void debug(String TAG, String txt) {
		FileLogger.debug(TAG, txt, null);
	}

	public static void debug(String TAG, String txt, Throwable ex) {
		FileLogger.println(Log.DEBUG, TAG, txt, ex);
	}

	public static void warn(String TAG, String txt) {
		FileLogger.warn(TAG, txt, null);
	}

	public static void warn(String TAG, String txt, Throwable ex) {
		FileLogger.println(Log.WARN, TAG, txt, ex);
	}

	public static void println(final int priority, final String tag, final String msg,final Throwable tr) {
		if (FileLogger.logcatEnabled) {
			// Captured now rather than inside the task, so the entry shows when it was logged, not
			// when the queued task ran.
			final long timestamp=System.currentTimeMillis();
			final long threadId=Thread.currentThread().getId();
			executor.execute(new Runnable() {
				@Override
				public void run() {
					String text = timeFormat.format(new Date(timestamp));
					// Logcat gets every entry regardless of level; the file write sits inside this
					// task, so it also happens only when logcatEnabled is true.
					Log.println(priority, tag, threadId+"/" + msg + "\n"+Log.getStackTraceString(tr));
					if (FileLogger.level.intValue() <= priority) {
						FileLogger.writeLog(tag,text ,msg,tr);
					}
				}
			});
		}

		if (fileLogEnabled&&LogForwarder.getCallback()!=null){
			if (FileLogger.level.intValue() <= priority) {
				LogForwarder.forward(priority, tag, msg);
			}
		}
	}

	public static void setLevel(int level) {
		FileLogger.level.set(level);
	}

	private static void writeLog(String tag,String time,String msg,Throwable tr) {
		// Before init sets a directory, logDir is null or empty and the entry is skipped.
		if (TextUtils.isEmpty(logDir)) {
			return;
		}
		String text=formatLog(tag,time,msg,tr);
		writeToFile(text, getLogFilePath());
	}

	private static String formatLog(String tag,String time,String msg,Throwable tr){

		StringBuilder stringBuilder=new StringBuilder();
		stringBuilder.append(time);
		stringBuilder.append(": ").append(tag).append(": ").append(msg).append("\n");
		if(tr!=null){
			stringBuilder.append(Log.getStackTraceString(tr)).append("\n");
		}
		return stringBuilder.toString();
	}


	/**
	 * Returns false for empty text or file name and on any write error, whose stack trace is
	 * printed and then dropped; the file opens in append mode, so each call adds to it.
	 */
	private static boolean writeToFile(String textToWrite, String fileName) {
		if(TextUtils.isEmpty(textToWrite)){
			return false;
		}
		if(TextUtils.isEmpty(fileName)){
			return false;
		}

		StorageUtil.prepare();

		try {
			try (BufferedWriter bufWriter = new BufferedWriter(new FileWriter(fileName,true))) {
				bufWriter.write(textToWrite);
				bufWriter.flush();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The pattern runs from year down to second, then adds ".log"; two init calls in the same
	 * second get the same name and share one file.
	 */
	static String newFileName(){
		String filename=new StringBuilder()
				.append(fileNameFormat.format(new Date()))
				.append(".log")
				.toString();
		return filename;
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static String getLogFilePath(){
		File fd = new File(logDir);
		if (!fd.exists()) {
			fd.mkdirs();
		}

		return new StringBuilder()
				.append(logDir)
				.append(logDir.endsWith("/")?"":"/")
				.append(logFileName)
				.toString();
	}
}
